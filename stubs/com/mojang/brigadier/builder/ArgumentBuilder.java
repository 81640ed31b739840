// Stand-in for Brigadier's ArgumentBuilder, a node of the tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.*;

/**
 * Brigadier's ArgumentBuilder is abstract and builds separate CommandNode objects; here the
 * builder itself is the tree node that parses.
 */
public class ArgumentBuilder<S> {
    public final String name;
    public final Function<String, ?> type;
    public final Map<String, ArgumentBuilder<S>> children = new LinkedHashMap<>();
    public Predicate<S> requirement = source -> true;
    public ToIntFunction<CommandContext<S>> command;

    public ArgumentBuilder(String name, Function<String, ?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        var node = children.putIfAbsent(child.name, child);
        if (node != null) {
            if (child.command != null) node.command = child.command;
            child.children.values().forEach(node::then);
        }
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    /** A literal named as the word goes alone, else the first argument that parses it and leads to a command. */
    public ToIntFunction<CommandContext<S>> parse(String[] words, int i, S source, Map<String, Object> arguments) {
        if (i == words.length) return command;
        var literal = children.get(words[i]);
        for (ArgumentBuilder<S> child : literal instanceof LiteralArgumentBuilder ? List.of(literal) : children.values()) {
            try {
                var value = child.type.apply(words[i]);
                var found = child.requirement.test(source) ? child.parse(words, i + 1, source, arguments) : null;
                if (found != null) {
                    arguments.put(child.name, value);
                    return found;
                }
            } catch (IllegalArgumentException notParsed) {
            }
        }
        return null;
    }
}
