/*
 * Client command "notifications" (also "n" and "notify") that flips one of the six ConfigHandler
 * flags and saves at once, or with "settings" or "s" prints every flag as a clickable line. Its
 * first argument must match an entry of ConfigHandler.SETTINGS exactly, so ConfigHandler.init has
 * to have run before the command is used.
 */
package dev.telsara.hypixelnotify.commands;

import dev.telsara.hypixelnotify.utils.ConfigHandler;
import dev.telsara.hypixelnotify.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.event.ClickEvent;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.IChatComponent;

public class Notify extends CommandBase {
    @Override
    public List<String> func_71514_a() {
        // A new list is built on every call, so callers may change it without affecting the
        // command.
        List<String> aliases = new ArrayList<>();
        aliases.add("n");
        aliases.add("notify");
        return aliases;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        // Any sender may run the command; no permission level is checked.
        return true;
    }

    @Override
    public String func_71517_b() {
        return "notifications";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "Allows you to toggle notifications from HypixelNotificationsMod";
    }

    @Override
    public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        // The whole SETTINGS list is offered whatever has been typed, and it is the shared list
        // itself, not a copy.
        return ConfigHandler.SETTINGS;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
        // Only the first argument is looked at. With none, an error line is sent; with one that is
        // neither a setting nor "settings"/"s", nothing is sent at all.
        if (args.length >= 1) {
            // contains is case-sensitive, so "coopnotifications" fails here and falls to the
            // settings check even though the branches below ignore case. A name that passes is
            // matched by one of them unless SETTINGS gains an entry with no branch, which lands on
            // the red message.
            if (ConfigHandler.SETTINGS.contains(args[0])) {
                // Each branch flips one flag and echoes its new value. The change is saved at once,
                // as a multiplayer server never fires the server-stopped event.
                if (args[0].equalsIgnoreCase("coopNotifications")) {
                    ConfigHandler.coopNotifications = Utils.toggle(ConfigHandler.coopNotifications);
                    sender.func_145747_a(toggleMessage(args[0], ConfigHandler.coopNotifications));
                } else if (args[0].equalsIgnoreCase("partyNotifications")) {
                    ConfigHandler.partyNotifications = Utils.toggle(ConfigHandler.partyNotifications);
                    sender.func_145747_a(toggleMessage(args[0], ConfigHandler.partyNotifications));
                } else if (args[0].equalsIgnoreCase("privateMsgNotifications")) {
                    ConfigHandler.privateMsgNotifications = Utils.toggle(ConfigHandler.privateMsgNotifications);
                    sender.func_145747_a(toggleMessage(args[0], ConfigHandler.privateMsgNotifications));
                } else if (args[0].equalsIgnoreCase("friendsJoinNotifications")) {
                    ConfigHandler.friendsJoinNotifications = Utils.toggle(ConfigHandler.friendsJoinNotifications);
                    sender.func_145747_a(toggleMessage(args[0], ConfigHandler.friendsJoinNotifications));
                } else if (args[0].equalsIgnoreCase("guildJoinNotifications")) {
                    ConfigHandler.guildJoinNotifications = Utils.toggle(ConfigHandler.guildJoinNotifications);
                    sender.func_145747_a(toggleMessage(args[0], ConfigHandler.guildJoinNotifications));
                } else if (args[0].equalsIgnoreCase("guildMessageNotifications")) {
                    ConfigHandler.guildMessageNotifications = Utils.toggle(ConfigHandler.guildMessageNotifications);
                    sender.func_145747_a(toggleMessage(args[0], ConfigHandler.guildMessageNotifications));
                } else sender.func_145747_a(new ChatComponentText("§cBug!"));
                // Runs after every branch, including the red message one, so the file is rewritten
                // even when no flag changed.
                ConfigHandler.setConfig();
            } else if (args[0].equalsIgnoreCase("settings") || args[0].equalsIgnoreCase("s")) {
                sender.func_145747_a(new ChatComponentText("§b------------------------------------------------\n"));
                sender.func_145747_a(new ChatComponentText("§6Skyblock:"));
                // Each settingLine shows one flag as green "true" or red "false", grouped under
                // the same headings used as config categories.
                sender.func_145747_a(settingLine("coopNotifications", ConfigHandler.coopNotifications));
                sender.func_145747_a(new ChatComponentText("\n§6Hypixel:"));
                sender.func_145747_a(settingLine("partyNotifications", ConfigHandler.partyNotifications));
                sender.func_145747_a(settingLine("privateMsgNotifications", ConfigHandler.privateMsgNotifications));
                sender.func_145747_a(settingLine("friendsJoinNotifications", ConfigHandler.friendsJoinNotifications));
                sender.func_145747_a(new ChatComponentText("\n§6Guild:"));
                sender.func_145747_a(settingLine("guildJoinNotifications", ConfigHandler.guildJoinNotifications));
                sender.func_145747_a(settingLine("guildMessageNotifications", ConfigHandler.guildMessageNotifications));
                sender.func_145747_a(new ChatComponentText("§b------------------------------------------------"));
            }
        } else {
            sender.func_145747_a(new ChatComponentText("§cAdd an argument!"));
        }
    }

    /**
     * Builds the confirmation, e.g. toggleMessage("partyNotifications", false) gives "§aToggled
     * §9partyNotifications §ato: §cfalse".
     */
    private static IChatComponent toggleMessage(String setting, boolean value) {
        String defaultMsg = "§aToggled §9" + setting + " §ato: ";
        if (value) defaultMsg += "§atrue";
        else defaultMsg += "§cfalse";
        return new ChatComponentText(defaultMsg);
    }

    private static IChatComponent settingLine(String setting, boolean value) {
        String defaultMsg = "§9" + setting + ": ";
        if (value) defaultMsg += "§atrue";
        else defaultMsg += "§cfalse";
        IChatComponent component = new ChatComponentText(defaultMsg);
        // Attaches a click action whose command text is "notifications " followed by the setting
        // name.
        component.func_150255_a(new ChatStyle().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "notifications " + setting)));
        return component;
    }
}
