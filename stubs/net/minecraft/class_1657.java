// Minecraft stand-in: PlayerEntity (class_1657), with its own tick (method_5773), the mixin target.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(class_1937 world) {
        super(world, "player", 20.0F);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        method_37908().print((overlay ? "overlay: " : "chat: ") + message);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}
