/*
 * With UniversalGraves loaded, kills a player holding an elytra in the container and checks that
 * the grave takes it: the slot empties and no item entity spawns. The grave then returns the
 * elytra only to an empty slot, keeping it while another stack occupies the slot.
 */
package com.milelor.elytraslot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.pb4.graves.grave.Grave;
import launch.FabricHost;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** Fabric with UniversalGraves loaded. */
class FabricGravesTest {
    @Test
    void deathPutsTheSlotElytraInTheGraveWhichGivesItBackToAnEmptySlotOnly() throws Exception {
        FabricHost.start("universal-graves");
        // A fresh level, so level.entities holds only what this death spawns.
        ServerLevel level = new ServerLevel(new MinecraftServer());
        ServerPlayer player = new ServerPlayer(level, "Player");
        FabricHost.join(player);
        IElytraSlotPlayer slot = (IElytraSlotPlayer) player;
        slot.elytraslot_setElytraStackSilent(new ItemStack(Items.ELYTRA));

        player.kill(level);
        Grave grave = Grave.GRAVES.get(0);
        assertTrue(slot.elytraslot_getElytraStack().isEmpty());
        assertTrue(level.entities.isEmpty());
        assertEquals(Items.ELYTRA, grave.items().get(0).getItem());

        ItemStack occupant = new ItemStack(Items.ELYTRA);
        slot.elytraslot_setElytraStackSilent(occupant);
        // The slot is taken, so restore leaves the elytra in the grave.
        grave.restore(player);
        assertEquals(1, grave.items().size());

        slot.elytraslot_setElytraStackSilent(ItemStack.EMPTY);
        grave.restore(player);
        assertTrue(grave.items().isEmpty());
        assertEquals(Items.ELYTRA, slot.elytraslot_getElytraStack().getItem());
    }
}
