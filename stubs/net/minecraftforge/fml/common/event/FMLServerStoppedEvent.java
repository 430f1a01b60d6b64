// Stand-in for Forge's server-stopped event.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppedEvent {
}
