package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_8710;

// Stand-in for Fabric API's ClientPlayNetworking: sends a payload over the host's connection
public class ClientPlayNetworking {
    public static ServerPlayNetworking.Context connection;

    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        var codec = PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload type not registered: " + payload.method_56479());
        var receiver = (ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.RECEIVERS.get(payload.method_56479());
        // Runs the server receiver at once; Fabric encodes and sends it over the network.
        if (receiver != null) receiver.receive(codec.decode(new class_2540()), connection);
    }
}
