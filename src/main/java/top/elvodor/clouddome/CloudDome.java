/*
 * Sets up a Fabric mod whose tool, IronRodItem, turns a player's block break into one of three
 * multi-block digs, and adds permission-level-2 commands plus a per-tick refresher for a set of
 * positions. onInitialize registers the item group, items and door block, then hooks the server
 * tick, the before-break event and command registration; the break hook sends sneaking players to
 * handleChainMining and others to handleFastMining. Chain mining tries handleStrongChainMining
 * first when STRONG_MODE is on, and falls back to performChainMining when that returns false. All
 * dig settings live in mutable static fields that the /clouddome subcommands rewrite at runtime,
 * and every dig path checks each block with isMineableBlock before removing it.
 */
package top.elvodor.clouddome;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2453;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import top.elvodor.clouddome.infotitle.InfoTitleCommand;
import top.elvodor.clouddome.infotitle.InfoTitleManager;

/**
 * Fabric calls onInitialize once at mod load; the static settings below are shared by every player
 * and world, and they return to their declared values whenever the class is loaded, since nothing
 * here saves them.
 */
public class CloudDome implements ModInitializer {
    public static final String MOD_ID = "clouddome";
    /**
     * Built with item settings method_7889(1); this one instance is registered, used as the group
     * icon and added to the group's entries.
     */
    public static final IronRodItem IRON_ROD = new IronRodItem(new class_1792.class_1793().method_7889(1));
    /**
     * Registered as a block, and also wrapped in a class_1747 that goes into the item registry
     * under the same path; the block and item registries are separate, so the shared id does not
     * collide.
     */
    public static final CustomIronDoorBlock IRON_DOOR = new CustomIronDoorBlock(
            class_4970.class_2251.method_9637()
                    .method_9629(5.0F, 10.0F)
                    .method_22488()
                    .method_29292()
    );
    /**
     * The icon is a lambda, so IRON_ROD is read when the icon is requested rather than while this
     * field is initialised.
     */
    public static final class_1761 CLOUDDOME_GROUP = FabricItemGroup.builder()
            .method_47321(class_2561.method_43471("itemGroup.clouddome.clouddome_group"))
            .method_47320(() -> new class_1799(IRON_ROD))
            .method_47324();

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Positions the tick handler forces to field_11413 = true in one world; they are bare
     * positions with no dimension attached. It is a plain HashSet iterated every tick, so entries
     * must not be added or removed while that loop runs, or the iteration throws
     * ConcurrentModificationException.
     */
    public static final Set<class_2338> LOCKED_LAMPS = new HashSet<>();
    /**
     * Number of positions handleFastMining visits along one axis, counting the clicked block;
     * setdepth keeps it in 1..100. With 1 the walk loop never runs and only the clicked block
     * goes.
     */
    public static int ROD_DIG_DEPTH = 20;
    /**
     * When true, the fast-mining walk ends at the first empty position; when false, empty
     * positions are skipped but still use up a step of ROD_DIG_DEPTH.
     */
    public static boolean STOP_AT_AIR = true;
    /**
     * Lets handleChainMining try the mixed-block structure dig first; off by default.
     */
    public static boolean STRONG_MODE = false;

    /**
     * Cap on blocks removed by one chain or strong dig when method_7337 is true for the player;
     * the next field is the cap otherwise. Both are set by /clouddome setdigmaxsize.
     */
    public static int CREATIVE_DIG_MAX_SIZE = 1024;
    public static int SURVIVAL_DIG_MAX_SIZE = 64;
    /**
     * Upper bound for the size argument of setdigmaxsize, so neither cap can be set above 16384.
     */
    public static final int MAX_DIG_SIZE = 16384;

    /**
     * Each classification helper compares a block by identity against a fixed group of class_2246
     * constants. getVillageBlockWeight and the strong dig's core check rely on them, and
     * getVillageBlockList must hold the same constants.
     */
    private boolean isLog(class_2248 block) {
        return block == class_2246.field_10431 ||
               block == class_2246.field_10037 ||
               block == class_2246.field_10511 ||
               block == class_2246.field_10306 ||
               block == class_2246.field_10533 ||
               block == class_2246.field_10010 ||
               block == class_2246.field_37545;
    }

    private boolean isPlank(class_2248 block) {
        return block == class_2246.field_10161 ||
               block == class_2246.field_9975 ||
               block == class_2246.field_10148 ||
               block == class_2246.field_10334 ||
               block == class_2246.field_10218 ||
               block == class_2246.field_10075 ||
               block == class_2246.field_37577;
    }

    private boolean isStoneBrick(class_2248 block) {
        return block == class_2246.field_10056 ||
               block == class_2246.field_10065 ||
               block == class_2246.field_10416 ||
               block == class_2246.field_10552;
    }

    private boolean isBrick(class_2248 block) {
        return block == class_2246.field_10104;
    }

    private boolean isStairs(class_2248 block) {
        return block == class_2246.field_10563 ||
               block == class_2246.field_10569 ||
               block == class_2246.field_10408 ||
               block == class_2246.field_10122 ||
               block == class_2246.field_10256 ||
               block == class_2246.field_10616 ||
               block == class_2246.field_10392 ||
               block == class_2246.field_10089;
    }

    private boolean isSlab(class_2248 block) {
        return block == class_2246.field_10119 ||
               block == class_2246.field_10071 ||
               block == class_2246.field_10257 ||
               block == class_2246.field_10617 ||
               block == class_2246.field_10031 ||
               block == class_2246.field_10500 ||
               block == class_2246.field_10131 ||
               block == class_2246.field_10191;
    }

    private boolean isFence(class_2248 block) {
        return block == class_2246.field_10620 ||
               block == class_2246.field_10020 ||
               block == class_2246.field_10299 ||
               block == class_2246.field_10319 ||
               block == class_2246.field_10144 ||
               block == class_2246.field_10132;
    }

    private boolean isDoor(class_2248 block) {
        return block == class_2246.field_10149 ||
               block == class_2246.field_10521 ||
               block == class_2246.field_10352 ||
               block == class_2246.field_10627 ||
               block == class_2246.field_10232 ||
               block == class_2246.field_10403;
    }

    private boolean isGlass(class_2248 block) {
        return block == class_2246.field_10033 ||
               block == class_2246.field_10087 ||
               block == class_2246.field_10227 ||
               block == class_2246.field_10574 ||
               block == class_2246.field_10271 ||
               block == class_2246.field_10049 ||
               block == class_2246.field_10157 ||
               block == class_2246.field_10317 ||
               block == class_2246.field_10555 ||
               block == class_2246.field_9996 ||
               block == class_2246.field_10248 ||
               block == class_2246.field_10399 ||
               block == class_2246.field_10060 ||
               block == class_2246.field_10073 ||
               block == class_2246.field_10357 ||
               block == class_2246.field_10272 ||
               block == class_2246.field_9997;
    }

    private boolean isGlassPane(class_2248 block) {
        return block == class_2246.field_10285 ||
               block == class_2246.field_9991 ||
               block == class_2246.field_10496 ||
               block == class_2246.field_10469 ||
               block == class_2246.field_10193 ||
               block == class_2246.field_10578 ||
               block == class_2246.field_10305 ||
               block == class_2246.field_10565 ||
               block == class_2246.field_10077 ||
               block == class_2246.field_10129 ||
               block == class_2246.field_10355 ||
               block == class_2246.field_10152 ||
               block == class_2246.field_9982 ||
               block == class_2246.field_10163 ||
               block == class_2246.field_10419 ||
               block == class_2246.field_10118 ||
               block == class_2246.field_10070;
    }

    private boolean isWool(class_2248 block) {
        return block == class_2246.field_10446 ||
               block == class_2246.field_10095 ||
               block == class_2246.field_10215 ||
               block == class_2246.field_10294 ||
               block == class_2246.field_10490 ||
               block == class_2246.field_10028 ||
               block == class_2246.field_10459 ||
               block == class_2246.field_10423 ||
               block == class_2246.field_10222 ||
               block == class_2246.field_10619 ||
               block == class_2246.field_10259 ||
               block == class_2246.field_10514 ||
               block == class_2246.field_10113 ||
               block == class_2246.field_10170 ||
               block == class_2246.field_10314 ||
               block == class_2246.field_10146;
    }

    private boolean isBed(class_2248 block) {
        return block == class_2246.field_10120 ||
               block == class_2246.field_10410 ||
               block == class_2246.field_10230 ||
               block == class_2246.field_10621 ||
               block == class_2246.field_10356 ||
               block == class_2246.field_10180 ||
               block == class_2246.field_10610 ||
               block == class_2246.field_10141 ||
               block == class_2246.field_10326 ||
               block == class_2246.field_10109 ||
               block == class_2246.field_10019 ||
               block == class_2246.field_10527 ||
               block == class_2246.field_10288 ||
               block == class_2246.field_10561 ||
               block == class_2246.field_10069 ||
               block == class_2246.field_10461;
    }

    /**
     * Scores one block for the strong dig's density test: 5 for isPlank or isLog, 4 for
     * isStoneBrick or isBrick, 3 for stairs, slabs, fences, doors, beds and five single constants,
     * 2 for glass, panes and wool. Branches are tried in order, so a constant placed in two groups
     * would take the earlier weight.
     */
    private int getVillageBlockWeight(class_2248 block) {
        if (isPlank(block) || isLog(block)) {
            return 5;
        } else if (isStoneBrick(block) || isBrick(block)) {
            return 4;
        } else if (isStairs(block) || isSlab(block) || isFence(block) || isDoor(block)) {
            return 3;
        } else if (isGlass(block) || isGlassPane(block)) {
            return 2;
        } else if (isBed(block)) {
            return 3;
        } else if (block == class_2246.field_10445 || block == class_2246.field_9989) {
            return 3;
        } else if (block == class_2246.field_9979 || block == class_2246.field_10292 || block == class_2246.field_10361) {
            return 3;
        } else if (isWool(block)) {
            return 2;
        }
        // Zero marks a block outside every group; these are exactly the blocks absent from
        // getVillageBlockList, so that list and this method must change together.
        return 0;
    }

    /**
     * Builds the blocks the strong dig may remove or travel through: every constant that gets a
     * nonzero weight from getVillageBlockWeight, in the same families. The list is rebuilt on each
     * call, and handleStrongChainMining copies it into a HashSet for lookups.
     */
    private List<class_2248> getVillageBlockList() {
        List<class_2248> list = new ArrayList<>();

        list.addAll(Arrays.asList(
                class_2246.field_10161, class_2246.field_9975, class_2246.field_10148,
                class_2246.field_10334, class_2246.field_10218, class_2246.field_10075,
                class_2246.field_37577
        ));

        list.addAll(Arrays.asList(
                class_2246.field_10431, class_2246.field_10037, class_2246.field_10511,
                class_2246.field_10306, class_2246.field_10533, class_2246.field_10010,
                class_2246.field_37545
        ));

        list.addAll(Arrays.asList(
                class_2246.field_10056, class_2246.field_10065, class_2246.field_10416,
                class_2246.field_10552
        ));

        list.add(class_2246.field_10104);

        list.addAll(Arrays.asList(
                class_2246.field_10119, class_2246.field_10071, class_2246.field_10257,
                class_2246.field_10617, class_2246.field_10031, class_2246.field_10500,
                class_2246.field_10131, class_2246.field_10191
        ));

        list.addAll(Arrays.asList(
                class_2246.field_10563, class_2246.field_10569, class_2246.field_10408,
                class_2246.field_10122, class_2246.field_10256, class_2246.field_10616,
                class_2246.field_10392, class_2246.field_10089
        ));

        list.addAll(Arrays.asList(
                class_2246.field_10620, class_2246.field_10020, class_2246.field_10299,
                class_2246.field_10319, class_2246.field_10144, class_2246.field_10132
        ));

        list.addAll(Arrays.asList(
                class_2246.field_10149, class_2246.field_10521, class_2246.field_10352,
                class_2246.field_10627, class_2246.field_10232, class_2246.field_10403
        ));

        list.addAll(Arrays.asList(
                class_2246.field_10033, class_2246.field_10087, class_2246.field_10227,
                class_2246.field_10574, class_2246.field_10271, class_2246.field_10049,
                class_2246.field_10157, class_2246.field_10317, class_2246.field_10555,
                class_2246.field_9996, class_2246.field_10248, class_2246.field_10399,
                class_2246.field_10060, class_2246.field_10073, class_2246.field_10357,
                class_2246.field_10272, class_2246.field_9997
        ));

        list.addAll(Arrays.asList(
                class_2246.field_10285, class_2246.field_9991, class_2246.field_10496,
                class_2246.field_10469, class_2246.field_10193, class_2246.field_10578,
                class_2246.field_10305, class_2246.field_10565, class_2246.field_10077,
                class_2246.field_10129, class_2246.field_10355, class_2246.field_10152,
                class_2246.field_9982, class_2246.field_10163, class_2246.field_10419,
                class_2246.field_10118, class_2246.field_10070
        ));

        list.addAll(Arrays.asList(
                class_2246.field_10446, class_2246.field_10095, class_2246.field_10215,
                class_2246.field_10294, class_2246.field_10490, class_2246.field_10028,
                class_2246.field_10459, class_2246.field_10423, class_2246.field_10222,
                class_2246.field_10619, class_2246.field_10259, class_2246.field_10514,
                class_2246.field_10113, class_2246.field_10170, class_2246.field_10314,
                class_2246.field_10146
        ));

        list.addAll(Arrays.asList(
                class_2246.field_10120, class_2246.field_10410, class_2246.field_10230,
                class_2246.field_10621, class_2246.field_10356, class_2246.field_10180,
                class_2246.field_10610, class_2246.field_10141, class_2246.field_10326,
                class_2246.field_10109, class_2246.field_10019, class_2246.field_10527,
                class_2246.field_10288, class_2246.field_10561, class_2246.field_10069,
                class_2246.field_10461
        ));

        list.addAll(Arrays.asList(
                class_2246.field_9979, class_2246.field_10292, class_2246.field_10361
        ));

        list.add(class_2246.field_10445);
        list.add(class_2246.field_9989);

        return list;
    }

    /**
     * Gate used before every removal. Any block passes when method_7337 is true for the player;
     * otherwise a block passes only if its method_26214 value is zero or more.
     */
    private static boolean isMineableBlock(class_1937 world, class_2338 pos, class_1657 player) {
        class_2680 state = world.method_8320(pos);
        if (player.method_7337()) return true;
        float hardness = state.method_26214(world, pos);
        // Example: 1.5 or 0.0 pass, while -1.0 fails, and the calling dig then stops and tells the
        // player where.
        return hardness >= 0.0f;
    }

    /**
     * Breadth-first removal of the face-connected region of targetBlock from startPos. It stops
     * after maxSize removals or at the first block that fails isMineableBlock, and returns how
     * many were removed; callers have already checked startPos.
     */
    private int performChainMining(class_1937 world, class_1657 player, class_2338 startPos, 
                                   class_1799 stack, int maxSize, class_2248 targetBlock) {
        Queue<class_2338> queue = new ArrayDeque<>();
        // A position enters visited when it is queued, not when it is removed, so each position is
        // queued at most once even if several removed neighbours touch it.
        Set<class_2338> visited = new HashSet<>();
        
        queue.add(startPos);
        visited.add(startPos);
        int destroyed = 0;

        // Both exits matter: the cap can end the loop with positions still queued. With maxSize 64
        // and a 200-block region, exactly 64 are removed.
        while (!queue.isEmpty() && destroyed < maxSize) {
            class_2338 current = queue.poll();
            class_2680 currentState = world.method_8320(current);

            // Each position is re-read when dequeued because the block may have changed since it
            // was queued; a mismatch is skipped without counting.
            if (currentState.method_26204() != targetBlock) continue;
            // One blocked position ends the whole dig, not just that branch, and the player is
            // sent its coordinates.
            if (!isMineableBlock(world, current, player)) {
                player.method_7353(
                        class_2561.method_43469("ironrod.chain_blocked",
                                current.method_10263(), current.method_10264(), current.method_10260()),
                        false
                );
                break;
            }

            // The dig removes blocks itself through method_22352 with false as its flag, including
            // startPos; the break hook then cancels the normal break by returning false.
            world.method_22352(current, false);
            destroyed++;
            if (!player.method_7337()) {
                // Unless method_7337 is true, each removed block costs the held stack one unit
                // through method_7956, whose callback passes the player's method_6058 value to
                // method_20236.
                stack.method_7956(1, player, p -> p.method_20236(p.method_6058()));
            }

            // 检查六个方向的邻居
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        // Keeps only offsets with exactly one nonzero axis: (1,0,0) sums to 1 and
                        // is kept, (1,1,0) sums to 2 and (0,0,0) to 0, so six of the 27 offsets
                        // survive.
                        if (Math.abs(dx) + Math.abs(dy) + Math.abs(dz) != 1) continue;
                        class_2338 next = current.method_10069(dx, dy, dz);
                        if (visited.contains(next)) continue;
                        class_2680 nextState = world.method_8320(next);
                        // Only neighbours holding targetBlock are queued, so the region never
                        // spreads across a different block.
                        if (nextState.method_26204() == targetBlock) {
                            visited.add(next);
                            queue.add(next);
                        }
                    }
                }
            }
        }
        
        return destroyed;
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Hello from example team!");
        InfoTitleManager.loadStyles();

        // The group is registered under id("clouddome_group"), and modifyEntriesEvent below builds
        // its key from the same path, so the two paths must match.
        class_2378.method_10230(class_7923.field_44687, id("clouddome_group"), CLOUDDOME_GROUP);
        class_2378.method_10230(class_7923.field_41178, id("iron_rod"), IRON_ROD);
        class_2378.method_10230(class_7923.field_41175, id("iron_door"), IRON_DOOR);
        // The wrapper shares the registry of IRON_ROD, under the path the block uses in its own
        // registry.
        class_2378.method_10230(class_7923.field_41178, id("iron_door"),
                new class_1747(IRON_DOOR, new class_1792.class_1793()));

        ItemGroupEvents.modifyEntriesEvent(class_5321.method_29179(
                class_7923.field_44687.method_30517(),
                id("clouddome_group")
        )).register(content -> {
            content.method_45421(IRON_ROD);
            content.method_45421(IRON_DOOR);
        });

        // Runs at the start of every server tick and only touches the world returned for
        // class_1937.field_25179; if that lookup gives null, the tick is skipped.
        ServerTickEvents.START_SERVER_TICK.register(server -> {
            class_3218 overworld = server.method_3847(class_1937.field_25179);
            if (overworld == null) return;

            for (class_2338 pos : LOCKED_LAMPS) {
                class_2680 state = overworld.method_8320(pos);
                // Writes only when the block is a class_2453 whose field_11413 is false, so a
                // position already set costs one read and no update. A position holding any other
                // block is left alone and stays in the set.
                if (state.method_26204() instanceof class_2453 && !state.method_11654(class_2453.field_11413)) {
                    // Sets field_11413 to true with flag value 18; because this repeats every
                    // tick, anything that clears it is undone on the next tick.
                    overworld.method_8652(pos, state.method_11657(class_2453.field_11413, true), 18);
                }
            }
        });

        // Returning true lets the normal break go ahead; returning false cancels it.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            class_1799 stack = player.method_6047();
            // Only the stack from method_6047 is checked, and any item of the IronRodItem class
            // triggers the digs.
            if (!(stack.method_7909() instanceof IronRodItem)) {
                return true;
            }

            // method_5715 selects the connected dig. Both handlers remove blocks themselves and
            // always return false, so the normal break never follows.
            if (player.method_5715()) {
                return handleChainMining(world, player, pos, stack);
            }

            return handleFastMining(world, player, pos, stack);
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Every subcommand needs method_9259(2) on the source and changes the static settings
            // for the whole server at once; success returns 1.
            dispatcher.register(class_2170.method_9247("clouddome")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9247("setdepth")
                            .then(class_2170.method_9244("depth", IntegerArgumentType.integer(1, 100))
                                    .executes(context -> {
                                        // Brigadier rejects values outside 1..100 before this
                                        // runs, so ROD_DIG_DEPTH never drops below 1.
                                        int depth = IntegerArgumentType.getInteger(context, "depth");
                                        ROD_DIG_DEPTH = depth;
                                        context.getSource().method_9226(() -> class_2561.method_43469("command.clouddome.setdepth.success", depth), false);
                                        return 1;
                                    })))
                    .then(class_2170.method_9247("setdigmode")
                            .then(class_2170.method_9244("stopAtAir", BoolArgumentType.bool())
                                    .executes(context -> {
                                        boolean stopAtAir = BoolArgumentType.getBool(context, "stopAtAir");
                                        STOP_AT_AIR = stopAtAir;
                                        context.getSource().method_9226(() -> class_2561.method_43469("command.clouddome.setdigmode.success", stopAtAir), false);
                                        return 1;
                                    })))
                    .then(class_2170.method_9247("setdigmaxsize")
                            .then(class_2170.method_9244("mode", StringArgumentType.word())
                                    .then(class_2170.method_9244("size", IntegerArgumentType.integer(1, MAX_DIG_SIZE))
                                            .executes(context -> {
                                                String mode = StringArgumentType.getString(context, "mode");
                                                int size = IntegerArgumentType.getInteger(context, "size");
                                                
                                                // Matching ignores case: "Creative" sets the
                                                // creative cap and "OTHER" sets the other one. Any
                                                // other word leaves both caps unchanged, reports the
                                                // word and returns 0.
                                                if (mode.equalsIgnoreCase("creative")) {
                                                    CREATIVE_DIG_MAX_SIZE = size;
                                                    context.getSource().method_9226(() -> class_2561.method_43469("command.clouddome.setdigmaxsize.creative", size), false);
                                                } else if (mode.equalsIgnoreCase("other")) {
                                                    SURVIVAL_DIG_MAX_SIZE = size;
                                                    context.getSource().method_9226(() -> class_2561.method_43469("command.clouddome.setdigmaxsize.other", size), false);
                                                } else {
                                                    context.getSource().method_9226(() -> class_2561.method_43469("command.clouddome.setdigmaxsize.invalid", mode), false);
                                                    return 0;
                                                }
                                                return 1;
                                            }))))
                    .then(class_2170.method_9247("strongmode")
                            .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                                    .executes(context -> {
                                        boolean enabled = BoolArgumentType.getBool(context, "enabled");
                                        STRONG_MODE = enabled;
                                        context.getSource().method_9226(() -> class_2561.method_43469("command.clouddome.strongmode", enabled), false);
                                        return 1;
                                    }))));

            // /twr moves each selected player so that their offset from the start point is kept
            // relative to the end point.
            dispatcher.register(class_2170.method_9247("twr")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("entity", class_2186.method_9308())
                            .then(class_2170.method_9244("stx", DoubleArgumentType.doubleArg())
                                    .then(class_2170.method_9244("sty", DoubleArgumentType.doubleArg())
                                            .then(class_2170.method_9244("stz", DoubleArgumentType.doubleArg())
                                                    .then(class_2170.method_9244("edx", DoubleArgumentType.doubleArg())
                                                            .then(class_2170.method_9244("edy", DoubleArgumentType.doubleArg())
                                                                    .then(class_2170.method_9244("edz", DoubleArgumentType.doubleArg())
                                                                            .executes(context -> {
                                                                                class_2168 source = context.getSource();
                                                                                // The selector resolves to a collection of
                                                                                // class_3222; count is its size, taken before the
                                                                                // loop and reported afterwards.
                                                                                Collection<? extends class_3222> targets = class_2186.method_9312(context, "entity");
                                                                                double stx = DoubleArgumentType.getDouble(context, "stx");
                                                                                double sty = DoubleArgumentType.getDouble(context, "sty");
                                                                                double stz = DoubleArgumentType.getDouble(context, "stz");
                                                                                double edx = DoubleArgumentType.getDouble(context, "edx");
                                                                                double edy = DoubleArgumentType.getDouble(context, "edy");
                                                                                double edz = DoubleArgumentType.getDouble(context, "edz");

                                                                                int count = targets.size();
                                                                                for (class_3222 target : targets) {
                                                                                    class_243 pos = target.method_19538();
                                                                                    // Example: start (0,64,0), end (100,70,-20) and a
                                                                                    // player at (3,65,2) gives (103,71,-18). When start
                                                                                    // and end are equal, the player stays put.
                                                                                    double finalX = edx + (pos.field_1352 - stx);
                                                                                    double finalY = edy + (pos.field_1351 - sty);
                                                                                    double finalZ = edz + (pos.field_1350 - stz);
                                                                                    // Each target gets the same shift through
                                                                                    // method_20620, so the selected players keep their
                                                                                    // spacing relative to each other.
                                                                                    target.method_20620(finalX, finalY, finalZ);
                                                                                }

                                                                                source.method_9226(() -> class_2561.method_43469("command.twr.success", count), false);
                                                                                return 1;
                                                                            })))))))));
        });

        // Further command setup is delegated to InfoTitleCommand, outside the registration
        // callback above.
        InfoTitleCommand.register();
    }

    /**
     * Removes the clicked block, then walks in a straight line along the axis nearest the player's
     * method_5720 vector, removing up to ROD_DIG_DEPTH blocks in total, and reports the count.
     * Always returns false.
     */
    private boolean handleFastMining(class_1937 world, class_1657 player, class_2338 pos, class_1799 stack) {
        class_243 dir = player.method_5720();
        
        double absX = Math.abs(dir.field_1352);
        double absY = Math.abs(dir.field_1351);
        double absZ = Math.abs(dir.field_1350);
        
        int dx = 0, dy = 0, dz = 0;
        // Ties go to X, then Y. For a vector (0.6,-0.6,0.5), absX and absY are both 0.6, so the
        // walk steps along +X. Only the sign of the winning component is kept, giving a unit step.
        if (absX >= absY && absX >= absZ) {
            // A zero component yields -1 here, which can only happen when every component is zero.
            dx = dir.field_1352 > 0 ? 1 : -1;
        } else if (absY >= absX && absY >= absZ) {
            dy = dir.field_1351 > 0 ? 1 : -1;
        } else {
            dz = dir.field_1350 > 0 ? 1 : -1;
        }

        class_2680 currentState = world.method_8320(pos);
        // An empty clicked position returns false with no message and no count.
        if (currentState.method_26215()) return false;
        if (!isMineableBlock(world, pos, player)) {
            player.method_7353(
                    class_2561.method_43469("ironrod.blocked",
                            pos.method_10263(), pos.method_10264(), pos.method_10260()),
                    false
            );
            return false;
        }

        // The clicked block is removed and charged before the loop, so destroyed starts at 1 and
        // the loop starts at i = 1.
        world.method_22352(pos, false);
        if (!player.method_7337()) {
            stack.method_7956(1, player, p -> p.method_20236(p.method_6058()));
        }

        class_2338 current = pos;
        int destroyed = 1;

        // Example: with ROD_DIG_DEPTH 20 the loop checks 19 further positions, so at most 20
        // blocks go in one swing.
        for (int i = 1; i < ROD_DIG_DEPTH; i++) {
            current = current.method_10069(dx, dy, dz);
            class_2680 targetState = world.method_8320(current);

            // With STOP_AT_AIR off, an empty position is skipped but i still advances, so gaps
            // count toward the depth but not toward destroyed.
            if (targetState.method_26215()) {
                if (STOP_AT_AIR) break;
                continue;
            }
            // A failing block ends the walk; blocks already removed stay removed, and the final
            // message still counts them.
            if (!isMineableBlock(world, current, player)) {
                player.method_7353(
                        class_2561.method_43469("ironrod.blocked",
                                current.method_10263(), current.method_10264(), current.method_10260()),
                        false
                );
                break;
            }

            world.method_22352(current, false);
            if (!player.method_7337()) {
                stack.method_7956(1, player, p -> p.method_20236(p.method_6058()));
            }
            destroyed++;
        }

        player.method_7353(class_2561.method_43469("ironrod.dig_complete", destroyed), false);
        return false;
    }

    /**
     * Sneak path. It validates the clicked block and lets the strong dig take over when
     * STRONG_MODE is on and the area qualifies. Otherwise it removes the connected region of the
     * clicked block's type through performChainMining and reports whether the cap was hit.
     */
    private boolean handleChainMining(class_1937 world, class_1657 player, class_2338 pos, class_1799 stack) {
        class_2680 startState = world.method_8320(pos);
        if (startState.method_26215()) return false;
        if (!isMineableBlock(world, pos, player)) {
            player.method_7353(
                    class_2561.method_43469("ironrod.blocked",
                            pos.method_10263(), pos.method_10264(), pos.method_10260()),
                    false
            );
            return false;
        }

        // 强力连锁挖掘模式
        if (STRONG_MODE) {
            // True means the strong dig ran and sent its own message. False means its checks
            // rejected the area, and the ordinary chain dig below runs instead.
            if (handleStrongChainMining(world, player, pos, stack)) {
                return false;
            }
        }

        // The cap follows the player's method_7337 value at the moment of the break.
        int maxSize = player.method_7337() ? CREATIVE_DIG_MAX_SIZE : SURVIVAL_DIG_MAX_SIZE;
        int destroyed = performChainMining(world, player, pos, stack, maxSize, startState.method_26204());

        // The max message is sent whenever the count reaches the cap, even if the region held
        // exactly maxSize blocks.
        if (destroyed >= maxSize) {
            player.method_7353(class_2561.method_43469("ironrod.chain_max", maxSize), false);
        } else {
            player.method_7353(class_2561.method_43469("ironrod.chain_complete", destroyed), false);
        }
        return false;
    }

    /**
     * Decides whether the area around the clicked block is dense enough in weighted blocks and, if
     * so, removes a connected mix of blocks from getVillageBlockList up to the cap. Returns true
     * only when that removal ran; every rejection returns false before any block changes.
     */
    private boolean handleStrongChainMining(class_1937 world, class_1657 player, class_2338 startPos, class_1799 stack) {
        int maxSize = player.method_7337() ? CREATIVE_DIG_MAX_SIZE : SURVIVAL_DIG_MAX_SIZE;
        int scanRadius = 2;
        
        Map<class_2338, class_2248> foundBlocks = new HashMap<>();
        int totalBlocks = 0;
        int villageScore = 0;
        
        // Scans the 5x5x5 cube centred on startPos (radius 2, 125 positions), counting non-empty
        // positions and summing their weights; the clicked block is included.
        for (int dx = -scanRadius; dx <= scanRadius; dx++) {
            for (int dy = -scanRadius; dy <= scanRadius; dy++) {
                for (int dz = -scanRadius; dz <= scanRadius; dz++) {
                    class_2338 checkPos = startPos.method_10069(dx, dy, dz);
                    class_2680 state = world.method_8320(checkPos);
                    class_2248 block = state.method_26204();
                    if (!state.method_26215()) {
                        foundBlocks.put(checkPos, block);
                        totalBlocks++;
                        villageScore += getVillageBlockWeight(block);
                    }
                }
            }
        }
        
        // 检查核心结构
        boolean hasCoreStructure = foundBlocks.values().stream()
                .anyMatch(b -> isPlank(b) || isLog(b) || isStoneBrick(b) || isBrick(b));
        
        // Example: 5 isPlank blocks score 25 and satisfy the core check, so with 10 more non-empty
        // positions of weight 0 (15 in all) the area passes. 20 isGlass blocks score 40 but fail
        // for lack of a core block.
        if (totalBlocks < 15 || villageScore < 25 || !hasCoreStructure) {
            return false;
        }

        Set<class_2248> villageBlocks = new HashSet<>(getVillageBlockList());
        // The clicked block must itself be in the set, so a qualifying area is still rejected when
        // the player breaks a block with zero weight.
        if (!villageBlocks.contains(world.method_8320(startPos).method_26204())) return false;
        
        Queue<class_2338> queue = new ArrayDeque<>();
        Set<class_2338> visited = new HashSet<>();
        
        queue.add(startPos);
        visited.add(startPos);
        int destroyed = 0;

        // Same breadth-first pattern as performChainMining, but any listed block qualifies, so the
        // walk crosses from one listed type to another.
        while (!queue.isEmpty() && destroyed < maxSize) {
            class_2338 current = queue.poll();
            class_2680 currentState = world.method_8320(current);
            class_2248 currentBlock = currentState.method_26204();

            if (!villageBlocks.contains(currentBlock)) continue;
            if (!isMineableBlock(world, current, player)) {
                player.method_7353(
                        class_2561.method_43469("ironrod.strong_blocked",
                                current.method_10263(), current.method_10264(), current.method_10260()),
                        false
                );
                // As in the ordinary dig, one blocked position ends the whole walk, and true is
                // still returned, so the ordinary dig does not start afterwards.
                break;
            }

            world.method_22352(current, false);
            destroyed++;
            if (!player.method_7337()) {
                stack.method_7956(1, player, p -> p.method_20236(p.method_6058()));
            }

            // 检查六个方向的邻居
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (Math.abs(dx) + Math.abs(dy) + Math.abs(dz) != 1) continue;
                        class_2338 next = current.method_10069(dx, dy, dz);
                        if (visited.contains(next)) continue;
                        class_2680 nextState = world.method_8320(next);
                        if (villageBlocks.contains(nextState.method_26204())) {
                            visited.add(next);
                            queue.add(next);
                        }
                    }
                }
            }
        }

        if (destroyed >= maxSize) {
            player.method_7353(class_2561.method_43469("ironrod.strong_max", maxSize), false);
        } else {
            player.method_7353(class_2561.method_43469("ironrod.strong_complete", destroyed), false);
        }
        
        // True even when the walk stopped early; this tells handleChainMining not to run its own
        // dig.
        return true;
    }

    /**
     * Builds an identifier in this mod's namespace: id("iron_rod") has namespace clouddome and
     * path iron_rod.
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }
}
