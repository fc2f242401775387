// Stand-in for Minecraft's Item (host): settings and the overridable hooks the host calls, with vanilla's defaults.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    /** Each block's item, filled as block items are made. */
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    private final int maxDamage;

    public class_1792(class_1793 settings) {
        maxDamage = settings.maxDamage;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public int method_7841() {
        return maxDamage;
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    public float method_7865(class_1799 stack, class_2680 state) {
        return 1.0F;
    }

    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        return false;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    public static class class_1793 {
        private int maxDamage;

        /** The stack size is not modelled: a stack here is one item. */
        public class_1793 method_7889(int maxCount) {
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
