// Minecraft stand-in: ArrowEntity (class_1667), shot from its owner's eye, with the effects it carries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1667 extends class_1676 {
    public final List<class_1293> effects = new ArrayList<>();

    /** A null owner leaves the arrow where the caller puts it. */
    public class_1667(class_1937 world, class_1309 owner, class_1799 stack, class_1799 shotFrom) {
        super(world, "arrow");
        if (owner != null) {
            method_7432(owner);
            method_33574(owner.method_33571().method_1031(0, -0.1, 0));
        }
    }

    public void method_7463(class_1293 effect) {
        effects.add(effect);
    }
}
