// Stand-in for Minecraft's ServerPlayerEntity (host): a player on the server, with a permission level,
// and the actions a client sends (break a block, use the held item on a block or an entity, hit an entity).
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private final int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, String name, int permissionLevel) {
        super(world, name);
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public class_2168 method_5671() {
        return new class_2168(server, this, permissionLevel);
    }

    /** Breaks a block unless a listener cancels; in survival the held item is then told it mined the block. */
    public boolean breakBlock(class_2338 pos) {
        class_1937 world = method_37908();
        class_2680 state = world.method_8320(pos);
        for (PlayerBlockBreakEvents.Before listener : PlayerBlockBreakEvents.BEFORE.listeners()) {
            if (!listener.beforeBlockBreak(world, this, pos, state, null)) return false;
        }
        world.method_22352(pos, false);
        class_1799 stack = method_6047();
        if (!creative && !stack.method_7960()) stack.method_7909().method_7879(stack, world, state, pos, this);
        return true;
    }

    public class_1269 useItemOnBlock(class_2338 pos) {
        class_1799 stack = method_6047();
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7909().method_7884(new class_1838(this, class_1268.field_5808, pos));
    }

    public class_1269 interact(class_1309 entity) {
        class_1799 stack = method_6047();
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7909().method_7847(stack, this, entity, class_1268.field_5808);
    }

    public boolean attack(class_1309 target) {
        class_1799 stack = method_6047();
        return !stack.method_7960() && stack.method_7909().method_7873(stack, target, this);
    }
}
