// Stand-in for the game's Entity.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;

public class Entity {
    public final String name;

    /**
     * The game's Entity is built from an entity type and level, not a name.
     */
    public Entity(String name) {
        this.name = name;
    }

    public Component m_7755_() {
        return Component.m_237110_("%s", name);
    }

    public void m_213846_(Component message) {
        System.out.println("[" + name + "] " + message.getString());
    }
}
