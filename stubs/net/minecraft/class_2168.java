// Stand-in for Minecraft's ServerCommandSource (host): who runs a command, at what permission level,
// and where its feedback goes (the player's chat, or the server console).
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_3222 method_44023() {
        return player;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        output(feedbackSupplier.get());
    }

    public void method_9213(class_2561 message) {
        output(message);
    }

    private void output(class_2561 message) {
        if (player != null) {
            player.method_7353(message, false);
        } else {
            server.method_43496(message);
        }
    }
}
