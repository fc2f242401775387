// Stand-in for Brigadier (a library not served here): holds the command tree, parses a typed line and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        // A second command with the same name replaces the first here, whereas Brigadier merges
        // the two nodes.
        root.getChildren().put(node.getName(), node);
        return node;
    }

    public CommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = parse(root, new StringReader(input), source, new HashMap<>());
        return context.getCommand().run(context);
    }

    private CommandContext<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        if (!reader.canRead()) {
            if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
            return new CommandContext<>(source, arguments, node.getCommand());
        }
        if (node != root) reader.skip();
        int start = reader.getCursor();
        CommandSyntaxException error = null;
        // Children are tried in map order and the first complete parse wins, unlike Brigadier,
        // which prefers a matching literal and weighs all results.
        for (CommandNode<S> child : node.getChildren().values()) {
            if (!child.getRequirement().test(source)) continue;
            reader.setCursor(start);
            try {
                Map<String, Object> next = new HashMap<>(arguments);
                if (child.getType() == null) {
                    if (!reader.readWord().equals(child.getName())) continue;
                } else {
                    next.put(child.getName(), child.getType().parse(reader));
                    if (reader.canRead() && reader.peek() != ' ') {
                        throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                    }
                }
                return parse(child, reader, source, next);
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        if (error != null) throw error;
        throw new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command");
    }
}
