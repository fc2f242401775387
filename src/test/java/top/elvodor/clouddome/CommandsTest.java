/*
 * Runs clouddome and twr command lines through one shared Launcher. Each test checks the message
 * its sender got last and the CloudDome static fields the commands change. A line without a slash
 * is answered on the server console, and a slash line is run as the player Steve. In this file
 * Steve always gets "Unknown command", because no root command both matches his line and admits
 * him. The static fields carry over from test to test.
 */
package top.elvodor.clouddome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Launcher;
import net.minecraft.class_243;
import net.minecraft.class_2561;

class CommandsTest {
    private static final Launcher host = Launcher.start();

    /** Runs a line and returns the last thing its sender was told. */
    static String run(String line) {
        host.run(line);
        // The last entry is returned. A line that tells its sender nothing therefore yields an
        // earlier message, or an IndexOutOfBoundsException when the list is empty.
        List<class_2561> told = line.startsWith("/") ? host.steve.messages : host.server.consoleMessages;
        return told.get(told.size() - 1).getString();
    }

    @Test
    void setdepthAndItsRange() {
        assertEquals("Line dig depth set to 7", run("clouddome setdepth 7"));
        assertEquals(7, CloudDome.ROD_DIG_DEPTH);
        // 101 is read but exceeds the bound of 100, and "deep" has no digit, so no integer is
        // read; neither run alters the depth.
        assertEquals("Integer must not be more than 100, found 101", run("clouddome setdepth 101"));
        assertEquals("Expected integer", run("clouddome setdepth deep"));
        assertEquals(7, CloudDome.ROD_DIG_DEPTH);
        assertEquals("Unknown command", run("/clouddome setdepth 3"));
        assertEquals(7, CloudDome.ROD_DIG_DEPTH);
    }

    @Test
    void setdigmode() {
        assertEquals("Stop at air set to false", run("clouddome setdigmode false"));
        assertFalse(CloudDome.STOP_AT_AIR);
        assertEquals("Invalid bool, expected true or false but found 'maybe'", run("clouddome setdigmode maybe"));
        run("clouddome setdigmode true");
        assertTrue(CloudDome.STOP_AT_AIR);
    }

    @Test
    void setdigmaxsizeForEachModeAndAnInvalidOne() {
        assertEquals("Creative chain dig limit set to 500", run("clouddome setdigmaxsize creative 500"));
        assertEquals("Survival chain dig limit set to 32", run("clouddome setdigmaxsize other 32"));
        assertEquals(500, CloudDome.CREATIVE_DIG_MAX_SIZE);
        assertEquals(32, CloudDome.SURVIVAL_DIG_MAX_SIZE);
        // The result of host.run is checked here because run() discards it and keeps only the
        // message.
        assertEquals(0, host.run("clouddome setdigmaxsize peaceful 5"));
        assertEquals("Invalid mode peaceful: use creative or other", run("clouddome setdigmaxsize peaceful 5"));
        assertEquals(32, CloudDome.SURVIVAL_DIG_MAX_SIZE);
    }

    @Test
    void strongmode() {
        assertEquals("Strong mode set to true", run("clouddome strongmode true"));
        assertTrue(CloudDome.STRONG_MODE);
        run("clouddome strongmode false");
    }

    @Test
    void twrMovesByTheOffsetForOperatorsOnly() {
        host.steve.method_20620(10, 64, 10);
        // Steve starts at 10, 64, 10. The expected 11, 62, 13.5 is that position plus the last
        // three numbers 1, -2 and 3.5.
        assertEquals("Moved 1 player(s)", run("twr Steve 0 0 0 1 -2 3.5"));
        class_243 pos = host.steve.method_19538();
        assertEquals(List.of(11.0, 62.0, 13.5), List.of(pos.field_1352, pos.field_1351, pos.field_1350));
        assertEquals("No player was found", run("twr Alex 0 0 0 1 1 1"));
        // With five numbers the line runs out at a node that has no command.
        assertEquals("Unknown or incomplete command", run("twr Steve 0 0 0 1 1"));
        assertEquals("Unknown command", run("/twr @s 0 0 0 1 1 1"));
        assertEquals(11.0, host.steve.method_19538().field_1352);
    }
}
