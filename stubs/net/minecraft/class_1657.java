// Stand-in for Minecraft's PlayerEntity (host): a name, creative or survival, and the chat lines sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    private static final class_1299<class_1657> PLAYER = new class_1299<>("player", (type, world) -> null);
    private final String name;
    public boolean creative;
    public final List<class_2561> messages = new ArrayList<>();

    protected class_1657(class_1937 world, String name) {
        super(PLAYER, world);
        this.name = name;
    }

    public boolean method_7337() {
        return creative;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }
}
