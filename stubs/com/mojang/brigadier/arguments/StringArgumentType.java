// Stand-in for Brigadier (a library not served here): one word, or a word or quoted phrase.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Has no greedyString(), Brigadier's third kind, which takes the rest of the input.
 */
public class StringArgumentType implements ArgumentType<String> {
    private final boolean singleWord;

    private StringArgumentType(boolean singleWord) {
        this.singleWord = singleWord;
    }

    public static StringArgumentType word() {
        return new StringArgumentType(true);
    }

    public static StringArgumentType string() {
        return new StringArgumentType(false);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        return singleWord ? reader.readUnquotedString() : reader.readString();
    }
}
