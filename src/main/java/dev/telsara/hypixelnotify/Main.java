/*
 * Mod entry point: at pre-initialization it prepares the config folder, loads the notification
 * flags, makes sure the sound file exists, then registers the chat listener and the client
 * command. The order matters because Utils builds the sound path from configDir and Events reads
 * the flags that ConfigHandler fills in.
 */
package dev.telsara.hypixelnotify;

import dev.telsara.hypixelnotify.commands.Notify;
import dev.telsara.hypixelnotify.utils.ConfigHandler;
import dev.telsara.hypixelnotify.utils.Utils;

import java.io.File;

import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;

@Mod(modid = Main.MODID, version = Main.VERSION, clientSideOnly = true, acceptedMinecraftVersions = "[1.8.9]")
public class Main {
    public static final String MODID = "hypixelnotify";
    public static final String VERSION = "1.0";
    /**
     * Set once in init and null until then, so Utils must not be used earlier.
     */
    public static File configDir;

    @Mod.EventHandler
    public void init(FMLPreInitializationEvent event) {
        configDir = new File(event.getModConfigurationDirectory() + "/" + MODID);
        // mkdirs returns false when the folder already exists; the result is ignored either way.
        configDir.mkdirs();
        ConfigHandler.init(new File(configDir.getPath(), "hypixelnotify.cfg"));
        Utils.fetchSoundIfMissing();
        MinecraftForge.EVENT_BUS.register(new Events());
        ClientCommandHandler.instance.func_71560_a(new Notify());
    }

    @Mod.EventHandler
    public void stop(FMLServerStoppedEvent event) {
        // Writes the flags back once more; the command already saves each toggle, since this event
        // never fires for a multiplayer server.
        ConfigHandler.setConfig();
    }
}
