/*
 * Empty client-to-server message sent when the beam key is released: it has no fields, so its
 * codec wraps one shared instance, and its ID comes from TorlaNex.LASER_STOP_PACKET.
 */
package com.torlanex;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record LaserStopPayload() implements class_8710 {
    public static final class_8710.class_9154<LaserStopPayload> ID = new class_8710.class_9154<>(TorlaNex.LASER_STOP_PACKET);
    public static final class_9139<class_2540, LaserStopPayload> CODEC = class_9139.method_56431(new LaserStopPayload());
    
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
