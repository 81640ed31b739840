// Stand-in for Forge's ForgeMod.
package net.minecraftforge.common;

import java.util.Optional;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class ForgeMod {
    /**
     * Forge uses a RegistryObject here.
     */
    public static final Optional<Attribute> BLOCK_REACH = Optional.of(new Attribute(4.5D));
}
