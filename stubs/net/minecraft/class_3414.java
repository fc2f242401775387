// Stand-in for Minecraft's SoundEvent (host): this host plays no sound.
package net.minecraft;

public class class_3414 {
}
