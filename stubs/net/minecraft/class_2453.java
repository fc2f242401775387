// Stand-in for Minecraft's RedstoneLampBlock (host): a block whose states are lit or not (redstone power is not modelled).
package net.minecraft;

public class class_2453 extends class_2248 {
    public static final class_2769<Boolean> field_11413 = new class_2769<>("lit");

    public class_2453(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11413, false));
    }
}
