// Stand-in for the Minecraft 1.8.9 client with Forge: the host's part that starts the mod (args:
// --username NAME --gameDir DIR <mod class>) and feeds it the chat lines and commands on standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;

public class Main {
    public static void main(String[] args) throws Exception {
        String username = "Player";
        String gameDir = ".";
        String modClass = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--username")) username = args[++i];
            else if (args[i].equals("--gameDir")) gameDir = args[++i];
            else modClass = args[i];
        }

        EventBus modBus = new EventBus(Mod.EventHandler.class);
        modBus.register(Class.forName(modClass).getDeclaredConstructor().newInstance());
        modBus.post(new FMLPreInitializationEvent(new File(gameDir, "config")));

        EntityPlayerSP player = new EntityPlayerSP(username);
        Minecraft.func_71410_x().field_71439_g = player;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Here standard input supplies chat and typing: a trailing tab asks for completion, a
        // leading slash runs a client command, and anything else arrives as received chat. The
        // real Minecraft main opens the game window and reads no such input.
        for (String line; (line = in.readLine()) != null; ) {
            if (line.endsWith("\t"))
                System.out.println(String.join(", ", ClientCommandHandler.instance.getTabCompletionOptions(player, line.substring(0, line.length() - 1))));
            else if (line.startsWith("/"))
                ClientCommandHandler.instance.executeCommand(player, line);
            else
                MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent(new ChatComponentText(line)));
        }
        modBus.post(new FMLServerStoppedEvent());
    }
}
