package net.minecraft;

import java.util.Set;

// Stand-in for Minecraft's ItemStack (class_1799): a count of an item that carries tags
public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(0);
    private final int count;
    private final Set<class_6862> tags;

    public class_1799(int count, class_6862... tags) {
        this.count = count;
        this.tags = Set.of(tags);
    }

    public boolean method_31573(class_6862 tag) {
        return tags.contains(tag);
    }

    public boolean method_7960() {
        return count <= 0;
    }
}
