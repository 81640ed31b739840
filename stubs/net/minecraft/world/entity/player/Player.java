// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.common.ForgeMod;

public class Player extends Entity {
    private final AttributeInstance reach = new AttributeInstance();

    public Player(String name) {
        super(name);
        reach.m_22100_(ForgeMod.BLOCK_REACH.get().defaultValue());
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        // Only block reach exists here; game players hold many attributes.
        return attribute == ForgeMod.BLOCK_REACH.get() ? reach : null;
    }

    public double m_21133_(Attribute attribute) {
        return m_21051_(attribute).value;
    }
}
