package net.minecraft;

// Stand-in for Minecraft's TagKey (class_6862): names a tag
public record class_6862(class_2960 id) {
}
