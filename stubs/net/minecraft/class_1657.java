package net.minecraft;

// Stand-in for Minecraft's PlayerEntity (class_1657): a living entity with an inventory
public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();

    public class_1657(class_1937 world, class_243 pos) {
        super(world, pos, 0.6f, 1.8f, 20);
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
