// Stand-in for Brigadier's DoubleArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import java.util.Optional;
import java.util.function.Function;

public class DoubleArgumentType {
    public static Function<String, Double> doubleArg(double min, double max) {
        // Out-of-range words throw IllegalArgumentException here; Brigadier throws
        // CommandSyntaxException.
        return word -> Optional.of(Double.parseDouble(word)).filter(value -> value >= min && value <= max).orElseThrow(IllegalArgumentException::new);
    }

    public static double getDouble(CommandContext<?> ctx, String name) {
        return (Double) ctx.arguments().get(name);
    }
}
