// Stand-in for Minecraft's EntityArgumentType (host): players by name, @a (all) or @s (the source's player).
package net.minecraft;

import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9308() {
        return new class_2186();
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        // Reads a single word; vanilla parses a full selector, including @p, @r, @e, bracketed
        // arguments and UUIDs.
        String selector = reader.readWord();
        if (selector.isEmpty()) throw new CommandSyntaxException("Expected a player name or selector");
        return selector;
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        class_2168 source = context.getSource();
        List<class_3222> players = source.method_9211().players.stream().filter(p -> switch (selector) {
            case "@a" -> true;
            case "@s" -> p == source.method_44023();
            default -> p.method_5477().getString().equalsIgnoreCase(selector);
        }).toList();
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }
}
