package net.minecraft;

// Stand-in for Minecraft's DamageSource (class_1282)
public class class_1282 {
}
