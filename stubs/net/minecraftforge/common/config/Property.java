// Stand-in for Forge's config Property: one boolean value with its comment.
package net.minecraftforge.common.config;

public class Property {
    boolean value;
    String comment;

    Property(boolean value) {
        this.value = value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}
