// Stand-in for Minecraft 1.8.9's BlockPos: only named by the completion method.
package net.minecraft.util;

public class BlockPos {
}
