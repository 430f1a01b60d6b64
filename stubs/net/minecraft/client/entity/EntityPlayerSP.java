// Stand-in for Minecraft 1.8.9's client player: a name, and a chat that prints on standard output.
package net.minecraft.client.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.event.ClickEvent;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.IChatComponent;

public class EntityPlayerSP implements ICommandSender {
    private final String name;

    public EntityPlayerSP(String name) {
        this.name = name;
    }

    public String func_70005_c_() {
        return name;
    }

    @Override
    public void func_145747_a(IChatComponent component) {
        ChatStyle style = component.func_150256_b();
        ClickEvent click = style == null ? null : style.clickEvent;
        System.out.println(component.func_150260_c() + (click == null ? "" : "  [click: " + click.value + "]"));
    }
}
