/*
 * Starts the launcher and checks what it registers: the rod item, and the door block with an item
 * that resolves back to that block. It also checks the group holding the rod and then the door
 * item, exactly six root commands, and a saved info.json style. The second test drops an empty, a
 * cut-off and a valid style file into the styles folder. It then checks that reloading still finds
 * the valid one.
 */
package top.elvodor.clouddome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import host.Launcher;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_7923;
import top.elvodor.clouddome.infotitle.InfoTitleManager;

class StartTest {
    @Test
    void startRegistersRodDoorGroupCommandsAndDefaultStyle() throws Exception {
        Launcher host = Launcher.start();
        assertSame(CloudDome.IRON_ROD, class_7923.field_41178.method_10223(CloudDome.id("iron_rod")));
        assertSame(CloudDome.IRON_DOOR, class_7923.field_41175.method_10223(CloudDome.id("iron_door")));
        class_1792 doorItem = class_7923.field_41178.method_10223(CloudDome.id("iron_door"));
        assertSame(CloudDome.IRON_DOOR, ((class_1747) doorItem).method_7711());
        assertSame(CloudDome.CLOUDDOME_GROUP, class_7923.field_44687.method_10223(CloudDome.id("clouddome_group")));
        assertEquals(List.of(CloudDome.IRON_ROD, doorItem),
                CloudDome.CLOUDDOME_GROUP.entries.stream().map(class_1799::method_7909).toList());
        // The set must match exactly, so a new root command means adding its name here.
        assertEquals(Set.of("clouddome", "twr", "infotitle", "createinfostyle", "styleshow", "stylesave"),
                host.commands.method_9235().getRoot().getChildren().keySet());
        assertTrue(Files.exists(Path.of("config/clouddome/styles/info.json")));
    }

    @Test
    void emptyOrMalformedStyleFilesDoNotStopTheOthersLoading() throws Exception {
        Launcher.start();
        Path styles = Path.of("config/clouddome/styles");
        Files.writeString(styles.resolve("empty.json"), "");
        Files.writeString(styles.resolve("broken.json"), "{\"name\":");
        Files.writeString(styles.resolve("plain.json"), "{\"name\": \"plain\"}");
        try {
            InfoTitleManager.loadStyles();
            assertTrue(InfoTitleManager.styleExists("plain"));
        } finally {
            // The files are deleted even when the check fails, so later loads of the folder don't
            // see them.
            for (String name : List.of("empty.json", "broken.json", "plain.json")) Files.delete(styles.resolve(name));
        }
    }
}
