package net.minecraft;

// Stand-in for Minecraft's LivingEntity (class_1309): an entity with health
public class class_1309 extends class_1297 {
    public float health;

    public class_1309(class_1937 world, class_243 pos, float width, float height, float health) {
        super(world, pos, width, height);
        this.health = health;
    }

    public void method_64397(class_3218 world, class_1282 source, float amount) {
        // Takes the full amount, where Minecraft also weighs armour and the hurt cooldown.
        health = Math.max(0, health - amount);
    }
}
