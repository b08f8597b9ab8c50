package net.minecraft;

// Stand-in for Minecraft's Box (class_238): an axis-aligned box
public class class_238 {
    private final double[] min = new double[3], max = new double[3];

    public class_238(class_243 a, class_243 b) {
        double[] p = {a.field_1352, a.field_1351, a.field_1350}, q = {b.field_1352, b.field_1351, b.field_1350};
        for (int i = 0; i < 3; i++) {
            min[i] = Math.min(p[i], q[i]);
            max[i] = Math.max(p[i], q[i]);
        }
    }

    public class_238 method_1014(double d) {
        return new class_238(new class_243(min[0] - d, min[1] - d, min[2] - d), new class_243(max[0] + d, max[1] + d, max[2] + d));
    }

    boolean intersects(class_238 o) {
        for (int i = 0; i < 3; i++) {
            // Touching faces count as meeting here. Minecraft's Box needs a real overlap.
            if (max[i] < o.min[i] || o.max[i] < min[i]) return false;
        }
        return true;
    }

    // the fraction of the way from start to end where the segment enters the box, or -1 if it misses
    double raycast(class_243 start, class_243 end) {
        double[] s = {start.field_1352, start.field_1351, start.field_1350}, e = {end.field_1352, end.field_1351, end.field_1350};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            double t1 = (min[i] - s[i]) / (e[i] - s[i]), t2 = (max[i] - s[i]) / (e[i] - s[i]); // infinite when parallel
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return enter <= exit ? enter : -1;
    }
}
