// Stand-in for Brigadier's LiteralArgumentBuilder: its type takes its own name only.
package com.mojang.brigadier.builder;

import java.util.Optional;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S> {
    public LiteralArgumentBuilder(String name) {
        super(name, word -> Optional.of(word).filter(name::equals).orElseThrow(IllegalArgumentException::new));
    }
}
