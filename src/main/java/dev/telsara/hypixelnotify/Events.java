/*
 * Plays the notification sound for incoming chat lines, picking the kind of message by plain
 * substring tests and checking each kind against its ConfigHandler flag. The tests run in a fixed
 * order and only the first match counts, so a line holding both "Guild >" and "Party >" is treated
 * as guild chat.
 */
package dev.telsara.hypixelnotify;

import dev.telsara.hypixelnotify.utils.ConfigHandler;
import dev.telsara.hypixelnotify.utils.Utils;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class Events {
    @SubscribeEvent
    public void chatEvent(ClientChatReceivedEvent event) {
        final String msg = event.message.func_150260_c();

        // Ignore messages that mention the local player together with "left"
        if (msg.contains(Minecraft.func_71410_x().field_71439_g.func_70005_c_()) && msg.contains("left"))
            return;

        if (msg.contains("Co-op >")) {
            if (ConfigHandler.coopNotifications)
                Utils.playSound();
        } else if (msg.contains("From ")) {
            if (ConfigHandler.privateMsgNotifications)
                Utils.playSound();
        } else if (msg.contains("Guild >")) {
            // A guild line with "joined" plays once and returns, so the guild message flag is not
            // also checked; with the join flag off, it falls through to the message flag.
            if (msg.contains("joined") && ConfigHandler.guildJoinNotifications) {
                Utils.playSound();
                return;
            }

            if (ConfigHandler.guildMessageNotifications)
                Utils.playSound();

        } else if (msg.contains("Party >")) {
            if (ConfigHandler.partyNotifications)
                Utils.playSound();
        } else if (msg.contains("Friend >") || msg.contains("joined")) {
            // Reached by any line not matched above that has "Friend >" or "joined" anywhere, e.g.
            // "X joined the lobby!".
            if (ConfigHandler.friendsJoinNotifications)
                Utils.playSound();
        }
    }
}
