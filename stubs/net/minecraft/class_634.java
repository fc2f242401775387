// Stand-in for Minecraft's ClientPlayNetworkHandler (host): the mod's receiver does not use it.
package net.minecraft;

public class class_634 {
}
