package example;

import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

// The example host: plays Fabric Loader and a single-player game (client and server share one world)
public class LaserSightExample {
    public static final class_310 CLIENT = class_310.method_1551();

    // as the loader does: the main entrypoints of fabric.mod.json, then the client ones
    public static void loadMod() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(LaserSightExample.class.getResourceAsStream("/fabric.mod.json")))
            .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement className) throws Exception {
        // Each entry must be a class-name string naming a class with a no-argument constructor;
        // Fabric Loader also accepts entry objects and Class::member references.
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    // joins the world with a player at (0.5, 64, 0.5) looking along +x
    public static class_3222 enterWorld(class_3218 world) {
        class_3222 player = new class_3222(world, new class_243(0.5, 64, 0.5));
        player.yaw = -90;
        CLIENT.field_1687 = world;
        CLIENT.field_1724 = player;
        ClientPlayNetworking.connection = new ServerPlayNetworking.Context(player, new MinecraftServer());
        return player;
    }

    // one client tick and one frame, then the rest of the game's 50 ms tick
    public static void tick() throws InterruptedException {
        // Exactly one tick and then one frame per call; the real client draws frames at the
        // display rate, so a tick may see several frames or none.
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(CLIENT));
        WorldRenderEvents.AFTER_TRANSLUCENT.listeners.forEach(listener -> listener.afterTranslucent(new WorldRenderContext()));
        Thread.sleep(50);
    }

    public static void main(String[] args) throws Exception {
        loadMod();
        class_304 key = KeyBindingHelper.BINDINGS.get(0);
        System.out.println("Key registered: " + key.translationKey + " in " + key.category + ", key code " + key.keyCode);

        class_3218 world = new class_3218();
        for (int y = 60; y < 70; y++) {
            world.addBlock(10, y, 0); // a wall ahead of the player
        }
        class_3222 player = enterWorld(world);
        List<class_1309> golems = List.of( // on the beam, beside it and behind the wall
            new class_1309(world, new class_243(5.5, 64, 0.5), 1.4f, 2.7f, 100),
            new class_1309(world, new class_243(5.5, 64, 4.5), 1.4f, 2.7f, 100),
            new class_1309(world, new class_243(14.5, 64, 0.5), 1.4f, 2.7f, 100));

        player.method_31548().setStack(39, new class_1799(1, class_3489.field_41890));
        holdKey(key, golems, "With a trim template on the head");
        player.method_31548().setStack(39, class_1799.EMPTY);
        holdKey(key, golems, "With the template taken off");
    }

    private static void holdKey(class_304 key, List<class_1309> golems, String title) throws InterruptedException {
        key.setPressed(true);
        for (int i = 0; i < 3; i++) {
            tick();
        }
        key.setPressed(false);
        tick();
        System.out.println(title + ", R held for 3 ticks, then released:");
        golems.forEach(golem -> System.out.println("  iron golem at " + golem.method_19538() + ": health " + golem.health + ", velocity " + golem.velocity));
        var particles = CLIENT.field_1713.particles;
        System.out.println("  witch particles drawn in all: " + particles.size()
            + (particles.isEmpty() ? "" : ", the beam ended near " + particles.get(particles.size() - 1).pos()));
    }
}
