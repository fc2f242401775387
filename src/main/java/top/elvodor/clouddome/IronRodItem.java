/*
 * Defines a tool item with a durability of 2500 that mines every block except
 * class_2246.field_9987 at one flat speed. Its block, entity and attack actions run only on the
 * server side, where world.field_9236 is false. Using it on a block reports that block's state to
 * the player. On class_2453 blocks it also flips field_11413 and updates CloudDome.LOCKED_LAMPS to
 * match. Using it on an entity spawns a copy for creative players, and hitting a living target
 * sets its health to zero, which costs survival players some of their own health.
 */
package top.elvodor.clouddome;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2453;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;

public class IronRodItem extends class_1792 {
    public IronRodItem(class_1792.class_1793 settings) {
        // The 2500 is applied inside the constructor, so every instance gets it whatever settings
        // the caller passes.
        super(settings.method_7895(2500));
    }

    /**
     * The title line is always added. The detailed lines follow only while
     * class_437.method_25442() returns true.
     */
    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        tooltip.add(class_2561.method_43471("tooltip.clouddome.iron_rod"));
        tooltip.add(class_2561.method_43471("tooltip.clouddome.iron_rod.shift.title")
                .method_27692(class_124.field_1080));
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43471("tooltip.clouddome.iron_rod.shift.copy")
                    .method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("tooltip.clouddome.iron_rod.shift.kill")
                    .method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("tooltip.clouddome.iron_rod.shift.switch")
                    .method_27692(class_124.field_1080));
            // CloudDome.ROD_DIG_DEPTH is passed as a format argument, so the translated text shows
            // the constant's current value.
            tooltip.add(class_2561.method_43469("tooltip.clouddome.iron_rod.shift.dig", CloudDome.ROD_DIG_DEPTH)
                    .method_27692(class_124.field_1080));
            // The two sizes are passed in order, survival first and creative second, and the
            // translation must use them in that order.
            tooltip.add(class_2561.method_43469("tooltip.clouddome.iron_rod.shift.chain",
                            CloudDome.SURVIVAL_DIG_MAX_SIZE, CloudDome.CREATIVE_DIG_MAX_SIZE)
                    .method_27692(class_124.field_1080));
            // This last line uses field_1063 formatting, unlike the field_1080 used for the
            // others.
            tooltip.add(class_2561.method_43471("tooltip.clouddome.iron_rod.shift.unlock")
                    .method_27692(class_124.field_1063));
        }
    }

    /**
     * Returns 0 for class_2246.field_9987, so mining makes no progress on it. Every other block
     * gets a flat 8.0.
     */
    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        if (state.method_26204() == class_2246.field_9987) return 0;
        return 8.0f;
    }

    public boolean isSuitableFor(class_1799 stack, class_2680 state) {
        return state.method_26204() != class_2246.field_9987;
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // Durability is charged only on the server, and only when the miner is a class_1657. The
        // pattern binds that miner to player.
        if (!world.field_9236 && miner instanceof class_1657 player) {
            // Creative players and field_9987 blocks cost nothing. The callback calls method_20236
            // on the player with its method_6058 value.
            if (!player.method_7337() && state.method_26204() != class_2246.field_9987) {
                stack.method_7956(1, player, p -> p.method_20236(p.method_6058()));
            }
        }
        // Returns true whether or not any durability was charged.
        return true;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        class_1657 player = context.method_8036();

        // The whole interaction, including the cost, needs the server side and a non-null player.
        // Otherwise it still returns success but has no effect.
        if (!world.field_9236 && player != null) {
            if (!player.method_7337()) {
                // Every use by a non-creative player costs 1 durability, even when the block is
                // not a class_2453.
                context.method_8041().method_7956(1, player, p -> p.method_20236(p.method_6058()));
            }

            // The state's toString() is sent for any block, not only class_2453.
            player.method_7353(class_2561.method_43469("ironrod.state", state.toString()), false);

            if (state.method_26204() instanceof class_2453) {
                // isLit holds the value before the flip, so false here means the property has just
                // been set to true.
                boolean isLit = state.method_11654(class_2453.field_11413);
                world.method_8652(pos, state.method_11657(class_2453.field_11413, !isLit), 18);
                if (!isLit) {
                    // LOCKED_LAMPS gains the position on a false-to-true flip and loses it on a
                    // true-to-false flip. The set therefore follows the property as this rod sets
                    // it, and method_10062 supplies the position that is stored.
                    CloudDome.LOCKED_LAMPS.add(pos.method_10062());
                    player.method_7353(class_2561.method_43471("ironrod.lock"), false);
                } else {
                    CloudDome.LOCKED_LAMPS.remove(pos.method_10062());
                    player.method_7353(class_2561.method_43471("ironrod.unlock"), false);
                }
            }
        }
        // Returns field_5812 on both sides, including when nothing was done.
        return class_1269.field_5812;
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 player, class_1309 entity, class_1268 hand) {
        class_1937 world = player.method_37908();
        // Copying is creative-only. Survival players get a failure message and field_5814.
        if (!world.field_9236) {
            if (!player.method_7337()) {
                player.method_7353(class_2561.method_43471("ironrod.copy.fail"), false);
                return class_1269.field_5814;
            }
            // A fresh entity of the same type is made. If method_5883 returns null, nothing spawns
            // and no message is sent, but the method still returns success.
            class_1297 newEntity = entity.method_5864().method_5883(world);
            if (newEntity != null) {
                if (newEntity instanceof class_1309 newLiving) {
                    // Only health is carried over to living copies. The new entity starts
                    // otherwise from its type's defaults.
                    newLiving.method_6033(entity.method_6032());
                }
                // The copy keeps the source's height and rotation but is offset by 1.5 on the
                // first and third coordinates.
                newEntity.method_5808(entity.method_23317() + 1.5, entity.method_23318(), entity.method_23321() + 1.5, entity.method_36454(), entity.method_36455());
                world.method_8649(newEntity);
                player.method_7353(class_2561.method_43469("ironrod.copy",
                        entity.method_5477().getString(), entity.method_6032()), false);
            }
        }
        return class_1269.field_5812;
    }

    /**
     * Attacks by non-player entities and calls on the client fall through to true without any
     * effect.
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        class_1937 world = target.method_37908();
        if (!world.field_9236 && attacker instanceof class_1657 player) {
            // In creative the kill is free. The sound plays, health is set to 0, and the player is
            // told.
            if (player.method_7337()) {
                world.method_8396(null, target.method_24515(), class_3417.field_14785, class_3419.field_15248, 1.0f, 1.0f);
                target.method_6033(0);
                player.method_7353(class_2561.method_43469("ironrod.kill.creative", target.method_5477().getString()), false);
                return true;
            } else {
                float targetHealth = target.method_6032();
                // Cost is floor(health × 19 / 500), with a minimum of 1. For example, 20 health
                // gives floor(0.76) = 0, which is raised to 1, and 500 health gives 19.
                int cost = (int) Math.floor(targetHealth * 19.0 / 500.0);
                if (cost < 1) cost = 1;
                // A player whose health is at or below the cost is refused. The target is left
                // untouched and false is returned.
                if (player.method_6032() <= cost) {
                    player.method_7353(class_2561.method_43469("ironrod.kill.fail", target.method_5477().getString()), false);
                    return false;
                }
                // The cost is applied as damage from the player's own damage sources before the
                // target's health is zeroed.
                player.method_5643(player.method_48923().method_48831(), cost);
                world.method_8396(null, target.method_24515(), class_3417.field_14785, class_3419.field_15248, 1.0f, 1.0f);
                target.method_6033(0);
                player.method_7353(class_2561.method_43469("ironrod.kill", target.method_5477().getString(), cost), false);
            }
        }
        // Client-side calls and non-player attackers also reach this point.
        return true;
    }
}
