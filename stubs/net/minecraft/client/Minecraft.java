// Stand-in for the Minecraft 1.8.9 client: only what the mod calls. Not the game.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;

public class Minecraft {
    private static final Minecraft theMinecraft = new Minecraft();
    // Null while the mod loads; set by the host before the first input line
    public EntityPlayerSP field_71439_g;

    public static Minecraft func_71410_x() {
        return theMinecraft;
    }
}
