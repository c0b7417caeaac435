// Stand-in for Brigadier's CommandDispatcher: a tree of literals and one-word arguments that runs
// typed lines split at spaces and offers suggestions for the word being typed.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {

    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /** Merges the literal into a same-named one already registered, children included. */
    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        String[] words = input.split(" ");
        ArgumentBuilder<S, ?> node = walk(words, words.length, arguments);
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** Runs the suggestion provider of the argument that the last, partly typed word fills. */
    @SuppressWarnings("unchecked")
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source)
            throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        String[] words = input.split(" ", -1);
        ArgumentBuilder<S, ?> node = walk(words, words.length - 1, arguments);
        for (ArgumentBuilder<S, ?> child : node == null ? List.<ArgumentBuilder<S, ?>>of() : node.getArguments()) {
            if (child instanceof RequiredArgumentBuilder<?, ?> argument && argument.getSuggestionsProvider() != null) {
                return ((SuggestionProvider<S>) argument.getSuggestionsProvider()).getSuggestions(
                        new CommandContext<>(source, arguments), new SuggestionsBuilder(words[words.length - 1]));
            }
        }
        return CompletableFuture.completedFuture(new Suggestions(List.of()));
    }

    /** Follows count words from the root, or gives null; a literal matches first, then an argument. */
    private ArgumentBuilder<S, ?> walk(String[] words, int count, Map<String, Object> arguments)
            throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        next:
        for (int i = 0; i < count; i++) {
            for (ArgumentBuilder<S, ?> child : node.getArguments()) {
                if (child instanceof LiteralArgumentBuilder<?> literal && literal.getName().equals(words[i])) {
                    node = child;
                    continue next;
                }
            }
            for (ArgumentBuilder<S, ?> child : node.getArguments()) {
                if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
                    arguments.put(argument.getName(), argument.getType().parse(words[i]));
                    node = child;
                    continue next;
                }
            }
            return null;
        }
        return node;
    }
}
