// Stand-in for Minecraft's Block (host): hardness and a default state.
package net.minecraft;

/**
 * A block with no block item gives null from method_8389 here, where Minecraft gives air.
 */
public class class_2248 extends class_4970 implements class_1935 {
    private class_2680 defaultState = new class_2680(this, java.util.Map.of());

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    @Override
    public class_1792 method_8389() {
        return class_1792.field_8003.get(this);
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
