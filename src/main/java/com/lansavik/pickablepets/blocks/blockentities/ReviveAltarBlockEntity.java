/*
 * Keeps the UUID of the pet assigned to a revive altar and revives that pet when a player asks.
 * The pet's entity data, its alive flag and its render copy all come from CachedPets, keyed by
 * that UUID. setPet marks the pet as being in an altar, switches the block to ACTIVE and pushes
 * the change out through markUpdated. tryRevivePet spawns a fresh entity from the cached data near
 * the altar and then tells CachedPets the pet is alive again. Only the UUID is saved, under
 * "pet_id", and the client copy is built from that same tag.
 */
package com.lansavik.pickablepets.blocks.blockentities;

import com.lansavik.pickablepets.PPRegistry;
import com.lansavik.pickablepets.blocks.ReviveAltarBlock;
import com.lansavik.pickablepets.network.ChatPacket;
import com.lansavik.pickablepets.utils.CachedPets;

import dev.architectury.hooks.block.BlockEntityHooks;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class ReviveAltarBlockEntity extends class_2586 {

    /**
     * Null means the altar is empty. hasPet, getPet, getRender and tryRevivePet all check this
     * field first.
     */
    private UUID petUUID;

    public ReviveAltarBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(PPRegistry.REVIVE_ALTAR_BLOCKENTITY.get(), blockPos, blockState);
    }

    public boolean hasPet() {
        return petUUID != null;
    }

    /**
     * Requires field_11863 to be set. It records the altar flag in CachedPets before changing the
     * block state, then marks the entity as updated so clients get the new UUID.
     */
    public void setPet(UUID uuid) {
        assert this.field_11863 != null;
        petUUID = uuid;
        CachedPets.setPetAltar(uuid, true);
        this.field_11863.method_8652(this.method_11016(), this.method_11010().method_28493(ReviveAltarBlock.ACTIVE), 3);
        this.markUpdated();
    }

    public class_1309 getPet() {
        if (!hasPet()) {
            return null;
        }
        return CachedPets.getPet(petUUID);
    }

    public UUID getPetUUID() {
        return petUUID;
    }

    /**
     * Only the field is reset here. The block state, the CachedPets altar flag and the client copy
     * are left as they are.
     */
    public void clearPet() {
        petUUID = null;
    }

    /**
     * The alive flag is looked up by the cached entity's method_5667 value rather than by petUUID.
     * It returns false when the altar is empty or the cache has no entity.
     */
    public boolean isPetAlive() {
        if (!hasPet()) {
            return false;
        }
        class_1309 entity = CachedPets.getPet(petUUID);
        if (entity == null) {
            return false;
        }
        return CachedPets.isPetAlive(entity.method_5667());
    }

    public class_1309 getRender() {
        if (!hasPet()) {
            return null;
        }
        return CachedPets.getRender(petUUID);
    }

    public float getRotation() {
        // Maps the altar's FACING to a yaw for the renderer; any facing not listed gives 0.
        return switch (this.method_11010().method_11654(ReviveAltarBlock.FACING)) {
            case field_11043 -> 180f;
            case field_11039 -> 90f;
            case field_11034 -> -90f;
            default -> 0f;
        };
    }

    /**
     * Returns true only when a dead cached pet was respawned. It returns false for an empty altar,
     * a cache miss, a living pet, a failed entity creation, no free spot or a failed spawn.
     */
    public boolean tryRevivePet(class_1657 player) {
        if (!hasPet()) {
            return false;
        }
        class_1309 entity = CachedPets.getPet(petUUID);
        if (entity == null) {
            return false;
        }
        if (!CachedPets.isPetAlive(entity.method_5667())) { // dead
            class_1309 reviveEntity = (class_1309) entity.method_5864().method_5883(this.field_11863);
            if (reviveEntity == null) {
                return false;
            }
            // The edited tag is written back into the cached entity before method_5878 is called
            // with it, so the new entity starts with Sitting false and DeathTime 0.
            class_2487 persisted = entity.method_5647(new class_2487());
            persisted.method_10556("Sitting", false);
            persisted.method_10575("DeathTime", (short) 0);
            entity.method_5651(persisted);
            reviveEntity.method_5878(entity);

            class_2338 spawnPos = null;

            // search the 5x5 area around the altar for a free spot
            for (int xOffset = -2; xOffset <= 2; xOffset++) {
                for (int zOffset = -2; zOffset <= 2; zOffset++) {
                    // Scans x-major from the corner: for an altar at (10,64,10) it checks
                    // (8,64,8), (8,64,9) … (12,64,12) at the altar's own Y, and takes the first
                    // spot that passes.
                    if (this.field_11863.method_18026(reviveEntity.method_5864().method_17683(this.method_11016().method_10263() + xOffset, this.method_11016().method_10264(), this.method_11016().method_10260() + zOffset))) {
                        spawnPos = new class_2338(this.method_11016().method_10263() + xOffset, this.method_11016().method_10264(), this.method_11016().method_10260() + zOffset);
                        break;
                    }
                }
                // The inner break only leaves the z loop, so this check is needed to stop the x
                // loop too.
                if (spawnPos != null) {
                    break;
                }
            }

            // All 25 spots failed, so the player gets a chat packet. player must be a class_3222,
            // or the cast throws.
            if (spawnPos == null) {
                ChatPacket.sendToPlayer((class_3222) player);
                return false;
            }

            reviveEntity.method_33574(class_243.method_24953(spawnPos));

            // A failed spawn returns before any CachedPets update, so the pet stays dead in the
            // cache.
            if (!this.field_11863.method_8649(reviveEntity)) {
                return false;
            }
            this.field_11863.method_16107().method_15396("pickablepets");
            reviveEntity.method_6033(reviveEntity.method_6063());
            // Order matters: the old entry is revived, then the new entity is added, and only then
            // are players sent the updated state.
            CachedPets.revivePet(petUUID);
            CachedPets.addPet(reviveEntity);
            CachedPets.sendPetsToPlayers(this.field_11863, petUUID);
            this.field_11863.method_16107().method_15407();
            return true;
        }
        return false;
    }

    @Override
    public void method_11014(class_2487 tag) {
        super.method_11014(tag);
        // A tag without "pet_id" leaves petUUID unchanged rather than clearing it.
        if (tag == null) {
            return;
        }
        if (!tag.method_25928("pet_id")) {
            return;
        }
        petUUID = tag.method_25926("pet_id");
    }

    @Override
    protected void method_11007(class_2487 tag) {
        super.method_11007(tag);
        if (petUUID != null) {
            tag.method_25927("pet_id", petUUID);
        }
    }

    @Nullable
    public class_2622 getUpdatePacket() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887() {
        // Reuses method_11007, so the client tag carries the same "pet_id" as the saved one.
        final class_2487 nbt = new class_2487();
        this.method_11007(nbt);
        return nbt;
    }

    private void markUpdated() {
        this.method_5431();
        this.method_10997().method_8413(this.method_11016(), this.method_11010(), this.method_11010(), 3);
        assert this.field_11863 != null;
        // When field_9236 is true, only the first two calls run; otherwise Architectury's syncData
        // sends the block entity data inside the profiler section.
        if (this.field_11863.field_9236) {
            return;
        }
        this.field_11863.method_16107().method_15396("pickablepets");
        BlockEntityHooks.syncData(this);
        this.field_11863.method_16107().method_15407();
    }

    @Nullable
    @Override
    public class_2596 method_38235() {
        return getUpdatePacket();
    }
}
