// Stand-in for Fabric API (host): what a receiver answers through; nothing answers here.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
