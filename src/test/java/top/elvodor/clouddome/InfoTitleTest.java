/*
 * Checks infotitle and the style commands in two ways: it renders the popup with host.frame() and
 * counts pixels of given colours, and it reads the style files written under
 * config/clouddome/styles. Slash lines run as Steve and must be refused, while the other lines
 * come from the console.
 */
package top.elvodor.clouddome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static top.elvodor.clouddome.CommandsTest.run;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;

import host.Launcher;
import net.minecraft.class_332;

class InfoTitleTest {
    private static final Launcher host = Launcher.start();

    private static int pixels(class_332 frame, int argb) {
        int count = 0;
        for (int x = 0; x < frame.image.getWidth(); x++)
            for (int y = 0; y < frame.image.getHeight(); y++)
                if (frame.image.getRGB(x, y) == argb) count++;
        return count;
    }

    /** The rows drawn in the frame's middle column: the popup box's height. */
    private static int boxHeight(class_332 frame) {
        // The shift by 24 takes the alpha byte, so a row counts whenever its middle pixel is not
        // fully transparent.
        int rows = 0;
        for (int y = 0; y < frame.image.getHeight(); y++)
            if (frame.image.getRGB(frame.image.getWidth() / 2, y) >>> 24 != 0) rows++;
        return rows;
    }

    @Test
    void infotitleShowsAStyledTwoLinePopupWhoseBarShrinks() throws Exception {
        // The colour is quoted because # is not a character allowed in an unquoted string.
        assertEquals(1, host.run("createinfostyle warn \"#FF5555\" 0x202020 false"));
        // The Java literal puts two backslashes before n into the command, and the quoted-string
        // reader keeps one of them. The popup text therefore holds a backslash followed by n,
        // which this test expects to give two lines.
        assertEquals(1, host.run("infotitle Steve \"Disk full\\\\nsave now\" 1000 warn"));
        class_332 frame = host.frame();
        // 2 * 13 + 2 * 12 + 20 comes to 70 drawn rows.
        assertEquals(2 * 13 + 2 * 12 + 20, boxHeight(frame));
        assertTrue(pixels(frame, 0xFF202020) > 1000);
        int bar = pixels(frame, 0xFFFF5555);
        assertTrue(bar > 0);
        // After 300 ms of the 1000, the bar must cover fewer pixels than before.
        Thread.sleep(300);
        assertTrue(pixels(host.frame(), 0xFFFF5555) < bar);
        assertEquals("Unknown command", run("/infotitle Steve hi"));
    }

    @Test
    void unknownStyleIsAnError() {
        assertEquals(0, host.run("infotitle Steve hi 3000 nosuch"));
        assertTrue(run("infotitle Steve hi 3000 nosuch").endsWith(": nosuch"));
    }

    @Test
    void createinfostyleSavesTheStyleAndItsCssOrRejectsABadColour() throws Exception {
        assertEquals(1, host.run("createinfostyle glow 0x00FF00 000000 true"));
        String saved = Files.readString(Path.of("config/clouddome/styles/glow.json"));
        // The colour given as 0x00FF00 is stored with an alpha of FF, as the int 0xFF00FF00.
        assertEquals(0xFF00FF00, JsonParser.parseString(saved).getAsJsonObject().get("progressColor").getAsInt());
        assertTrue(Files.exists(Path.of("config/clouddome/styles/css/glow.css")));
        // G is not a hex digit, so the command gives 0 and writes no file.
        assertEquals(0, host.run("createinfostyle bad \"#GGGGGG\" 000000 false"));
        assertFalse(Files.exists(Path.of("config/clouddome/styles/bad.json")));
        assertEquals("Unknown command", run("/createinfostyle mine 0x00FF00 000000 true"));
        assertFalse(Files.exists(Path.of("config/clouddome/styles/mine.json")));
    }

    @Test
    void styleshowPreviewsInTheDefaultStyleForPlayersOnly() {
        assertEquals(1, host.run("/styleshow hello"));
        assertTrue(pixels(host.frame(), 0xFF55FFFF) > 0);
        int told = host.server.consoleMessages.size();
        // From the console, the answer starts with §c and is the only message added.
        assertTrue(run("styleshow hello").startsWith("§c"));
        assertEquals(told + 1, host.server.consoleMessages.size());
    }

    @Test
    void stylesaveNeedsPermissionLevelThree() {
        // The console may run stylesave, while Steve is turned away at the root.
        assertEquals(1, host.run("stylesave"));
        assertEquals("Unknown command", run("/stylesave"));
    }
}
