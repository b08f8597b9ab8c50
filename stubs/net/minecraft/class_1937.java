package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's World (class_1937): solid blocks and entities
public class class_1937 {
    final List<class_1297> entities = new ArrayList<>();
    private final List<class_238> blocks = new ArrayList<>();

    public void addBlock(int x, int y, int z) {
        blocks.add(new class_238(new class_243(x, y, z), new class_243(x + 1, y + 1, z + 1)));
    }

    public class_3965 method_17742(class_3959 context) {
        double first = 2;
        for (class_238 block : blocks) {
            double t = block.raycast(context.start, context.end);
            if (t >= 0 && t < first) first = t;
        }
        if (first > 1) return new class_3965(class_239.class_240.field_1333, context.end);
        return new class_3965(class_239.class_240.BLOCK, context.start.method_1019(context.end.method_1020(context.start).method_1021(first)));
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        // Boxes that only touch count as meeting here; Minecraft's box test needs an overlap.
        return entities.stream().filter(e -> e != except && e.box().intersects(box)).toList();
    }
}
