// Minecraft stand-in: MobEntity (class_1308), the parent of every mob.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private boolean canPickUpLoot;

    protected class_1308(class_1937 world, String name, float health) {
        super(world, name, health);
    }

    public void method_5977(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }
}
