// Stand-in for Minecraft's TooltipContext (host): whether advanced tooltips are on; the mod reads nothing from it.
package net.minecraft;

public interface class_1836 {
}
