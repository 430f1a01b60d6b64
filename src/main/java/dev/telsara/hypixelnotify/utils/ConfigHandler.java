/*
 * Holds the six notification flags as static fields and keeps them in step with a Forge
 * Configuration file split into Skyblock, Hypixel and Guild categories. init must run once before
 * anything else, since both syncConfig and setConfig use the config field; syncConfig pulls values
 * from the file and setConfig pushes the fields back to it.
 */
package dev.telsara.hypixelnotify.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.config.Configuration;

public class ConfigHandler {
    public static Configuration config;
    /**
     * Names accepted by the command, filled by init; calling init twice would list each name
     * twice.
     */
    public static List<String> SETTINGS = new ArrayList<>();
    public static boolean coopNotifications;
    public static boolean partyNotifications;
    public static boolean privateMsgNotifications;
    public static boolean friendsJoinNotifications;
    public static boolean guildJoinNotifications;
    public static boolean guildMessageNotifications;

    public static void init(File file) {
        config = new Configuration(file);
        // Runs before SETTINGS is filled; syncConfig does not use the list.
        syncConfig();
        SETTINGS.add("coopNotifications");
        SETTINGS.add("partyNotifications");
        SETTINGS.add("privateMsgNotifications");
        SETTINGS.add("friendsJoinNotifications");
        SETTINGS.add("guildJoinNotifications");
        SETTINGS.add("guildMessageNotifications");
    }

    public static void syncConfig() {
        String category = "Skyblock";

        // getBoolean falls back to true when a key is missing, so a fresh file gives all six flags
        // true, and the save below writes those defaults with their comments to disk.
        coopNotifications = config.getBoolean("coopNotifications", category, true, "Plays sound on coop message receive");

        category = "Hypixel";

        partyNotifications = config.getBoolean("partyNotifications", category, true, "Plays a sound on party message receive");
        privateMsgNotifications = config.getBoolean("privateMsgNotifications", category, true, "Plays a sound on private message receive");
        friendsJoinNotifications = config.getBoolean("friendsJoinNotifications", category, true, "Plays a sound on friend join");

        category = "Guild";

        guildJoinNotifications = config.getBoolean("guildJoinNotifications", category, true, "Plays a sound on guild member join");
        guildMessageNotifications = config.getBoolean("guildMessageNotifications", category, true, "Plays a sound on guild message receive");

        config.save();
    }

    public static void setConfig() {
        String category = "Skyblock";

        // get with default true creates the entry if absent, then set overwrites it with the
        // current field, e.g. after toggling coop off the file holds false for coopNotifications
        // under Skyblock.
        config.get(category, "coopNotifications", true).set(coopNotifications);

        category = "Hypixel";
        config.get(category, "partyNotifications", true).set(partyNotifications);
        config.get(category, "privateMsgNotifications", true).set(privateMsgNotifications);
        config.get(category, "friendsJoinNotifications", true).set(friendsJoinNotifications);

        category = "Guild";
        config.get(category, "guildJoinNotifications", true).set(guildJoinNotifications);
        config.get(category, "guildMessageNotifications", true).set(guildMessageNotifications);

        config.save();
    }
}
