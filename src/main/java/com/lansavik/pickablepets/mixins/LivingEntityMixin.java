/*
 * Overrides method_5650 on class_1309 so that, after the normal removal, a field_26998 removal in
 * a level whose field_9236 is false marks the cached pet dead.
 */
package com.lansavik.pickablepets.mixins;

import com.lansavik.pickablepets.utils.CachedPets;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {
    public LivingEntityMixin(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    public void method_5650(class_1297.class_5529 removalReason) {
        super.method_5650(removalReason);

        if(!field_6002.field_9236 && removalReason == class_1297.class_5529.field_26998) {
            // The updated entry then goes to every player in the level, so their cached copy shows
            // the pet dead.
            CachedPets.killPet(this.method_5667());
            CachedPets.sendPetsToPlayers(field_6002, this.method_5667());
        }
    }
}
