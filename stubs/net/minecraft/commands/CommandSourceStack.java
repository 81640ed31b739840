// Stand-in for the game's CommandSourceStack (entity null: the console).
package net.minecraft.commands;

import com.mojang.logging.LogUtils;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public record CommandSourceStack(Entity entity, int level) {
    public boolean m_6761_(int required) {
        return level >= required;
    }

    public Entity m_81373_() {
        return entity;
    }

    public void m_81352_(Component message) {
        if (entity == null) System.out.println("[console] " + message.getString());
        else entity.m_213846_(message);
    }

    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        m_81352_(message.get());
        // Broadcast only logs here; the game also sends the message to operators.
        if (broadcast) LogUtils.getLogger().info("[{}: {}]", entity == null ? "Server" : entity.name, message.get().getString());
    }
}
