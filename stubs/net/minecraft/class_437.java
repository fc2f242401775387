// Stand-in for Minecraft's Screen (host): whether shift is held, as the host's keyboard says.
package net.minecraft;

public class class_437 {
    public static boolean shiftDown;

    public static boolean method_25442() {
        return shiftDown;
    }
}
