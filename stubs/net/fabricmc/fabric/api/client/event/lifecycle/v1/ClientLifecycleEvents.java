// Stand-in for Fabric API's ClientLifecycleEvents: only the client's stop.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public class ClientLifecycleEvents {
    public static final Event<ClientStopping> CLIENT_STOPPING =
            new Event<>(listeners -> client -> listeners.forEach(l -> l.onClientStopping(client)));

    public interface ClientStopping {
        void onClientStopping(Minecraft client);
    }
}
