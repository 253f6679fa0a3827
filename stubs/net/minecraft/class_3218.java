// Minecraft stand-in: ServerWorld (class_3218), the world of the server side.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    public void method_65096(class_2394 particle, double x, double y, double z, int count, double deltaX,
            double deltaY, double deltaZ, double speed) {
        print(count + " particles " + particle + " at " + new class_243(x, y, z));
    }
}
