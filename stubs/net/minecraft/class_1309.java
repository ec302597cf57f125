package net.minecraft;

import com.lansavik.pickablepets.mixins.LivingEntityMixin;

/**
 * Stand-in for Minecraft's LivingEntity: health, age, sleep and the render fields that src/ sets. It extends
 * LivingEntityMixin, which is how the mixin's method_5650 reaches every living entity here, as Fabric's merge does.
 */
public class class_1309 extends LivingEntityMixin {
    public int field_6213;
    public float field_6283, field_6220, field_6241, field_6259, field_6211, field_6249, field_6251;
    private float health = 20.0F;
    public int age;
    private class_2338 sleepingPos;

    public class_1309(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    public float getHealth() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    /**
     * Always 20 here, where the game reads the max health attribute.
     */
    public float method_6063() {
        return 20.0F;
    }

    /**
     * Any living entity with a negative age counts as a baby here, while the game's LivingEntity
     * always answers false.
     */
    public boolean method_6109() {
        return age < 0;
    }

    public boolean method_6113() {
        return sleepingPos != null;
    }

    public void method_18403(class_2338 pos) {
        sleepingPos = pos;
    }

    public void method_6125(float speed) {
    }

    public float method_6017() {
        return 1.0F;
    }

    @Override
    protected void saveAdditional(class_2487 tag) {
        tag.putFloat("Health", health);
        tag.method_10575("DeathTime", (short) field_6213);
        tag.method_10569("Age", age);
    }

    @Override
    protected void loadAdditional(class_2487 tag) {
        // The saved health is taken as is, without the clamp that the game applies through
        // setHealth.
        if (tag.method_10545("Health")) health = tag.getFloat("Health");
        field_6213 = tag.method_10550("DeathTime");
        age = tag.method_10550("Age");
    }
}
