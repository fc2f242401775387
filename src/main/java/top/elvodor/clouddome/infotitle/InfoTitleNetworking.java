/*
 * Sends a popup to one player. It looks up the style, then writes the message, time, two colors,
 * CSS flag and CSS content into a packet on the show_title channel, which InfoTitleClient reads
 * back in the same order.
 */
package top.elvodor.clouddome.infotitle;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import top.elvodor.clouddome.CloudDome;

public class InfoTitleNetworking {
    public static final class_2960 SHOW_TITLE_PACKET = new class_2960(CloudDome.MOD_ID, "show_title");
    public static void sendTitle(class_3222 player, String message, int time, String styleName) {
        InfoTitleManager.StyleConfig config = InfoTitleManager.getStyle(styleName);
        // An unknown name falls back to info. If info is also missing, a fresh StyleConfig is
        // used, whose constructor already carries the same colors.
        if (config == null) {
            config = InfoTitleManager.getStyle("info");
            if (config == null) {
                config = new InfoTitleManager.StyleConfig();
                config.progressColor = 0xFF55FFFF;
                config.backgroundColor = 0xAAAAAAAA;
            }
        }
        // Field order is the wire format. Any change here needs the same change in the client's
        // receiver.
        class_2540 buf = PacketByteBufs.create();
        buf.method_10814(message);
        buf.writeInt(time);
        buf.writeInt(config.progressColor);
        buf.writeInt(config.backgroundColor);
        buf.writeBoolean(config.isCss);
        buf.method_10814(config.cssContent);
        ServerPlayNetworking.send(player, SHOW_TITLE_PACKET, buf);
    }
}
