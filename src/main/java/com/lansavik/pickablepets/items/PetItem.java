/*
 * Handles a pet held as an item when it is used on a block. A server player using it in the main
 * hand either assigns the pet to a revive altar or spawns the pet back into the world. It consumes
 * the item and updates CachedPets afterwards. It also builds the item's name and tooltip from the
 * "pet_info" tag and the cached owner and altar state.
 */
package com.lansavik.pickablepets.items;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.blocks.ReviveAltarBlock;
import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarBlockEntity;
import com.lansavik.pickablepets.utils.CachedPets;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class PetItem extends class_1792 {

    public static final int VERSION = 1;

    public PetItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        // Any user that is not a class_3222 gets field_5812 without anything changing.
        if (!(ctx.method_8036() instanceof class_3222)) {
            return class_1269.field_5812;
        }

        class_1937 level = ctx.method_8045();

        // Only field_5808 uses act; any other hand returns field_5814.
        if (ctx.method_20287() != class_1268.field_5808) {
            return class_1269.field_5814;
        }

        class_1799 itemStack = ctx.method_8041();
        class_2487 tag = itemStack.method_7911("pet_info");

        // A stack with no "Owner" in pet_info is treated as holding no pet.
        if (!tag.method_10545("Owner"))
            return class_1269.field_5814;

        class_2338 blockPos = ctx.method_8037();
        class_2350 direction = ctx.method_8038();
        class_2680 blockState = level.method_8320(blockPos);

        // Clicking an altar never spawns the pet. It only links the pet's UUID to the altar.
        if (blockState.method_26204() instanceof ReviveAltarBlock)
            return configureAltar(ctx.method_8045(), blockPos, tag);

        return placePet(ctx.method_8036(), level, blockState, blockPos, direction, itemStack, tag);
    }

    private class_1269 configureAltar(class_1937 level, class_2338 blockPos, class_2487 tag) {
        class_2586 blockEntity = level.method_8321(blockPos);

        // Refuses a tag without a UUID, a pet already placed in any altar, or an altar that
        // already holds a pet. Only then does setPet run and players get told.
        if (blockEntity instanceof ReviveAltarBlockEntity reviveAltarBlockEntity)  {
            if (!tag.method_25928("UUID"))
                return class_1269.field_5814;

            if (CachedPets.isInAltar(tag.method_25926("UUID")))
                return class_1269.field_5814;

            if (reviveAltarBlockEntity.hasPet())
                return class_1269.field_5814;

            level.method_16107().method_15396("pickablepets");
            reviveAltarBlockEntity.setPet(tag.method_25926("UUID"));
            CachedPets.sendPetsToPlayers(level, tag.method_25926("UUID"));
            level.method_16107().method_15407();
            return class_1269.field_21466;
        }

        return class_1269.field_5814;
    }

    private class_1269 placePet(class_1657 player, class_1937 level, class_2680 blockState, class_2338 blockPos, class_2350 direction, class_1799 itemStack, class_2487 tag) {
        // get entity
        class_1297 cachedEntity = CachedPets.getPet(tag.method_25926("UUID"));
        if (cachedEntity == null) {
            return class_1269.field_5814;
        }

        // When the clicked block's shape test fails, the spawn spot moves off the clicked face.
        // For example, clicking (5,70,5) on field_11033 gives the spot two steps in that
        // direction, and on any other face one step.
        if (!blockState.method_26220(level, blockPos).method_1110()) {
            if (direction == class_2350.field_11033) {
                blockPos = blockPos.method_10079(direction, 2);
            } else {
                blockPos = blockPos.method_10093(direction);
            }
        }

        class_1309 entity = (class_1309) cachedEntity.method_5864().method_5883(level);
        if (entity == null) {
            return class_1269.field_5814;
        }

        entity.method_5878(cachedEntity);
        entity.method_33574(class_243.method_24953(blockPos));

        // If the spawn fails, the item and cache are left untouched.
        if (!level.method_8649(entity)) {
            return class_1269.field_5814;
        }
        level.method_16107().method_15396("pickablepets");

        // In the method_7337 case the stack goes to the inventory call; otherwise its count is set
        // to 0, consuming it.
        if (player.method_7337()) {
            player.method_31548().method_7378(itemStack);
        } else {
            itemStack.method_7939(0);
        }

        // The pet is marked as no longer held in an item before the state is broadcast.
        CachedPets.setPetItem(tag.method_25926("UUID"), false);
        CachedPets.sendPetsToPlayers(level, tag.method_25926("UUID"));

        level.method_16107().method_15407();
        return class_1269.field_5812;
    }

    @Override
    public class_2561 method_7864(class_1799 itemStack) {
        // A custom name wins; otherwise the name is a translation of the key stored in
        // pet_default_name.
        if (itemStack.method_7938()) {
            return itemStack.method_7964();
        }
        return class_2561.method_43471(itemStack.method_7911("pet_info").method_10558("pet_default_name"));
    }

    @Override
    public void method_7851(class_1799 itemStack, @Nullable class_1937 level, List<class_2561> list, class_1836 tooltipFlag) {
        super.method_7851(itemStack, level, list, tooltipFlag);
        class_2487 tag = itemStack.method_7911("pet_info");

        if (!tag.method_10545("UUID")) {
            list.add(class_2561.method_43471("tooltip.pickablepets.empty"));
            return;
        }

        list.add(class_2561.method_43469("tooltip.pickablepets.owner", CachedPets.getOwner(tag.method_25926("UUID"))));
        // The altar line appears only when the ReviveAltar config option is on.
        if (PickablePets.CONFIG.ReviveAltar)
            list.add(class_2561.method_43469("tooltip.pickablepets.altar", (CachedPets.isInAltar(tag.method_25926("UUID"))) ? "\u00A72Yes" : "\u00A74No"));
    }
}
