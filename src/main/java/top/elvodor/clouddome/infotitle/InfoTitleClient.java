/*
 * Holds the one popup the client shows. A packet receiver stores the latest message, duration and
 * colors in static fields, and render, called each HUD frame, draws a centered box with the text
 * and a shrinking progress bar until the duration runs out. A new packet replaces whatever is
 * showing and restarts the timer. startTime doubles as the active flag, and 0 means there is
 * nothing to draw.
 */
package top.elvodor.clouddome.infotitle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class InfoTitleClient {
    private static String currentMessage = "";
    private static int currentTime = 2500;
    private static long startTime = 0;
    private static int progressColor = 0xFF55FFFF;
    private static int backgroundColor = 0xAAAAAAAA;

    public static void init() {
        ClientPlayNetworking.registerGlobalReceiver(InfoTitleNetworking.SHOW_TITLE_PACKET,
                (client, handler, buf, responseSender) -> {
                    // Reads must follow the exact order in which InfoTitleNetworking.sendTitle
                    // writes. The trailing boolean and string must still be consumed so the buffer
                    // is read completely.
                    String msg = buf.method_19772();
                    int time = buf.readInt();
                    int pColor = buf.readInt();
                    int bColor = buf.readInt();
                    // CSS flag and CSS content are read but not used
                    buf.readBoolean();
                    buf.method_19772();

                    // The fields are written inside client.execute, so they change on the client
                    // thread that also runs render, not on the network thread.
                    client.execute(() -> {
                        currentMessage = msg;
                        currentTime = time;
                        startTime = System.currentTimeMillis();
                        progressColor = pColor;
                        backgroundColor = bColor;
                    });
                });
    }

    public static void render(class_332 context) {
        if (startTime == 0) return;
        long elapsed = System.currentTimeMillis() - startTime;
        // Once the elapsed time passes the duration, startTime goes back to 0 so later frames
        // return at once.
        if (elapsed > currentTime) {
            startTime = 0;
            return;
        }
        // progress runs from 0 to 1 in milliseconds. With time 2500 and 1250 ms elapsed it is 0.5,
        // and the bar is half full.
        float progress = (float) elapsed / currentTime;
        class_310 client = class_310.method_1551();
        int screenWidth = context.method_51421();
        int screenHeight = context.method_51443();

        String[] lines = currentMessage.split("\n");
        int lineCount = lines.length;
        int lineHeight = client.field_1772.field_2000 + 4;
        int padding = 12;
        int maxLineWidth = 0;
        for (String line : lines) {
            // Lines longer than 40 characters are cut to 37 plus "...". The drawing loop applies
            // the same rule, so the measured and drawn widths match.
            String displayLine = line.length() > 40 ? line.substring(0, 37) + "..." : line;
            int lineWidth = client.field_1772.method_1727(displayLine);
            if (lineWidth > maxLineWidth) maxLineWidth = lineWidth;
        }
        // Width is the widest line plus 12 on each side, never less than 140. Height adds 20 below
        // the text to make room for the bar.
        int boxWidth = Math.max(maxLineWidth + padding * 2, 140);
        int boxHeight = lineHeight * lineCount + padding * 2 + 20;

        int x = (screenWidth - boxWidth) / 2;
        // The box is centered, then raised by 30 pixels.
        int y = (screenHeight - boxHeight) / 2 - 30;

        context.method_25294(x, y, x + boxWidth, y + boxHeight, backgroundColor);
        context.method_49601(x, y, boxWidth, boxHeight, 0xFFFFFFFF);

        int textY = y + padding;
        for (String line : lines) {
            String displayLine = line.length() > 40 ? line.substring(0, 37) + "..." : line;
            context.method_51439(client.field_1772, class_2561.method_43470(displayLine),
                    x + padding, textY, 0xFFFFFF, false);
            textY += lineHeight;
        }

        int barX = x + padding;
        // The bar sits 14 pixels above the box's bottom edge, inside the extra 20 pixels of
        // height.
        int barY = y + boxHeight - 14;
        int barWidth = boxWidth - padding * 2;
        int barHeight = 5;
        // The fill is 1 − progress, so the bar starts full and empties as time passes. It is drawn
        // over a faint full-width track.
        int filledWidth = (int) (barWidth * (1.0F - progress));
        context.method_25294(barX, barY, barX + barWidth, barY + barHeight, 0x44FFFFFF);
        context.method_25294(barX, barY, barX + filledWidth, barY + barHeight, progressColor);
    }
}
