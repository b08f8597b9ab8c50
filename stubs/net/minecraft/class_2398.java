package net.minecraft;

// Stand-in for Minecraft's ParticleTypes (class_2398)
public class class_2398 {
    public static final class_2960 field_11249 = class_2960.method_60655("minecraft", "witch");
}
