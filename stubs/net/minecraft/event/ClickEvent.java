// Stand-in for Minecraft 1.8.9's ClickEvent.
package net.minecraft.event;

public class ClickEvent {
    public final String value;

    public ClickEvent(Action action, String value) {
        this.value = value;
    }

    public enum Action {
        RUN_COMMAND
    }
}
