package net.minecraft;

// Stand-in for Minecraft's ServerPlayerEntity (class_3222): the player as the server sees him
public class class_3222 extends class_1657 {
    public class_3222(class_1937 world, class_243 pos) {
        super(world, pos);
    }
}
