package net.minecraft;

// Stand-in for Minecraft's ServerWorld (class_3218): the world on the server side
public class class_3218 extends class_1937 {
}
