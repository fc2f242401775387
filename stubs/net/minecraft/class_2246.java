// Stand-in for Minecraft's Blocks (host): each block the mod names, registered under its id.
// Hardness: 1.5 for plain blocks, 0 for air, -1 (unbreakable) for bedrock; nothing else of a block is modelled.
package net.minecraft;

/**
 * Vanilla hardness differs for many of these: 2.0 for wooden planks, logs, stairs, slabs and
 * fences, cobblestone, mossy cobblestone and bricks; 3.0 for wooden doors; 0.8 for wool and
 * sandstone; 0.5 for dirt; 0.3 for glass and panes; 0.2 for beds.
 */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_9987 = register("bedrock", new class_2248(class_4970.class_2251.method_9637().method_9629(-1.0F, 3600000.0F)));
    public static final class_2248 field_10524 = register("redstone_lamp", new class_2453(class_4970.class_2251.method_9637().method_9629(0.3F, 0.3F)));
    // planks
    public static final class_2248
            field_10161 = register("oak_planks"),
            field_9975 = register("spruce_planks"),
            field_10148 = register("birch_planks"),
            field_10334 = register("jungle_planks"),
            field_10218 = register("acacia_planks"),
            field_10075 = register("dark_oak_planks"),
            field_37577 = register("mangrove_planks");
    // logs
    public static final class_2248
            field_10431 = register("oak_log"),
            field_10037 = register("spruce_log"),
            field_10511 = register("birch_log"),
            field_10306 = register("jungle_log"),
            field_10533 = register("acacia_log"),
            field_10010 = register("dark_oak_log"),
            field_37545 = register("mangrove_log");
    // stone bricks and bricks
    public static final class_2248
            field_10056 = register("stone_bricks"),
            field_10065 = register("mossy_stone_bricks"),
            field_10416 = register("cracked_stone_bricks"),
            field_10552 = register("chiseled_stone_bricks"),
            field_10104 = register("bricks");
    // stairs
    public static final class_2248
            field_10563 = register("oak_stairs"),
            field_10569 = register("spruce_stairs"),
            field_10408 = register("birch_stairs"),
            field_10122 = register("jungle_stairs"),
            field_10256 = register("acacia_stairs"),
            field_10616 = register("dark_oak_stairs"),
            field_10392 = register("stone_brick_stairs"),
            field_10089 = register("brick_stairs");
    // slabs
    public static final class_2248
            field_10119 = register("oak_slab"),
            field_10071 = register("spruce_slab"),
            field_10257 = register("birch_slab"),
            field_10617 = register("jungle_slab"),
            field_10031 = register("acacia_slab"),
            field_10500 = register("dark_oak_slab"),
            field_10131 = register("stone_brick_slab"),
            field_10191 = register("brick_slab");
    // fences
    public static final class_2248
            field_10620 = register("oak_fence"),
            field_10020 = register("spruce_fence"),
            field_10299 = register("birch_fence"),
            field_10319 = register("jungle_fence"),
            field_10144 = register("acacia_fence"),
            field_10132 = register("dark_oak_fence");
    // doors
    public static final class_2248
            field_10149 = register("oak_door"),
            field_10521 = register("spruce_door"),
            field_10352 = register("birch_door"),
            field_10627 = register("jungle_door"),
            field_10232 = register("acacia_door"),
            field_10403 = register("dark_oak_door");
    // glass
    public static final class_2248
            field_10033 = register("glass"),
            field_10087 = register("white_stained_glass"),
            field_10227 = register("orange_stained_glass"),
            field_10574 = register("magenta_stained_glass"),
            field_10271 = register("light_blue_stained_glass"),
            field_10049 = register("yellow_stained_glass"),
            field_10157 = register("lime_stained_glass"),
            field_10317 = register("pink_stained_glass"),
            field_10555 = register("gray_stained_glass"),
            field_9996 = register("light_gray_stained_glass"),
            field_10248 = register("cyan_stained_glass"),
            field_10399 = register("purple_stained_glass"),
            field_10060 = register("blue_stained_glass"),
            field_10073 = register("brown_stained_glass"),
            field_10357 = register("green_stained_glass"),
            field_10272 = register("red_stained_glass"),
            field_9997 = register("black_stained_glass");
    // glass panes
    public static final class_2248
            field_10285 = register("glass_pane"),
            field_9991 = register("white_stained_glass_pane"),
            field_10496 = register("orange_stained_glass_pane"),
            field_10469 = register("magenta_stained_glass_pane"),
            field_10193 = register("light_blue_stained_glass_pane"),
            field_10578 = register("yellow_stained_glass_pane"),
            field_10305 = register("lime_stained_glass_pane"),
            field_10565 = register("pink_stained_glass_pane"),
            field_10077 = register("gray_stained_glass_pane"),
            field_10129 = register("light_gray_stained_glass_pane"),
            field_10355 = register("cyan_stained_glass_pane"),
            field_10152 = register("purple_stained_glass_pane"),
            field_9982 = register("blue_stained_glass_pane"),
            field_10163 = register("brown_stained_glass_pane"),
            field_10419 = register("green_stained_glass_pane"),
            field_10118 = register("red_stained_glass_pane"),
            field_10070 = register("black_stained_glass_pane");
    // wool
    public static final class_2248
            field_10446 = register("white_wool"),
            field_10095 = register("orange_wool"),
            field_10215 = register("magenta_wool"),
            field_10294 = register("light_blue_wool"),
            field_10490 = register("yellow_wool"),
            field_10028 = register("lime_wool"),
            field_10459 = register("pink_wool"),
            field_10423 = register("gray_wool"),
            field_10222 = register("light_gray_wool"),
            field_10619 = register("cyan_wool"),
            field_10259 = register("purple_wool"),
            field_10514 = register("blue_wool"),
            field_10113 = register("brown_wool"),
            field_10170 = register("green_wool"),
            field_10314 = register("red_wool"),
            field_10146 = register("black_wool");
    // beds
    public static final class_2248
            field_10120 = register("white_bed"),
            field_10410 = register("orange_bed"),
            field_10230 = register("magenta_bed"),
            field_10621 = register("light_blue_bed"),
            field_10356 = register("yellow_bed"),
            field_10180 = register("lime_bed"),
            field_10610 = register("pink_bed"),
            field_10141 = register("gray_bed"),
            field_10326 = register("light_gray_bed"),
            field_10109 = register("cyan_bed"),
            field_10019 = register("purple_bed"),
            field_10527 = register("blue_bed"),
            field_10288 = register("brown_bed"),
            field_10561 = register("green_bed"),
            field_10069 = register("red_bed"),
            field_10461 = register("black_bed");
    // cobblestone and sandstone
    public static final class_2248
            field_10445 = register("cobblestone"),
            field_9989 = register("mossy_cobblestone"),
            field_9979 = register("sandstone"),
            field_10292 = register("chiseled_sandstone"),
            field_10361 = register("cut_sandstone");
    // terrain
    public static final class_2248
            field_10340 = register("stone"),
            field_10566 = register("dirt");

    /**
     * Every block made here is a plain block with hardness 1.5 and blast resistance 6.0, where
     * vanilla uses separate stairs, slab, fence, door, bed and pane classes with their own states
     * and shapes.
     */
    private static class_2248 register(String id) {
        return register(id, new class_2248(class_4970.class_2251.method_9637().method_9629(1.5F, 6.0F)));
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", id), block);
    }
}
