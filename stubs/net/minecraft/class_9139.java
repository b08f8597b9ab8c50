package net.minecraft;

// Stand-in for Minecraft's PacketCodec (class_9139): reads a value back from a buffer
public interface class_9139<B, V> {
    V decode(B buf);

    // writes nothing, always reads back the value
    static <B, V> class_9139<B, V> method_56431(V value) {
        return buf -> value;
    }
}
