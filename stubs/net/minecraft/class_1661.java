package net.minecraft;

// Stand-in for Minecraft's PlayerInventory (class_1661): slots 0-35 main, 36-39 armour (feet to head), 40 off hand
public class class_1661 {
    private final class_1799[] stacks = new class_1799[41];

    public class_1799 method_5438(int slot) {
        return stacks[slot] == null ? class_1799.EMPTY : stacks[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }
}
