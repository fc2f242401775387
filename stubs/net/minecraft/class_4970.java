// Stand-in for Minecraft's AbstractBlock (host): a block's settings; only hardness is modelled.
package net.minecraft;

public abstract class class_4970 {
    protected final float hardness;

    protected class_4970(class_2251 settings) {
        hardness = settings.hardness;
    }

    public static class class_2251 {
        private float hardness;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            return this;
        }

        /** Rendering only: not modelled here. */
        public class_2251 method_22488() {
            return this;
        }

        /** Drops only: not modelled here. */
        public class_2251 method_29292() {
            return this;
        }
    }
}
