/*
 * Checks gliding driven from the slot with the container backend. It covers when a glide starts,
 * which checks stop it, damage and glide events per tick, fall distance on a slow glide, breaking
 * on the last point, and the chest slot refusing a second elytra. Players come from airborne,
 * which joins a fresh player and then sets the slot through the current backend; all tests share
 * the level.
 */
package com.milelor.elytraslot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import launch.FabricHost;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Flight with the slot's glider, and one glider at a time, on Fabric with the container backend. */
class GliderFlightTest {
    static final ServerLevel level = new ServerLevel(new MinecraftServer());

    @BeforeAll
    static void start() throws Exception {
        FabricHost.start();
    }

    /** A player in the air with the given stack in the slot. */
    static ServerPlayer airborne(ItemStack inSlot) {
        ServerPlayer player = new ServerPlayer(level, "Player");
        FabricHost.join(player);
        ElytraSlotBackends.current().set(player, inSlot, false);
        return player;
    }

    /**
     * An elytra has 432 durability, so damage 431 leaves one point, at which it can no longer
     * glide.
     */
    static ItemStack elytra(int damage) {
        ItemStack elytra = new ItemStack(Items.ELYTRA);
        elytra.setDamageValue(damage);
        return elytra;
    }

    @Test
    void glidingStartsFromTheSlotWhenTheChestIsEmpty() {
        ServerPlayer player = airborne(elytra(0));
        assertTrue(GliderFlight.hasDrivenGlider(player));
        assertTrue(player.tryToStartFallFlying());
        assertTrue(player.isFallFlying());

        ServerPlayer without = airborne(ItemStack.EMPTY);
        assertFalse(GliderFlight.hasDrivenGlider(without));
        assertFalse(without.tryToStartFallFlying());
    }

    @Test
    void glidingDoesNotStartWhereTheGlideChecksFail() {
        ServerPlayer grounded = airborne(elytra(0));
        grounded.setOnGround(true);
        ServerPlayer swimming = airborne(elytra(0));
        swimming.wasTouchingWater = true;
        ServerPlayer levitating = airborne(elytra(0));
        levitating.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 100));
        ServerPlayer chestElytra = airborne(elytra(0));
        // A chest elytra at 431 blocks the start, and hasDrivenGlider is false for this player
        // although the slot's elytra is whole.
        chestElytra.setItemSlot(EquipmentSlot.CHEST, elytra(431));
        // The slot's own elytra at 431 also blocks it.
        ServerPlayer breaking = airborne(elytra(431));
        for (ServerPlayer player : new ServerPlayer[] {grounded, swimming, levitating, chestElytra, breaking}) {
            assertFalse(player.tryToStartFallFlying());
        }
        assertFalse(GliderFlight.hasDrivenGlider(chestElytra));
    }

    @Test
    void everyTwentiethGlideTickDamagesTheSlotElytra() {
        ItemStack elytra = elytra(0);
        ServerPlayer player = airborne(elytra);
        player.tryToStartFallFlying();
        // The game's glide update emits ELYTRA_GLIDE every tenth tick and damages on every second
        // such tick: nothing by tick 19, one damage at tick 20, and two events by then.
        for (int tick = 0; tick < 19; tick++) player.tick();
        assertEquals(0, elytra.getDamageValue());
        player.tick();
        assertEquals(1, elytra.getDamageValue());
        assertEquals(2, Collections.frequency(level.events, GameEvent.ELYTRA_GLIDE));

        // Landing ends the glide on the next tick.
        player.setOnGround(true);
        player.tick();
        assertFalse(player.isFallFlying());
    }

    @Test
    void aSlowGlideKeepsTheFallDistanceAtOneBlock() {
        ServerPlayer player = airborne(elytra(0));
        player.tryToStartFallFlying();
        player.fallDistance = 30;
        // A downward speed of -0.1 is above the game's -0.5 cutoff, so the tick resets the 30
        // blocks of fall distance to 1.
        player.setDeltaMovement(new Vec3(1, -0.1, 0));
        player.tick();
        assertEquals(1.0, player.fallDistance);
    }

    @Test
    void lastDurabilityPointBreaksTheSlotElytra() {
        ServerPlayer player = airborne(elytra(431));
        // At damage 431, one more point breaks the elytra and empties the container slot.
        ElytraSlotBackends.containerBackend().hurt(player, 1);
        assertTrue(ElytraSlotBackends.containerBackend().get(player).isEmpty());
        assertTrue(level.events.contains((byte) 50));
    }

    @Test
    void chestTakesAnElytraOnlyWhileTheSlotHasNone() {
        ServerPlayer wearing = airborne(elytra(0));
        // Index 6 is vanilla's chest armour slot. While the panel holds an elytra, this slot and
        // canTakeItem refuse another elytra, yet a chestplate still fits.
        Slot chest = wearing.inventoryMenu.getSlot(6);
        assertFalse(chest.mayPlace(elytra(0)));
        assertFalse(wearing.canTakeItem(elytra(0)));
        assertTrue(chest.mayPlace(new ItemStack(Items.DIAMOND_CHESTPLATE)));

        ServerPlayer empty = airborne(ItemStack.EMPTY);
        // An empty panel slot lets the chest take an elytra again.
        assertTrue(empty.inventoryMenu.getSlot(6).mayPlace(elytra(0)));
        assertTrue(empty.canTakeItem(elytra(0)));
    }
}
