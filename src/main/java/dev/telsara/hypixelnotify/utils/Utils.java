package dev.telsara.hypixelnotify.utils;

import dev.telsara.hypixelnotify.Main;

import java.io.File;
import java.net.URI;
import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;

import org.apache.commons.io.FileUtils;

public class Utils {
    /**
     * Fetches sound.wav into configDir only when the file does not already exist, so an existing
     * file is never refetched.
     */
    public static void fetchSoundIfMissing() {
        final File file = new File(Main.configDir.getPath() + "/sound.wav");
        if (file.exists()) return;

        try {
            downloadFile(new URI("https://sounds.example/effect.wav?dl=1").toURL(), file.getPath());
            // No player exists yet while the mod is loading
            if (Minecraft.func_71410_x().field_71439_g != null)
                Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText("Sucessefully downloaded the sound file!"));
        } catch (Exception e) {
            // Failures are only logged. If no file results, playSound logs an error on every
            // matching message.
            e.printStackTrace();
        }
    }

    public static void downloadFile(URL url, String fileName) {
        try {
            FileUtils.copyURLToFile(url, new File(fileName));
        } catch (Exception e) {
            e.printStackTrace();
            // A partial file would stop fetchSoundIfMissing from ever fetching it again
            FileUtils.deleteQuietly(new File(fileName));
        }
    }

    public static void playSound() {
        // The file is reread and a new Clip is opened on every call; the stream is closed once read,
        // the Clip once it stops.
        try (final AudioInputStream input = AudioSystem.getAudioInputStream(new File(Main.configDir.getPath() + "/sound.wav").toURI().toURL())) {
            final Clip clip = AudioSystem.getClip();
            clip.addLineListener(event -> {
                if (event.getType() == LineEvent.Type.STOP) clip.close();
            });
            clip.open(input);
            clip.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the negation. Callers must assign the result, because the parameter is a copy.
     */
    public static boolean toggle(boolean toggled) {
        return !toggled;
    }
}
