/*
 * Holds one pet entity together with two render-only copies of it, an owner name, and three flags
 * for the altar, item and alive states. Each constructor that takes an entity, and every
 * successful load, ends in setupSnapshots, which needs petEntity already set and its level
 * reachable. save writes the entity's own data into a tag and adds the pp_ keys. load reads those
 * keys back, rebuilds the entity in a given level and rebuilds the copies. The alive flag decides
 * which copy getRender hands out.
 */
package com.lansavik.pickablepets.utils;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_6025;

public class PetInfo {
    private class_1309 petEntity;
    private class_1309 alivePetSnapshot;
	private class_1309 deadPetSnapshot;

    private boolean inAltar;
    private boolean inItem;
    private boolean isAlive;

    private String ownerName;

    public PetInfo(class_1309 entity){
        this.petEntity = entity;
        this.inAltar   = false;
        this.inItem    = false;
        this.isAlive = true;

        // The owner name is read through the entity cast to class_6025, so an entity passed here
        // that is not of that type throws on the cast.
        this.ownerName = ((class_6025)entity).method_35057().method_5476().getString();
		this.setupSnapshots();
    }

    public PetInfo(class_1309 entity, String ownerName){
        this.petEntity = entity;
        this.inAltar   = false;
        this.inItem    = false;
        this.isAlive = true;

        this.ownerName = ownerName;
		this.setupSnapshots();
    }

    /**
     * Leaves every field at its default: petEntity and both copies are null and all flags are
     * false. Until load succeeds, save returns its tag untouched and getRender returns null.
     */
    public PetInfo(){}

    public void setInAltar(boolean flag){
        this.inAltar = flag;
    }

    public boolean isInAltar(){
        return this.inAltar;
    }

    public void setInItem(boolean flag){
        this.inItem = flag;
    }

    public boolean isInItem(){
        return this.inItem;
    }

    public class_1309 getPetEntity(){
        return this.petEntity;
    }

    /**
     * Picks the copy by the alive flag. Either copy can be null if its creation failed.
     */
    public class_1309 getRender(){
        return this.isAlive ? this.alivePetSnapshot : this.deadPetSnapshot;
    }

    public String getOwner(){
        return this.ownerName;
    }

    /**
     * Only petEntity is replaced. The two copies are not rebuilt and still come from the earlier
     * entity.
     */
    public void updateEntity(class_1309 newEntity){
        this.petEntity = newEntity;
    }

    public void markDead() {
        this.isAlive = false;
    }

    public void revive() {
        this.isAlive = true;
    }

    public boolean isAlive() {
        return this.isAlive;
    }

    public class_2487 save(class_2487 tag){
        // With no entity, nothing is written and the caller's tag comes back unchanged.
        if(this.petEntity == null){
            return tag;
        }

        // The tag is replaced by what the entity call returns, and the pp_ keys are added on top
        // of that result.
        tag = this.petEntity.method_5647(tag);
        tag.method_10582("pp_type", class_1299.method_5890(this.petEntity.method_5864()).toString());
        tag.method_10556("pp_altar", this.inAltar);
        tag.method_10556("pp_item", this.inItem);
        tag.method_10556("pp_alive", this.isAlive);
        tag.method_10582("pp_owner", this.ownerName);

        return tag;
    }
    
    public void load(UUID petUUID, class_2487 tag, class_1937 level){
        // Each early return keeps the flags and owner name as they were.
        if(!tag.method_10545("pp_type")){
            return;
        }

        Optional<class_1299<?>> entityType = class_1299.method_5898(tag.method_10558("pp_type"));

        if(entityType.isEmpty()){
            return;
        }

        this.petEntity = (class_1309)entityType.get().method_5883(level);

        // petEntity has already been overwritten, so a failed creation leaves it null.
        if(this.petEntity == null){
            return;
        }
        // Paired with the closing call at the end of the method. The early returns all come before
        // it, so none of them leaves it open.
        this.petEntity.field_6002.method_16107().method_15396("pickablepets");

        this.petEntity.method_5651(tag);

        // The caller's petUUID is applied after the tag's data has been read.
        this.petEntity.method_5826(petUUID);

        // A missing key reads as false, so a tag without pp_alive loads the pet as dead, and
        // getRender then returns the dead copy.
        this.inAltar = tag.method_10545("pp_altar") && tag.method_10577("pp_altar");
        this.inItem  = tag.method_10545("pp_item")  && tag.method_10577("pp_item");
        this.isAlive = tag.method_10545("pp_alive") && tag.method_10577("pp_alive");
        // A missing owner key gives an empty name rather than null.
        this.ownerName = tag.method_10545("pp_owner") ? tag.method_10558("pp_owner") : "";

		this.setupSnapshots();

        this.petEntity.field_6002.method_16107().method_15407();
    }

	// Builds two still copies of the pet for rendering: one standing and one in its death pose.
	private void setupSnapshots(){
		// Each copy is a new entity of the pet's type in the pet's level. If creation returns
		// null, that copy stays null and the rest of its block is skipped.
		this.alivePetSnapshot  = (class_1309)this.petEntity.method_5864().method_5883(this.petEntity.field_6002);
		
		if(this.alivePetSnapshot != null){
			this.petEntity.field_6002.method_16107().method_15396("pickablepets");
			this.alivePetSnapshot.method_5878(this.petEntity);
        	// A fresh random UUID keeps this copy distinct from the pet and from the other copy.
        	this.alivePetSnapshot.method_5826(UUID.randomUUID());
			this.alivePetSnapshot.field_6283 = 0.0F;
        	this.alivePetSnapshot.field_6220 = 0.0F;

        	this.alivePetSnapshot.field_5982 = 0.0F;
        	this.alivePetSnapshot.field_6004 = 0.0F;

        	this.alivePetSnapshot.method_36456(0.0F);
        	this.alivePetSnapshot.method_36457(0.0F);

        	this.alivePetSnapshot.field_6241 = 0.0F;
        	this.alivePetSnapshot.field_6259 = 0.0F;

        	// This is the only value that differs between the two copies: 0 here and 20 in the
        	// dead copy.
        	this.alivePetSnapshot.field_6213 = 0;
        	this.alivePetSnapshot.field_6211 = 0.0F;
        	this.alivePetSnapshot.method_6125(0.0F);

        	this.alivePetSnapshot.field_6249 = 0.0F;
			this.alivePetSnapshot.field_6014 = 0.0;
        	this.alivePetSnapshot.field_5969 = 0.0;
			this.alivePetSnapshot.field_6251 = 0.0F;
			// Closes the labelled section opened inside this same block, so it runs only when the
			// copy exists.
			this.petEntity.field_6002.method_16107().method_15407();
		}
		
		this.deadPetSnapshot = (class_1309)this.petEntity.method_5864().method_5883(this.petEntity.field_6002);
		if(this.deadPetSnapshot != null){
			this.petEntity.field_6002.method_16107().method_15396("pickablepets");
			this.deadPetSnapshot.method_5878(this.petEntity);
        	this.deadPetSnapshot.method_5826(UUID.randomUUID());
            this.deadPetSnapshot.field_6283 = 0.0F;
        	this.deadPetSnapshot.field_6220 = 0.0F;

        	this.deadPetSnapshot.field_5982 = 0.0F;
        	this.deadPetSnapshot.field_6004 = 0.0F;

        	this.deadPetSnapshot.method_36456(0.0F);
        	this.deadPetSnapshot.method_36457(0.0F);

        	this.deadPetSnapshot.field_6241 = 0.0F;
        	this.deadPetSnapshot.field_6259 = 0.0F;

        	// Set to 20 where the standing copy gets 0. Every other zeroed value matches the
        	// standing copy.
        	this.deadPetSnapshot.field_6213 = 20;
        	this.deadPetSnapshot.field_6211 = 0.0F;
        	this.deadPetSnapshot.method_6125(0.0F);

        	this.deadPetSnapshot.field_6249 = 0.0F;
        	this.deadPetSnapshot.field_6014 = 0.0;
        	this.deadPetSnapshot.field_5969 = 0.0;
			this.deadPetSnapshot.field_6251 = 0.0F;
			this.petEntity.field_6002.method_16107().method_15407();
		}
	}

}
