// Stand-in for Minecraft's ItemStack (host): one item (or none) that takes damage and breaks at its maximum.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, true);
    private final class_1792 item;
    private int damage;
    private boolean empty;

    public class_1799(class_1935 item) {
        this(item.method_8389(), false);
    }

    private class_1799(class_1792 item, boolean empty) {
        this.item = item;
        this.empty = empty;
    }

    /** The item, or null for an empty or broken stack. */
    public class_1792 method_7909() {
        return empty ? null : item;
    }

    public boolean method_7960() {
        return empty;
    }

    public int method_7919() {
        return damage;
    }

    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        if (empty || item.method_7841() <= 0) return;
        damage += amount;
        if (damage >= item.method_7841()) {
            breakCallback.accept(entity);
            empty = true;
            damage = 0;
        }
    }

    /** The name line, then the item's own lines. */
    public List<class_2561> method_7950(class_1657 player, class_1836 context) {
        List<class_2561> tooltip = new ArrayList<>();
        class_2960 id = class_7923.field_41178.method_10221(item);
        tooltip.add(class_2561.method_43471("item." + id.namespace() + "." + id.path()));
        item.method_7851(this, player == null ? null : player.method_37908(), tooltip, context);
        return tooltip;
    }
}
