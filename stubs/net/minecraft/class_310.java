package net.minecraft;

// Stand-in for Minecraft's MinecraftClient (class_310): the client's world, player and particles
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_1937 field_1687; // world
    public class_702 field_1713 = new class_702(); // particle manager
    public class_1657 field_1724; // player

    public static class_310 method_1551() {
        return INSTANCE;
    }
}
