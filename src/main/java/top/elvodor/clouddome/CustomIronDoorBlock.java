/*
 * Hands the given settings and the fixed class_8177.field_42819 to the class_2323 constructor, and
 * adds no behaviour of its own.
 */
package top.elvodor.clouddome;

import net.minecraft.class_2323;
import net.minecraft.class_4970;
import net.minecraft.class_8177;

public class CustomIronDoorBlock extends class_2323 {
    public CustomIronDoorBlock(class_4970.class_2251 settings) {
        super(settings, class_8177.field_42819);
    }
}
