/*
 * Drives the mod end to end: each test starts it through the host in
 * net.minecraft.client.main.Main with lines on standard input, then reads what was printed. Utils
 * runs for real except playSound and downloadFile, which are only counted. The mod's chat listener
 * stays on MinecraftForge.EVENT_BUS after a start. Tests therefore flip ConfigHandler's static
 * flags by reflection and post more chat lines through expectSounds.
 */
package dev.telsara.hypixelnotify;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.times;

import dev.telsara.hypixelnotify.utils.ConfigHandler;
import dev.telsara.hypixelnotify.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedStatic;

/**
 * The jobs run through the stand-in client as the README starts it. No sound card or network here:
 * playSound and the fetch are observed instead.
 */
class ModTest {
    /**
     * Each name is a public static boolean on ConfigHandler. The order must match the command's
     * completion order, because the completion test compares the joined string exactly.
     */
    private static final String[] SETTINGS = {"coopNotifications", "partyNotifications", "privateMsgNotifications",
            "friendsJoinNotifications", "guildJoinNotifications", "guildMessageNotifications"};
    @TempDir
    File gameDir;
    private MockedStatic<Utils> utils;

    @BeforeEach
    void observeSound() {
        // The mock is scoped to this thread; closing it after each test lets the next test open a
        // new static mock of Utils.
        utils = mockStatic(Utils.class, CALLS_REAL_METHODS);
        // A null answer makes the call a no-op that Mockito still records for verify.
        utils.when(Utils::playSound).thenAnswer(call -> null);
        utils.when(() -> Utils.downloadFile(any(), any())).thenAnswer(call -> null);
    }

    @AfterEach
    void closeMock() {
        utils.close();
    }

    /** Starts the client with the mod, types these lines and gives what it printed. */
    private String play(String input) throws Exception {
        // A fresh bus drops the listener from an earlier start, which would also hear posted lines
        // and double the sound count. The player is cleared so the mod loads with none.
        MinecraftForge.EVENT_BUS = new EventBus(SubscribeEvent.class);
        ConfigHandler.SETTINGS.clear();
        Minecraft.func_71410_x().field_71439_g = null;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // The last argument is this package's Main, the mod class the host builds by
            // reflection, not the host's own Main.
            net.minecraft.client.main.Main.main(new String[]{"--username", "Steve", "--gameDir", gameDir.getPath(), Main.class.getName()});
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    private File configFile() {
        return new File(gameDir, "config/hypixelnotify/hypixelnotify.cfg");
    }

    /**
     * Checks for exactly this many plays since the last clear, then clears so the next check
     * counts from zero.
     */
    private void expectSounds(int sounds, String line) {
        MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent(new ChatComponentText(line)));
        utils.verify(Utils::playSound, times(sounds));
        utils.clearInvocations();
    }

    private static void setFlags(boolean value, String... names) throws Exception {
        for (String name : names)
            ConfigHandler.class.getField(name).setBoolean(null, value);
    }

    @Test
    void loadingWritesTheFlagsAndRegistersListenerAndCommand() throws Exception {
        // The bare /n prints the only output line. The party line prints nothing but plays one
        // sound, since every flag is on by default.
        assertEquals("§cAdd an argument!\n", play("/n\nParty > Alex: hi\n"));
        utils.verify(Utils::playSound);
        // Keys appear in the order the mod first asked for them, because Configuration keeps
        // insertion order. Each flag is written with its default true.
        assertEquals("[Skyblock]\n# Plays sound on coop message receive\ncoopNotifications=true\n\n"
                + "[Hypixel]\n# Plays a sound on party message receive\npartyNotifications=true\n"
                + "# Plays a sound on private message receive\nprivateMsgNotifications=true\n"
                + "# Plays a sound on friend join\nfriendsJoinNotifications=true\n\n"
                + "[Guild]\n# Plays a sound on guild member join\nguildJoinNotifications=true\n"
                + "# Plays a sound on guild message receive\nguildMessageNotifications=true\n\n",
                new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8));
    }

    @Test
    void eachChatCategorySoundsOnlyWhileItsFlagIsOn() throws Exception {
        play("");
        String[][] rules = {{"Co-op > Alex: hi", "coopNotifications"}, {"From [VIP] Alex: hi", "privateMsgNotifications"},
                {"Guild > Alex joined.", "guildJoinNotifications"}, {"Guild > Alex: hi", "guildMessageNotifications"},
                {"Party > Alex: hi", "partyNotifications"}, {"Friend > Alex joined.", "friendsJoinNotifications"},
                {"Alex joined the lobby!", "friendsJoinNotifications"}};
        // Turning every flag off proves that no other flag sounds this line. Then its own flag
        // alone must give one play; for example, Guild > Alex joined. gives 0, then 1.
        for (String[] rule : rules) {
            setFlags(false, SETTINGS);
            expectSounds(0, rule[0]);
            setFlags(true, rule[1]);
            expectSounds(1, rule[0]);
        }
    }

    @Test
    void guildJoinFallsToGuildMessagesAndOwnLeaveAndOtherLinesAreSilent() throws Exception {
        play("");
        // Guild messages keep their default true, so a join still sounds once as a guild line.
        // Steve is the player's own name from play, so his message sounds but his leave does not.
        setFlags(false, "guildJoinNotifications");
        expectSounds(1, "Guild > Alex joined.");
        expectSounds(1, "Guild > Alex left.");
        expectSounds(1, "Guild > Steve: hi");
        expectSounds(0, "Guild > Steve left.");
        expectSounds(0, "Hello there");
    }

    @Test
    void commandTogglesAnExactSettingName() throws Exception {
        // /n and /notify toggle coop to false, then back to true. The capitalised name and foo
        // match no setting and print nothing.
        assertEquals("§aToggled §9coopNotifications §ato: §cfalse\n§aToggled §9coopNotifications §ato: §atrue\n",
                play("/n coopNotifications\n/notify coopNotifications\n/notifications CoopNotifications\n/n foo\n"));
        // Saved at once: a multiplayer server never fires server-stopped
        ClientCommandHandler.instance.executeCommand(Minecraft.func_71410_x().field_71439_g, "/n coopNotifications");
        assertTrue(new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8).contains("coopNotifications=false"));
    }

    @Test
    void settingsListsEachFlagWithItsClickCommand() throws Exception {
        String listed = play("/notifications settings\n");
        for (String setting : SETTINGS)
            assertTrue(listed.contains("§9" + setting + ": §atrue  [click: notifications " + setting + "]\n"));
    }

    @Test
    void completionOffersTheSixNames() throws Exception {
        // The tab asks for completions after a trailing space, whose empty last word matches all
        // six names.
        assertEquals(String.join(", ", SETTINGS) + "\n", play("/notifications \t\n"));
    }

    @Test
    void stopSavesTheFlagsAndAStartReadsThemWithDefaultsForMissingKeys() throws Exception {
        configFile().getParentFile().mkdirs();
        Files.write(configFile().toPath(), "[Guild]\nguildMessageNotifications=false\n".getBytes(StandardCharsets.UTF_8));
        play("/n partyNotifications\n");
        // The second start reads what the first one saved, including the toggled party flag, and
        // the argument s lists the settings.
        String listed = play("/n s\n");
        assertTrue(listed.contains("§9partyNotifications: §cfalse"));
        assertTrue(listed.contains("§9guildMessageNotifications: §cfalse"));
        assertTrue(listed.contains("§9coopNotifications: §atrue"));
    }
}
