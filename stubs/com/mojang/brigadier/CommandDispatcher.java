// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) {
        Map<String, Object> arguments = new HashMap<>();
        var command = root.parse(line.split(" +"), 0, source, arguments);
        // Brigadier throws CommandSyntaxException here; this stub throws IllegalArgumentException.
        if (command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + line);
        return command.applyAsInt(new CommandContext<>(source, arguments));
    }
}
