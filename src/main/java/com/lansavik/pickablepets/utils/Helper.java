/*
 * Turns an owned pet into a pet item stack on the server, draws a cached pet entity at a given yaw
 * and scale, and asks the server to convert outdated pet stacks. Pickup checks ownership first,
 * then isPickable applies the config rules in a fixed order. Only when the stack fits in the
 * inventory is XP charged and the pet cached, flagged as in an item, broadcast and removed.
 */
package com.lansavik.pickablepets.utils;

import com.lansavik.pickablepets.PPRegistry;
import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.items.PetItem;
import com.lansavik.pickablepets.network.ConvertPacket;

import net.minecraft.class_1160;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_6025;
import net.minecraft.class_898;

public class Helper {
    public static void Pickup(class_1309 livingEntity, class_1309 playerEntity) {
        // The caller must pass a class_6025 entity, since it is cast without a check.
        if(!(playerEntity instanceof class_3222 player)) return;

        class_6025 ownedEntity = (class_6025) livingEntity;

        // A null method_35057, or a method_6139 other than the player's UUID, refuses silently
        // with no message.
        if (ownedEntity.method_35057() == null) {
            return;
        }

        if (!ownedEntity.method_6139().equals(player.method_5667())) {
            return;
        }

        // isPickable comes last; it only checks, and the XP cost is charged below once the stack fits.
        if (!isPickable(livingEntity, player)){
            return;
        }

        class_1799 itemStack = new class_1799(PPRegistry.PET_ITEM.get());

        class_2487 compoundTag = itemStack.method_7911("pet_info");

        livingEntity.method_5647(compoundTag);

        // pet_type holds the type id that addOldPet later looks up to rebuild the entity.
        compoundTag.method_10582("pet_type", class_1299.method_5890(livingEntity.method_5864()).toString());

        if (livingEntity.method_16914()) {
            itemStack.method_7977(livingEntity.method_5476());
        } else {
            // An unnamed pet gets a key built from the type id; for example, id a:b gives
            // entity.a.b.
            compoundTag.method_10582("pet_default_name", "entity." + compoundTag.method_10558("pet_type").replace(':', '.'));
        }

        // Stamping VERSION here keeps getItemRender and convertOldPet from sending fresh stacks
        // for conversion.
        compoundTag.method_10569("VERSION", PetItem.VERSION);

        // Charge, cache, flag and broadcast happen only if the stack fit. Removal uses field_26999, not
        // field_26998, so LivingEntityMixin doesn't mark the pet dead.
        if(player.method_7270(itemStack)) {
            player.method_7316(-PickablePets.CONFIG.PickupCost);
            CachedPets.addPet(livingEntity);
            CachedPets.setPetItem(livingEntity.method_5667(), true);
            CachedPets.sendPetsToPlayers(playerEntity.field_6002, livingEntity.method_5667());
            livingEntity.method_5650(class_1297.class_5529.field_26999);
            player.method_5783(class_3417.field_14815, 1.0F, player.method_6017());
        }

    }

    private static boolean isPickable(class_1309 livingEntity, class_1657 playerEntity) {
        if (PickablePets.CONFIG.BlacklistedPets.contains(class_1299.method_5890(livingEntity.method_5864()).toString())) {
            playerEntity.method_7353(class_2561.method_43471("message.pickablepets.blacklist"), true);
            return false;
        }

        // A limit of 0 or less turns the count off. Reaching the limit refuses with no message;
        // for example, a limit of 3 with three pet stacks.
        if (PickablePets.CONFIG.MaxPetsInInventory > 0) {
            int amt = countSlotMatchingItem(playerEntity);
            if (amt >= PickablePets.CONFIG.MaxPetsInInventory) {
                return false;
            }
        }

        if (!livingEntity.method_5805()) {
            playerEntity.method_7353(class_2561.method_43471("message.pickablepets.dead"), true);
            return false;
        }

        if (livingEntity.method_6109() && PickablePets.CONFIG.OnlyAdults) {
            playerEntity.method_7353(class_2561.method_43471("message.pickablepets.baby"), true);
            return false;
        }

        if (livingEntity.method_6113()) {
            playerEntity.method_7353(class_2561.method_43471("message.pickablepets.sleep"), true);
            return false;
        }

        // A distance equal to PickupDistance still passes; only a greater one refuses.
        if (playerEntity.method_5739(livingEntity) > PickablePets.CONFIG.PickupDistance) {
            playerEntity.method_7353(class_2561.method_43471("message.pickablepets.far"), true);
            return false;
        }

        // Players with method_7337 true skip this check but are still charged by method_7316 in Pickup.
        if (!playerEntity.method_7337() && playerEntity.field_7520 < PickablePets.CONFIG.PickupCost) {
            // For example, with a cost of 5, field_7520 at 4 lands here and 5 passes.
            playerEntity.method_7353(class_2561.method_43471("message.pickablepets.noxp"), true);
            return false;
        }

        return true;
    }

    /**
     * Counts non-empty PET_ITEM stacks in field_7547 only; other inventory lists aren't checked.
     */
    private static int countSlotMatchingItem(class_1657 player) {
        class_1661 inventory = player.method_31548();
        int count = 0;
        for (int i = 0; i < inventory.field_7547.size(); i++) {
            if (!inventory.field_7547.get(i).method_7960()) {
                if (PPRegistry.PET_ITEM.get().equals(inventory.field_7547.get(i).method_7909())) {
                    count++;
                }
            }
        }

        return count;
    }

    public static void renderPet(class_1309 entity, class_4587 poseStack, class_4597 multiBufferSource, int packedLight, class_898 entityRenderer, float yaw, float scale) {
        // A null entity, as getRender returns while it waits for the server, draws nothing.
        if (entity != null) {
            poseStack.method_22903();

            // Makes the entity's method_17682 come out as scale; for example, scale 0.5 with
            // method_17682 of 2 gives 0.25.
            float relativeScale = scale / entity.method_17682();

            poseStack.method_22904(0.5D, 0.125F, 0.5D);
            poseStack.method_22907(class_1160.field_20704.method_23214(yaw));

            // Lay the pet on its side once the death animation has finished
            if (entity.field_6213 == 20) {

                poseStack.method_22907(class_1160.field_20706.method_23214(-90));

            }

            // The inner push holds only the scale, and both pushes are popped at the end, leaving
            // the caller's stack as it was.
            poseStack.method_22903();

            poseStack.method_22905(relativeScale, relativeScale, relativeScale);

            entityRenderer.method_3948(false);

            entityRenderer.method_3954(entity, 0, 0, 0, 0, 0, poseStack, multiBufferSource, packedLight);

            entityRenderer.method_3948(true);

            poseStack.method_22909();

            poseStack.method_22909();
        }
    }

    public static void convertOldPet(class_1799 oldStack) {
        class_2487 compoundTag = oldStack.method_7911("pet_info");

        // Same test as getItemRender in one check, stamping locally after sending so a later call
        // on this stack doesn't send again.
        if (!compoundTag.method_10545("VERSION") || compoundTag.method_10550("VERSION") != PetItem.VERSION) {
            ConvertPacket.sendToServer(oldStack);
            compoundTag.method_10569("VERSION", PetItem.VERSION);
        }
    }
}
