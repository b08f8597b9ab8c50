package net.minecraft;

// Stand-in for Minecraft's RaycastContext (class_3959): the segment a raycast walks
public class class_3959 {
    final class_243 start, end;

    /**
     * Shape, fluid and entity are dropped here, whereas Minecraft's raycast uses them.
     */
    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    public enum class_3960 { field_17558 } // ShapeType.COLLIDER

    public enum class_242 { field_1348 } // FluidHandling.NONE
}
