// Stand-in for Forge's MinecraftForge: the event bus that chat events are posted on.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class MinecraftForge {
    // Not final, so that tests can start from an empty bus
    public static EventBus EVENT_BUS = new EventBus(SubscribeEvent.class);
}
