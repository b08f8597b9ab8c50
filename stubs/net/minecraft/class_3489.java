package net.minecraft;

// Stand-in for Minecraft's ItemTags (class_3489)
public class class_3489 {
    public static final class_6862 field_41890 = new class_6862(class_2960.method_60655("minecraft", "trim_templates"));
}
