// Stand-in for Minecraft 1.8.9's IChatComponent: only what the mod and the host call.
package net.minecraft.util;

public interface IChatComponent {
    String func_150260_c();

    IChatComponent func_150255_a(ChatStyle style);

    ChatStyle func_150256_b();
}
