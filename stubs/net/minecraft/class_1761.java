// Stand-in for Minecraft's ItemGroup (host): a creative tab and its entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    /** Filled by the host from the group's modify-entries event. */
    public final List<class_1799> entries = new ArrayList<>();

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    /** The tab's title and icon are only drawn by the creative screen, which is not modelled. */
    public static class class_7913 {
        public class_7913 method_47321(class_2561 displayName) {
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761();
        }
    }
}
