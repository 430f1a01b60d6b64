// Stand-in for Forge's client command handler: runs and completes the registered client commands.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();
    private final Map<String, CommandBase> commands = new HashMap<>();

    public void func_71560_a(CommandBase command) {
        commands.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a())
            commands.put(alias, command);
    }

    // The typed line, "/" optional; an unknown name is said to the sender
    public void executeCommand(ICommandSender sender, String line) throws CommandException {
        String[] words = line.replaceFirst("^/", "").split(" ");
        CommandBase command = commands.get(words[0]);
        // A sender refused by func_71519_b gets no message here, while Forge tells it that
        // permission is missing. A CommandException also passes up instead of showing in chat.
        if (command == null)
            sender.func_145747_a(new ChatComponentText("§cUnknown command: /" + words[0]));
        else if (command.func_71519_b(sender))
            command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
    }

    public List<String> getTabCompletionOptions(ICommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ", -1);
        CommandBase command = commands.get(words[0]);
        if (command == null) return Collections.emptyList();
        return command.func_180525_a(sender, Arrays.copyOfRange(words, 1, words.length), null);
    }
}
