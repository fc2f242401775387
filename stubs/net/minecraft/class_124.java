// Stand-in for Minecraft's Formatting (host): the two tooltip colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1080,
    field_1063
}
