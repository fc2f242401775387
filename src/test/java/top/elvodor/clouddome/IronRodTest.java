/*
 * Exercises the iron rod as Steve breaks, uses, interacts and attacks with it. It covers line and
 * chain digs, the strong dig, lamp locking, copying and killing an entity, the tooltip, mining
 * speed and wear. Before each test, setUp starts a launcher and resets Steve: survival, not
 * sneaking, 20 health, no messages. It gives him a fresh rod, whose damage the tests read
 * afterwards. setUp also puts the CloudDome static settings back to fixed values, because they are
 * shared fields that the command tests change too.
 */
package top.elvodor.clouddome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2453;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_437;

class IronRodTest {
    private static final class_1299<class_1309> PIG = new class_1299<>("pig", class_1309::new);
    private Launcher host;
    private class_1937 world;
    private class_3222 steve;
    private class_1799 rod;

    @BeforeEach
    void setUp() throws Exception {
        host = Launcher.start();
        world = host.server.method_3847(class_1937.field_25179);
        steve = host.steve;
        steve.creative = false;
        steve.sneaking = false;
        steve.method_6033(20);
        steve.messages.clear();
        // With Steve placed and turned this way, the line digs below run toward +x from the broken
        // block.
        steve.method_5808(0, 100, 0, -90, 0);
        rod = new class_1799(CloudDome.IRON_ROD);
        steve.method_6122(class_1268.field_5808, rod);
        CloudDome.ROD_DIG_DEPTH = 20;
        CloudDome.STOP_AT_AIR = true;
        CloudDome.STRONG_MODE = false;
        CloudDome.CREATIVE_DIG_MAX_SIZE = 1024;
        CloudDome.SURVIVAL_DIG_MAX_SIZE = 64;
    }

    private void fill(class_2248 block, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) world.method_8652(new class_2338(x, y, z), block.method_9564(), 3);
    }

    private class_2248 at(int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z)).method_26204();
    }

    private List<String> told() {
        return steve.messages.stream().map(class_2561::getString).toList();
    }

    @Test
    void lineDigStopsAtAirOrSkipsItAndWearsTheRod() {
        // Depth 6 is used on two rows, x 0 to 7 at z 0 and 1, each with air at x 3. Stopping at
        // air digs x 0, 1 and 2, so 3 blocks are dug, x 4 is untouched and rod.method_7919() reads
        // 3.
        CloudDome.ROD_DIG_DEPTH = 6;
        fill(class_2246.field_10340, 0, 10, 0, 7, 10, 1);
        world.method_8652(new class_2338(3, 10, 0), class_2246.field_10124.method_9564(), 3);
        world.method_8652(new class_2338(3, 10, 1), class_2246.field_10124.method_9564(), 3);
        assertFalse(steve.breakBlock(new class_2338(0, 10, 0)));
        assertEquals(List.of("Dug 3 block(s)"), told());
        assertSame(class_2246.field_10340, at(4, 10, 0));
        assertEquals(3, rod.method_7919());

        // Without the stop, the air at x 3 is passed over but still uses up depth. x 0 to 5 are
        // covered and 5 blocks are dug, so x 5 becomes air and x 6 keeps its block.
        CloudDome.STOP_AT_AIR = false;
        steve.breakBlock(new class_2338(0, 10, 1));
        assertEquals("Dug 5 block(s)", told().get(1));
        assertSame(class_2246.field_10124, at(5, 10, 1));
        assertSame(class_2246.field_10340, at(6, 10, 1));
    }

    @Test
    void lineDigStopsAtAnUnbreakableBlock() {
        // The block at x 2 halts the dig: x 0 and 1 are dug, the blocked message comes before the
        // count, and the block itself stays.
        fill(class_2246.field_10340, 0, 20, 0, 3, 20, 0);
        world.method_8652(new class_2338(2, 20, 0), class_2246.field_9987.method_9564(), 3);
        steve.breakBlock(new class_2338(0, 20, 0));
        assertEquals(List.of("Blocked by an unbreakable block at 2, 20, 0", "Dug 2 block(s)"), told());
        assertSame(class_2246.field_9987, at(2, 20, 0));
    }

    @Test
    void chainDigBreaksTheConnectedKindUpToTheLimit() {
        // With Steve sneaking, the 3 by 3 layer is dug whole, 9 blocks, while the different block
        // touching it at x 3 is left.
        steve.sneaking = true;
        fill(class_2246.field_10566, 0, 30, 0, 2, 30, 2);
        world.method_8652(new class_2338(3, 30, 0), class_2246.field_10340.method_9564(), 3);
        steve.breakBlock(new class_2338(0, 30, 0));
        assertEquals(List.of("Chain dug 9 block(s)"), told());
        assertSame(class_2246.field_10124, at(2, 30, 2));
        assertSame(class_2246.field_10340, at(3, 30, 0));

        // With the limit cut to 4, the next layer stops at 4 blocks, and the rod's damage adds up
        // to 9 + 4 = 13.
        CloudDome.SURVIVAL_DIG_MAX_SIZE = 4;
        fill(class_2246.field_10566, 0, 31, 0, 2, 31, 2);
        steve.breakBlock(new class_2338(0, 31, 0));
        assertEquals("Chain dig reached its limit of 4 blocks", told().get(1));
        assertEquals(13, rod.method_7919());
    }

    @Test
    void strongModeClearsAVillageBuildOrFallsBackToTheChainDig() {
        // The strong dig clears the 3 by 2 by 3 block of class_2246.field_10161 (18) and the
        // different block on top (19). It leaves the class_2246.field_10566 beside them.
        steve.sneaking = true;
        CloudDome.STRONG_MODE = true;
        fill(class_2246.field_10161, 0, 40, 0, 2, 41, 2);
        fill(class_2246.field_10104, 0, 42, 0, 0, 42, 0);
        fill(class_2246.field_10566, 3, 40, 0, 3, 40, 0);
        steve.breakBlock(new class_2338(1, 40, 1));
        assertEquals(List.of("Strong dig cleared 19 village block(s)"), told());
        assertSame(class_2246.field_10124, at(0, 42, 0));
        assertSame(class_2246.field_10566, at(3, 40, 0));

        // A 3 by 2 by 3 block of class_2246.field_10340 gets no strong dig and is chain dug
        // instead: 18 blocks, under the limit of 64.
        fill(class_2246.field_10340, 0, 50, 0, 2, 51, 2);
        steve.breakBlock(new class_2338(1, 50, 1));
        assertEquals("Chain dug 18 block(s)", told().get(1));

        fill(class_2246.field_10161, 0, 80, 0, 2, 81, 2);
        fill(class_2246.field_10566, 1, 82, 1, 1, 82, 1);
        // Breaking the lone class_2246.field_10566 on top of a class_2246.field_10161 pile chain
        // digs only that one block and leaves the pile.
        steve.breakBlock(new class_2338(1, 82, 1));
        assertEquals("Chain dug 1 block(s)", told().get(2));
    }

    @Test
    void rodLocksALampThatTheTickRelightsUntilUnlocked() {
        class_2338 lamp = new class_2338(0, 60, 0);
        world.method_8652(lamp, class_2246.field_10524.method_9564(), 3);
        // A use reports the block state and then lights and locks the lamp. Forcing it unlit
        // afterwards is undone by a single server tick.
        steve.useItemOnBlock(lamp);
        assertEquals(List.of("Block state: Block{minecraft:redstone_lamp}[lit=false]", "Lamp lit and locked"), told());
        world.method_8652(lamp, world.method_8320(lamp).method_11657(class_2453.field_11413, false), 3);
        host.server.tick();
        assertTrue(world.method_8320(lamp).method_11654(class_2453.field_11413));

        // Its result sits at index 3 because each use also reports the block state first. After
        // this unlock, the tick leaves the lamp out.
        steve.useItemOnBlock(lamp);
        assertEquals("Lamp put out and unlocked", told().get(3));
        host.server.tick();
        assertFalse(world.method_8320(lamp).method_11654(class_2453.field_11413));
    }

    @Test
    void copyNeedsCreative() {
        // In survival the copy is refused and no entity is added.
        class_1309 pig = PIG.method_5883(world);
        pig.method_6033(7);
        steve.interact(pig);
        assertEquals(List.of("Copying entities needs creative mode"), told());
        assertTrue(world.entities.isEmpty());

        steve.creative = true;
        pig.method_5808(2, 0, 3, 0, 0);
        steve.interact(pig);
        // The copy is at index 0 because the original pig was never in world.entities. Moved to 2,
        // 0, 3, the pig gets a copy 1.5 further in x and z with the same 7 health.
        class_1309 copy = (class_1309) world.entities.get(0);
        assertEquals(List.of(7.0F, 3.5, 4.5), List.of(copy.method_6032(), copy.method_23317(), copy.method_23321()));
        assertEquals("Copied pig with 7.0 health", told().get(1));
    }

    @Test
    void hitKillsAtAHealthCostInSurvival() {
        class_1309 pig = PIG.method_5883(world);
        pig.method_6033(100);
        // In survival the 100-health pig dies and Steve drops from 20 to 17. At 1 health the
        // attack returns false and neither health changes. In creative the kill costs him nothing.
        steve.attack(pig);
        assertEquals(List.of(0.0F, 17.0F), List.of(pig.method_6032(), steve.method_6032()));
        assertEquals("Killed pig at a cost of 3 health", told().get(0));

        pig.method_6033(10);
        steve.method_6033(1);
        assertFalse(steve.attack(pig));
        assertEquals(List.of(10.0F, 1.0F), List.of(pig.method_6032(), steve.method_6032()));
        assertEquals("Not enough health to kill pig", told().get(1));

        steve.creative = true;
        steve.attack(pig);
        assertEquals(0.0F, pig.method_6032());
        assertEquals("Killed pig", told().get(2));
    }

    @Test
    void tooltipShowsDetailsWithShift() {
        // shiftDown is a static flag, so it is reset before the asserts to keep a failure from
        // leaking it into later tests. Without shift there are 3 lines and with it 9. The texts
        // show the depth 20 and the limits 64 and 1024 set in setUp.
        class_437.shiftDown = false;
        assertEquals(3, rod.method_7950(steve, null).size());
        class_437.shiftDown = true;
        List<String> lines = rod.method_7950(steve, null).stream().map(class_2561::getString).toList();
        class_437.shiftDown = false;
        assertEquals("Iron Rod", lines.get(0));
        assertEquals(9, lines.size());
        assertTrue(lines.contains("Break a block: dig a line 20 blocks deep"));
        assertTrue(lines.contains("Sneak and break: chain dig up to 64 blocks (survival) or 1024 (creative)"));
    }

    @Test
    void miningSpeedAndWearOnANormalBreak() {
        // The rod mines class_2246.field_10340 at 8.0 and class_2246.field_9987 at 0. method_7879
        // adds 1 damage in survival and none in creative.
        assertEquals(8.0F, CloudDome.IRON_ROD.method_7865(rod, class_2246.field_10340.method_9564()));
        assertEquals(0.0F, CloudDome.IRON_ROD.method_7865(rod, class_2246.field_9987.method_9564()));
        CloudDome.IRON_ROD.method_7879(rod, world, class_2246.field_10340.method_9564(), new class_2338(0, 70, 0), steve);
        assertEquals(1, rod.method_7919());
        steve.creative = true;
        CloudDome.IRON_ROD.method_7879(rod, world, class_2246.field_10340.method_9564(), new class_2338(0, 70, 0), steve);
        assertEquals(1, rod.method_7919());
    }
}
