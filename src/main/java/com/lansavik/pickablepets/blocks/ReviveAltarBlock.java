/*
 * Defines the revive altar block. It carries an active flag and a facing, and owns a
 * ReviveAltarBlockEntity that holds a pet. On the server, using the altar with the configured
 * revive item asks the block entity to revive its pet. One item is consumed unless
 * player.method_7337() is true. When an active altar's state is replaced, the pet's altar link in
 * CachedPets is cleared and players are resynced. On the client, an active altar whose pet is not
 * alive emits particles, and the active flag also sets the light level.
 */
package com.lansavik.pickablepets.blocks;

import com.lansavik.pickablepets.PPRegistry;
import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarBlockEntity;
import com.lansavik.pickablepets.utils.CachedPets;

import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2398;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class ReviveAltarBlock extends class_2248 implements class_2343 {
    /**
     * ACTIVE drives both the light level and the particles, and marks an altar that has a pet to
     * release.
     */
    public static final class_2746 ACTIVE = class_2746.method_11825("active");
    public static final class_2753 FACING = class_2383.field_11177;

    public ReviveAltarBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state is inactive and facing class_2350.field_11043; both properties must
        // already be declared in method_9515 for this to work.
        this.method_9590(this.field_10647.method_11664().method_11657(ACTIVE, false).method_11657(FACING, class_2350.field_11043));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        // The block entity is built from the registered type, which only exists when the altar is
        // enabled; the block itself is registered under the same flag.
        return PPRegistry.REVIVE_ALTAR_BLOCKENTITY.get().method_11032(blockPos, blockState);
    }


    @Override
    public class_1269 method_9534(class_2680 blockState, class_1937 level, class_2338 blockPos, class_1657 player, class_1268 interactionHand, class_3965 blockHitResult) {
        // On the client this returns field_5811 without acting, so only the server changes pet or
        // item state.
        if (level.field_9236) return class_1269.field_5811;
        class_1799 itemStack = player.method_6118(class_1304.field_6173);
        // A registry name matches only if its string form equals the config value exactly,
        // namespace included. For example, "modid:item" does not match a config value of "item".
        if (itemStack.method_7960() || itemStack.method_7909().arch$registryName() == null || !itemStack.method_7909().arch$registryName().toString().equals(PickablePets.CONFIG.ReviveAltarReviveItem)) {
            return class_1269.field_5811;
        }
        // The cast relies on method_10123 always placing a ReviveAltarBlockEntity at this block.
        ReviveAltarBlockEntity blockEntity = (ReviveAltarBlockEntity) level.method_8321(blockPos);
        // The item is consumed only after tryRevivePet succeeds, so a failed attempt costs
        // nothing.
        if (blockEntity.tryRevivePet(player)) {
            if (!player.method_7337()) {
                itemStack.method_7934(1);
            }
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    @Override
    public void method_9536(class_2680 blockState, class_1937 level, class_2338 blockPos, class_2680 newState, boolean isMoving) {
        // This runs only on the server and only for active altars. The pattern match also skips
        // positions whose block entity is missing or of another type.
        if (!level.field_9236 && blockState.method_11654(ACTIVE) && level.method_8321(blockPos) instanceof ReviveAltarBlockEntity blockEntity) {
            if (blockEntity.hasPet()) {
                // Both uses of getPetUUID come before clearPet, which must stay last so the UUID
                // is still there.
                CachedPets.setPetAltar(blockEntity.getPetUUID(), false);
                CachedPets.sendPetsToPlayers(level, blockEntity.getPetUUID());
                blockEntity.clearPet();
            }
        }
        // super runs after the cleanup above, so the block entity is still present while it is
        // read.
        super.method_9536(blockState, level, blockPos, newState, isMoving);
    }

    /**
     * Light level given to the block properties in PPRegistry: 7 while ACTIVE, 0 otherwise.
     */
    public static int getLightLevel(class_2680 blockState) {
        return blockState.method_11654(ACTIVE) ? 7 : 0;
    }

    @Nullable
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        // The facing is the reverse (method_10153) of the context's method_8042 direction.
        return this.method_9564().method_11657(ACTIVE, false).method_11657(FACING, blockPlaceContext.method_8042().method_10153());
    }

    @Override
    public class_2680 method_9598(class_2680 blockState, class_2470 rotation) {
        // Rotation and mirroring only transform FACING; ACTIVE carries over unchanged.
        return blockState.method_11657(FACING,rotation.method_10503(blockState.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 blockState, class_2415 mirror) {
        return blockState.method_26186(mirror.method_10345(blockState.method_11654(FACING)));
    }

    @Override
    public void method_9496(class_2680 blockState, class_1937 level, class_2338 blockPos, class_5819 randomSource) {
        // The checks run cheapest first: config flag, client side, active state, then block entity
        // lookup, then whether the pet is alive.
        if(!PickablePets.CONFIG.ReviveAltarParticles) return;
        if (!level.field_9236) return;
        if(!blockState.method_11654(ACTIVE)) return;
        Optional<ReviveAltarBlockEntity> blockEntity = level.method_35230(blockPos, PPRegistry.REVIVE_ALTAR_BLOCKENTITY.get());
        if (blockEntity.isEmpty()) return;
        if (blockEntity.get().isPetAlive()) return;
        // Five particles spawn per call, all from the top centre of the block. For the block at
        // 10,64,-3, that point is 10.5,65,-2.5.
        for(int i = 0; i < 5; ++i) {
            double x = blockPos.method_10263() + 0.5D;
            double y = blockPos.method_10264() + 1.0D;
            double z = blockPos.method_10260() + 0.5D;
            // Each speed component is a random float times 0.01 times an integer from
            // method_39332(-1, 1). A float of 0.4 with -1 gives -0.004, and an integer of 0 gives
            // no motion on that axis.
            double xSpeed = randomSource.method_43057() * 0.01D * randomSource.method_39332(-1, 1);
            double ySpeed = randomSource.method_43057() * 0.01D * randomSource.method_39332(-1, 1);
            double zSpeed = randomSource.method_43057() * 0.01D * randomSource.method_39332(-1, 1);
            level.method_8406(class_2398.field_23190, x, y, z, xSpeed, ySpeed, zSpeed);
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties are declared here so every state has ACTIVE and FACING, which the
        // constructor and method_9605 set.
        builder.method_11667(ACTIVE, FACING);
    }
}
