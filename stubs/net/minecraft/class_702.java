package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's ParticleManager (class_702): keeps each particle added
public class class_702 {
    public final List<Particle> particles = new ArrayList<>();

    public void method_3056(class_2960 effect, double x, double y, double z, double vx, double vy, double vz) {
        // Kept until cleared; Minecraft's particles expire with age.
        particles.add(new Particle(effect, new class_243(x, y, z), new class_243(vx, vy, vz)));
    }

    public record Particle(class_2960 effect, class_243 pos, class_243 velocity) {
    }
}
