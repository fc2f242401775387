// Stand-in for Minecraft's TextRenderer (host): an AWT font and its metrics.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class class_327 {
    final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return metrics.stringWidth(text);
    }
}
