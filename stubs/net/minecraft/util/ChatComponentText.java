// Stand-in for Minecraft 1.8.9's ChatComponentText: a text with a style.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private final String text;
    private ChatStyle style;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String func_150260_c() {
        return text;
    }

    @Override
    public IChatComponent func_150255_a(ChatStyle style) {
        this.style = style;
        return this;
    }

    /**
     * Gives null when no style is set; Minecraft creates an empty style instead.
     */
    @Override
    public ChatStyle func_150256_b() {
        return style;
    }
}
