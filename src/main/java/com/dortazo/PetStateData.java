/*
 * Keeps each owner's pets as a map from owner UUID to a list of PetInfo records. load rebuilds
 * that map from a "Players" list of per-owner "Pets" lists, and method_75 writes the same layout
 * back. updatePet and removePet change the lists in place and call method_80 afterwards.
 * getServerState fetches the instance from the overworld's storage under "dortazo_state", so there
 * is one shared copy per server.
 */
package com.dortazo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Each owner's pet list, stored under "dortazo_state" in the overworld's data storage.
 * method_75 writes it and load reads it back.
 */
public class PetStateData extends class_18 {
    /**
     * load reads the "State" key back with valueOf on the stored name(), so renaming a constant
     * makes saved pets with that name load as FOLLOWING.
     */
    public enum PetState {
        FOLLOWING,
        SITTING,
        FREE_WALKING
    }

    /**
     * A mutable record with public fields. The client rebuilds the same type from network data to
     * display it.
     */
    public static class PetInfo {
        public UUID petId;
        public String name;
        public class_5321<class_1937> dimension;
        public class_2338 pos;
        public PetState state;
        public float health;
        public float maxHealth;

        public PetInfo(UUID petId, String name, class_5321<class_1937> dimension, class_2338 pos, PetState state, float health, float maxHealth) {
            this.petId = petId;
            this.name = name;
            this.dimension = dimension;
            this.pos = pos;
            this.state = state;
            this.health = health;
            this.maxHealth = maxHealth;
        }
    }

    /**
     * Per-owner lists keep insertion order. An owner read by load with an empty "Pets" list still
     * keeps an empty entry.
     */
    private final Map<UUID, List<PetInfo>> ownerPets = new HashMap<>();

    public static PetStateData load(class_2487 nbt) {
        PetStateData stateData = new PetStateData();
        class_2499 playersTag = nbt.method_10554("Players", 10);
        for (int i = 0; i < playersTag.size(); ++i) {
            class_2487 playerTag = playersTag.method_10602(i);
            UUID ownerId = playerTag.method_25926("OwnerId");
            List<PetInfo> pets = new ArrayList<>();
            class_2499 petsTag = playerTag.method_10554("Pets", 10);
            for (int j = 0; j < petsTag.size(); ++j) {
                class_2487 petTag = petsTag.method_10602(j);
                UUID petId = petTag.method_25926("PetId");
                String name = petTag.method_10558("Name");
                // The dimension is stored as an identifier string and turned back into a registry
                // key here.
                class_2960 dimId = new class_2960(petTag.method_10558("Dimension"));
                class_5321<class_1937> dimKey = class_5321.method_29179(class_7924.field_41223, dimId);
                // The position is stored as one long packed with method_10063 and unpacked here.
                class_2338 pos = class_2338.method_10092(petTag.method_10537("Pos"));
                PetState state;
                // A missing or unknown state name makes valueOf throw, and the catch falls back to
                // FOLLOWING, so one bad entry does not stop the load.
                try {
                    state = PetState.valueOf(petTag.method_10558("State"));
                } catch (Exception e) {
                    state = PetState.FOLLOWING;
                }
                // When a key is absent, the value defaults to 20.0f, so such a pet shows HP 20/20.
                float health = petTag.method_10545("Health") ? petTag.method_10583("Health") : 20.0f;
                float maxHealth = petTag.method_10545("MaxHealth") ? petTag.method_10583("MaxHealth") : 20.0f;
                pets.add(new PetInfo(petId, name, dimKey, pos, state, health, maxHealth));
            }
            // If two entries share an OwnerId, the later list replaces the earlier one.
            stateData.ownerPets.put(ownerId, pets);
        }
        return stateData;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2499 playersTag = new class_2499();
        // HashMap iteration order sets the owner order in the saved list, so it is not stable. Pet
        // order within an owner is kept.
        for (Map.Entry<UUID, List<PetInfo>> entry : ownerPets.entrySet()) {
            class_2487 playerTag = new class_2487();
            playerTag.method_25927("OwnerId", entry.getKey());
            class_2499 petsTag = new class_2499();
            for (PetInfo pet : entry.getValue()) {
                class_2487 petTag = new class_2487();
                petTag.method_25927("PetId", pet.petId);
                petTag.method_10582("Name", pet.name);
                petTag.method_10582("Dimension", pet.dimension.method_29177().toString());
                petTag.method_10544("Pos", pet.pos.method_10063());
                petTag.method_10582("State", pet.state.name());
                petTag.method_10548("Health", pet.health);
                petTag.method_10548("MaxHealth", pet.maxHealth);
                petsTag.add(petTag);
            }
            playerTag.method_10566("Pets", petsTag);
            playersTag.add(playerTag);
        }
        nbt.method_10566("Players", playersTag);
        return nbt;
    }

    /**
     * This returns the stored list itself, so edits to it bypass method_80. For an unknown owner
     * it returns the immutable Collections.emptyList, and adding to that throws
     * UnsupportedOperationException.
     */
    public List<PetInfo> getPetsForOwner(UUID ownerId) {
        return ownerPets.getOrDefault(ownerId, Collections.emptyList());
    }

    /**
     * Matching is by petId, and only the first match is replaced. For example, with [A, B] and
     * info carrying B's id, index 1 is overwritten; an unknown id is appended. Both paths call
     * method_80.
     */
    public void updatePet(UUID ownerId, PetInfo info) {
        List<PetInfo> pets = ownerPets.computeIfAbsent(ownerId, k -> new ArrayList<>());
        for (int i = 0; i < pets.size(); ++i) {
            if (pets.get(i).petId.equals(info.petId)) {
                pets.set(i, info);
                method_80();
                return;
            }
        }
        pets.add(info);
        method_80();
    }

    /**
     * Drops every entry with that id. method_80 runs only if at least one was removed. An unknown
     * owner does nothing.
     */
    public void removePet(UUID ownerId, UUID petId) {
        List<PetInfo> pets = ownerPets.get(ownerId);
        if (pets != null && pets.removeIf(p -> p.petId.equals(petId))) {
            method_80();
        }
    }

    /**
     * With no overworld, the result is a fresh empty instance that is not tied to any storage, so
     * changes to it are not written.
     */
    public static PetStateData getServerState(MinecraftServer server) {
        class_3218 overworld = server.method_3847(class_1937.field_25179);
        if (overworld == null) return new PetStateData();
        return overworld.method_17983().method_17924(PetStateData::load, PetStateData::new, "dortazo_state");
    }
}
