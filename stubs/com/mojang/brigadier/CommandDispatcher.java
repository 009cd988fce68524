// Stand-in for Brigadier's CommandDispatcher: parses a typed command word by word down the tree
// of registered nodes, runs it, and lists completions for a partial command.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";

    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        // A re-registered name replaces the old node whole; Brigadier instead merges the new
        // node's command and children into the existing one.
        root.children.removeIf(child -> child.name.equals(command.name));
        root.children.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        String[] words = input.trim().split(" +");
        ArgumentBuilder<S> node = walk(words, words.length, context);
        if (node.command == null) throw new CommandSyntaxException(UNKNOWN);
        return node.command.run(context);
    }

    public List<String> suggest(String partial, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        String[] words = partial.split(" ", -1);
        String last = words[words.length - 1];
        List<String> result = new ArrayList<>();
        for (ArgumentBuilder<S> child : walk(words, words.length - 1, context).children) {
            if (!child.requirement.test(source)) continue;
            if (child.type == null && child.name.startsWith(last)) result.add(child.name);
            if (child.suggestions != null) result.addAll(child.suggestions.getSuggestions(context, new SuggestionsBuilder()).join().texts());
        }
        return result;
    }

    /** Follows the first count words from the root, putting the parsed arguments in the context. */
    private ArgumentBuilder<S> walk(String[] words, int count, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        int i = 0;
        while (i < count) {
            ArgumentBuilder<S> next = null;
            CommandSyntaxException error = null;
            // Children are tried in order and the first that parses wins; Brigadier keeps only a
            // literal child whose name matches the word, and tries argument children only when
            // none does.
            for (ArgumentBuilder<S> child : node.children) {
                if (!child.requirement.test(context.getSource())) continue;
                if (child.type == null) {
                    if (child.name.equals(words[i])) next = child;
                } else {
                    String text = child.type.isGreedy() ? String.join(" ", Arrays.copyOfRange(words, i, count)) : words[i];
                    try {
                        context.putArgument(child.name, child.type.parse(text));
                        next = child;
                        if (child.type.isGreedy()) i = count - 1;
                    } catch (CommandSyntaxException e) {
                        error = e;
                    }
                }
                if (next != null) break;
            }
            if (next == null) throw error != null ? error : new CommandSyntaxException(i == 0 ? UNKNOWN : "Incorrect argument for command");
            node = next;
            i++;
        }
        return node;
    }
}
