package net.minecraft.server;

// Stand-in for Minecraft's server: one thread, so a task runs as it is handed over
public class MinecraftServer {
    public void execute(Runnable task) {
        task.run();
    }
}
