/*
 * Keeps one PetInfo per pet UUID in a static TreeMap that client and server code share. On the
 * server, pickup and conversion add entries and death and flags update them. save writes only
 * entries in an item or altar to pets.dat and prunes the rest, and load reads them back into the
 * overworld level it stores. Changed entries reach clients through ManagePetsPacket; a client
 * render lookup that misses asks the server, and the reply replaces the local entry.
 */
package com.lansavik.pickablepets.utils;

import com.lansavik.pickablepets.items.PetItem;
import com.lansavik.pickablepets.network.ConvertPacket;
import com.lansavik.pickablepets.network.ManagePetsPacket;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_2520;
import net.minecraft.class_3222;
import net.minecraft.class_6025;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class CachedPets {

    //-------------------
    //GETTERS
    //-------------------

    public static class_1309 getPet(UUID uuid) {
        if(pets.containsKey(uuid)) {
            return pets.get(uuid).getPetEntity();
        }
        return null;
    }

    @Environment(EnvType.CLIENT)
    public static class_1309 getRender(UUID uuid) {
        if(pets.containsKey(uuid)) {
            return pets.get(uuid).getRender();
        }
        // On a miss the client requests the entry and returns null now; the reply arrives later
        // through getPetFromServer, and each miss until then sends another request.
        ManagePetsPacket.sendToServer(uuid);
        return null;
    }

    @Environment(EnvType.CLIENT)
    public static class_1309 getItemRender(class_1799 petStack) {
        class_2487 compoundTag = petStack.method_7911("pet_info");

        // A tag without VERSION is sent for conversion, then stamped locally so later calls on
        // this stack don't send again.
        if (!compoundTag.method_10545("VERSION")) {
            ConvertPacket.sendToServer(petStack);
            compoundTag.method_10569("VERSION", PetItem.VERSION);
        }

        // After the block above, this is true only for a tag that held a different VERSION, so
        // each call sends at most one packet.
        if (compoundTag.method_10550("VERSION") != PetItem.VERSION) {
            ConvertPacket.sendToServer(petStack);
            compoundTag.method_10569("VERSION", PetItem.VERSION);
        }

        if (compoundTag.method_10545("UUID")) {
            return getRender(compoundTag.method_25926("UUID"));
        }

        return null;
    }

    public static String getOwner(UUID uuid) {
        if(pets.containsKey(uuid)) {
            return pets.get(uuid).getOwner();
        }
        // An unknown UUID gives an empty string, not null.
        return "";
    }

    //-------------------
    //UTILS
    //-------------------

    public static void addOldPet(@Nullable class_2487 tag) {
        // Does nothing until load has set overworldLevel. An unregistered pet_type, a failed
        // creation or a type that isn't class_6025 prints a line and adds nothing.
        if(overworldLevel == null) return;
        Optional<class_1299<?>> optional = class_1299.method_5898(tag.method_10558("pet_type"));

        if (!optional.isPresent()) {

            //Entity type isn't registered

            System.out.println("FAILED GETTING TYPE");
            return;
        }
        class_1309 livingEntity = (class_1309) optional.get().method_5883(overworldLevel);

        if (livingEntity == null) {
            System.out.println("FAILED CREATING ENTITY");

            return;
        }

        if (!(livingEntity instanceof class_6025)) {
            System.out.println("NOT TAMABLE ENTITY");

            return;
        }

        livingEntity.method_5651(tag);

        // An existing entry keeps its flags and only takes the new entity; a new one takes
        // owner_name from the tag. Either way it's flagged as in an item and sent to the
        // overworld's players.
        if(pets.containsKey(livingEntity.method_5667())) {
            pets.get(livingEntity.method_5667()).updateEntity(livingEntity);
        } else {
            pets.put(livingEntity.method_5667(), new PetInfo(livingEntity, tag.method_10558("owner_name")));
        }
        pets.get(livingEntity.method_5667()).setInItem(true);
        sendPetsToPlayers(overworldLevel, livingEntity.method_5667());
    }

    public static void addPet(class_1309 pet) {
        if(pets.containsKey(pet.method_5667())) {
            pets.get(pet.method_5667()).updateEntity(pet);
        } else {
            pets.put(pet.method_5667(), new PetInfo(pet));
        }
    }

    public static void setPetAltar(UUID uuid, boolean inAltar) {
        // Like the other flag methods, an unknown UUID is ignored, and the getters read it as
        // false.
        if (!pets.containsKey(uuid)) return;

        pets.get(uuid).setInAltar(inAltar);
    }

    public static boolean isInAltar(UUID uuid) {
        if (!pets.containsKey(uuid)) return false;

        return pets.get(uuid).isInAltar();
    }

    public static void setPetItem(UUID uuid, boolean inItem) {
        if (!pets.containsKey(uuid)) return;

        pets.get(uuid).setInItem(inItem);
    }

    public static boolean isInItem(UUID uuid) {
        if (!pets.containsKey(uuid)) return false;

        return pets.get(uuid).isInItem();
    }

    public static void killPet(UUID uuid) {
        if (!pets.containsKey(uuid)) return;

        pets.get(uuid).markDead();
    }

    public static void revivePet(UUID uuid) {
        if (!pets.containsKey(uuid)) return;

        pets.get(uuid).revive();
    }

    public static boolean isPetAlive(UUID uuid) {
        if (!pets.containsKey(uuid)) return false;

        return pets.get(uuid).isAlive();
    }

    public static void save(Path location) {
        class_2499 listTag = new class_2499();
        TreeMap<UUID, PetInfo> map = new TreeMap<>();
        for(Map.Entry<UUID, PetInfo> uuidPetInfoEntry : pets.entrySet()) {
            // Entries in neither an item nor an altar are left out of the file and dropped from
            // the live map. For example, with three cached pets and one in an altar, one entry is
            // written and one stays cached.
            if(uuidPetInfoEntry.getValue().isInItem() || uuidPetInfoEntry.getValue().isInAltar()) {
                class_2487 entryTag = new class_2487();
                entryTag.method_25927("Key", uuidPetInfoEntry.getKey());
                entryTag.method_10566("Value", uuidPetInfoEntry.getValue().save(new class_2487()));
                listTag.add(entryTag);
                map.put(uuidPetInfoEntry.getKey(), uuidPetInfoEntry.getValue());
            }
        }
        pets.clear();
        pets.putAll(map);

        class_2487 tag = new class_2487();
        tag.method_10566("pets", listTag);

        // The folder is created if missing, and a write failure is rethrown unchecked.
        if (!location.toFile().exists()) {
            location.toFile().mkdirs();
        }
        File pet_file = new File (location.toFile(), "pets.dat");

        try {
            class_2507.method_30614(tag, pet_file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void load(Path location, MinecraftServer server) {
        // overworldLevel is set before the file check, so addOldPet works even when no pets.dat
        // exists yet.
        overworldLevel = server.method_30002();
        class_2487 tag;

        File pet_file = new File(location.toFile(), "pets.dat");

        if (!pet_file.exists()) return;

        try {
            tag = class_2507.method_30613(pet_file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // A missing file, a null tag or a tag without pets leaves the map as it is; otherwise the
        // map is cleared and refilled from each compound entry, skipping other elements.
        if (tag == null) return;
        if(!tag.method_10545("pets")) return;

        pets.clear();
        class_2499 listTag = tag.method_10554("pets", 10);

        for (class_2520 element : listTag) {
            if (element instanceof class_2487 entryTag) {
                class_2487 valueTag = entryTag.method_10562("Value");
                UUID uuid = entryTag.method_25926("Key");
                PetInfo petInfo = new PetInfo();
                petInfo.load(uuid, valueTag, overworldLevel);
                pets.put(uuid, petInfo);
            }
        }
    }

    public static void sendPetsToPlayers(class_1937 level, UUID uuid) {
        // Levels whose field_9236 is true are skipped; elsewhere each player gets the entry, which
        // sendPetsToPlayer skips for an uncached UUID.
        if(level.field_9236) return;
        level.method_18456().forEach((player) -> sendPetsToPlayer((class_3222) player, uuid));
    }

    public static void sendPetsToPlayer(class_3222 player, UUID target) {
        if(!pets.containsKey(target)) return;
        ManagePetsPacket.sendToPlayer(target, pets.get(target).save(new class_2487()), player);
    }

    @Environment(EnvType.CLIENT)
    public static void getPetFromServer(UUID petUUID, class_2487 tag, class_1937 level) {
        PetInfo petInfo = new PetInfo();
        petInfo.load(petUUID, tag, level);
        // The server copy replaces any local entry whole; local flags aren't merged.
        pets.remove(petUUID);
        pets.put(petUUID, petInfo);
    }

    private static final TreeMap<UUID, PetInfo> pets = new TreeMap<>();

    private static class_1937 overworldLevel;

}
