/*
 * Checks Utils against real resources: a loopback HTTP server for downloadFile and a temporary
 * folder set as Main.configDir for the fetch check. It also plays a generated WAV file while
 * counting the process's open file descriptors.
 */
package dev.telsara.hypixelnotify.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;

import com.sun.management.UnixOperatingSystemMXBean;
import com.sun.net.httpserver.HttpServer;

import dev.telsara.hypixelnotify.Main;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedStatic;

class UtilsTest {
    @TempDir
    File dir;

    @Test
    void downloadFileCopiesWhatTheServerSendsAndOnlyLogsAFailure() throws Exception {
        byte[] sound = {'R', 'I', 'F', 'F'};
        // Port 0 lets the system pick a free port, which is read back below. Only /sound.wav has a
        // handler, so any other path gets the server's 404.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sound.wav", exchange -> {
            exchange.sendResponseHeaders(200, sound.length);
            exchange.getResponseBody().write(sound);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Utils.downloadFile(new URL(base + "/sound.wav"), new File(dir, "sound.wav").getPath());
            assertArrayEquals(sound, Files.readAllBytes(new File(dir, "sound.wav").toPath()));
            // The 404 must neither throw out of downloadFile nor leave a file behind.
            Utils.downloadFile(new URL(base + "/missing.wav"), new File(dir, "missing.wav").getPath());
            assertFalse(new File(dir, "missing.wav").exists());
        } finally {
            // Frees the port at once, even when an assertion has failed.
            server.stop(0);
        }
    }

    @Test
    void soundIsFetchedOnlyWhenMissing() throws Exception {
        // Main.configDir is static, so fetchSoundIfMissing looks for sound.wav in this folder.
        Main.configDir = dir;
        try (MockedStatic<Utils> utils = mockStatic(Utils.class, CALLS_REAL_METHODS)) {
            utils.when(() -> Utils.downloadFile(any(), any())).thenAnswer(call -> null);
            Utils.fetchSoundIfMissing();
            utils.verify(() -> Utils.downloadFile(any(), eq(new File(dir, "sound.wav").getPath())));
            // A one-byte file is enough: its presence alone, not its content, must skip the second
            // download.
            Files.write(new File(dir, "sound.wav").toPath(), new byte[]{1});
            utils.clearInvocations();
            Utils.fetchSoundIfMissing();
            utils.verify(() -> Utils.downloadFile(any(), any()), never());
        }
    }

    @Test
    void playSoundLeavesNoFileOpen() throws Exception {
        Main.configDir = dir;
        // 800 silent bytes at 8 kHz, 8-bit mono make 800 one-byte frames, which is 0.1 s of sound,
        // written as sound.wav in the config folder.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[800]), new AudioFormat(8000, 8, 1, true, false), 800),
                AudioFileFormat.Type.WAVE, new File(dir, "sound.wav"));
        UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        long open = os.getOpenFileDescriptorCount();
        // Any file handle a play left open would raise the count that is checked after the loop.
        for (int i = 0; i < 3; i++)
            Utils.playSound();
        assertEquals(open, os.getOpenFileDescriptorCount());
    }
}
