// Stand-in for Minecraft's MinecraftServer (host): one overworld, the online players and the console.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = Map.of(class_1937.field_25179, new class_3218());
    public final List<class_3222> players = new ArrayList<>();
    /** What the server console was told. */
    public final List<class_2561> consoleMessages = new ArrayList<>();

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public void method_43496(class_2561 message) {
        consoleMessages.add(message);
    }

    /** The console: permission level 4, no player. */
    public class_2168 method_3739() {
        return new class_2168(this, null, 4);
    }

    public void tick() {
        for (ServerTickEvents.StartTick listener : ServerTickEvents.START_SERVER_TICK.listeners()) {
            listener.onStartTick(this);
        }
    }
}
