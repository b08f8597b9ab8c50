package net.fabricmc.fabric.api.client.rendering.v1;

// Stand-in for Fabric API's WorldRenderContext: the frame being drawn
public class WorldRenderContext {
}
