// Stand-in for Minecraft's LivingEntity (host): health and the stacks in its hands.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private float health = 20.0F;
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, health);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (health <= 0.0F) return false;
        method_6033(health - amount);
        return true;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    /** No item is used over time here (eating, drawing a bow), so the active hand is the main hand. */
    public class_1268 method_6058() {
        return class_1268.field_5808;
    }

    /** Tells clients to show a tool breaking: particles and sound only, not modelled. */
    public void method_20236(class_1268 hand) {
    }
}
