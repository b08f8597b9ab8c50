package net.minecraft;

// Stand-in for Minecraft's Entity (class_1297): world, position (feet), size, rotation and velocity
public class class_1297 {
    private final class_1937 world;
    private final class_243 pos;
    private final float width, height;
    public float yaw, pitch; // yaw 0 looks along +z, yaw -90 along +x; pitch 90 looks down
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean field_6037; // velocityModified

    public class_1297(class_1937 world, class_243 pos, float width, float height) {
        this.world = world;
        this.pos = pos;
        this.width = width;
        this.height = height;
        world.entities.add(this);
    }

    public class_243 method_19538() {
        return pos;
    }

    public float method_17682() {
        return height;
    }

    public float method_17681() {
        return width;
    }

    /**
     * tickDelta is ignored and the current yaw and pitch are used; Minecraft blends previous and
     * current rotation by it.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    public void method_5762(double dx, double dy, double dz) {
        velocity = velocity.method_1031(dx, dy, dz);
    }

    class_238 box() {
        return new class_238(pos.method_1031(-width / 2, 0, -width / 2), pos.method_1031(width / 2, height, width / 2));
    }
}
