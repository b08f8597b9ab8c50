package net.minecraft;

// Stand-in for Minecraft's KeyBinding (class_304): a key whose pressed state the host sets
public class class_304 {
    public final String translationKey, category;
    public final int keyCode;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) {
        this.translationKey = translationKey;
        this.keyCode = keyCode;
        this.category = category;
    }

    public boolean method_1434() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
