package net.minecraft;

// Stand-in for Minecraft's PacketByteBuf (class_2540)
public class class_2540 {
}
