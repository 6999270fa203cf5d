/*
 * Runs Fabric with Trinkets loaded, where the slot is Trinkets' chest/elytra and the panel shows
 * only when the config enables it. Each player joins with an elytra already in the mod's own
 * container, which the join step relocates. Tests turn showInventoryPanel on around one player and
 * set it back, since the config is shared.
 */
package com.milelor.elytraslot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.pb4.trinkets.api.TrinketSlotAccess;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;
import launch.FabricHost;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Fabric with Trinkets loaded: the slot is Trinkets' chest/elytra. */
class FabricTrinketsTest {
    static final ServerLevel level = new ServerLevel(new MinecraftServer());

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(Path.of("config"));
        // The config file is written before FabricHost.start loads the mod, and the assertion
        // confirms that the panel starts hidden.
        Files.writeString(Path.of("config", "elytraslot.json"), "");
        assertFalse(ElytraSlotConfig.get().showInventoryPanel);
        FabricHost.start("trinkets");
    }

    static TrinketSlotAccess trinket(ServerPlayer player) {
        return player.getTrinkets().getSlotAccess("chest/elytra", 0);
    }

    /** A player who joins with an elytra left in the mod's own container. */
    static ServerPlayer joinWithStrandedElytra(Consumer<ServerPlayer> setup) {
        ServerPlayer player = new ServerPlayer(level, "Player");
        ((IElytraSlotPlayer) player).elytraslot_setElytraStackSilent(new ItemStack(Items.ELYTRA));
        // setup runs after the stranded elytra is placed and before join, so it can empty the
        // container or fill the places the relocation tries.
        setup.accept(player);
        FabricHost.join(player);
        return player;
    }

    @Test
    void panelFollowsTheConfigAndWritesIntoTheTrinketSlot() {
        ServerPlayer hidden = joinWithStrandedElytra(player -> { });
        // Hidden panel: only vanilla's 46 slots.
        assertEquals(46, hidden.inventoryMenu.slots.size());

        // The config is read when the player's menu is built, so resetting it afterwards leaves
        // this player's panel at index 46.
        ElytraSlotConfig.get().showInventoryPanel = true;
        // The container is emptied, so the click below is the only way an elytra enters.
        ServerPlayer player = joinWithStrandedElytra(p -> ((IElytraSlotPlayer) p).elytraslot_setElytraStackSilent(ItemStack.EMPTY));
        ElytraSlotConfig.get().showInventoryPanel = false;
        player.inventoryMenu.setCarried(new ItemStack(Items.ELYTRA));
        // The click writes through to the trinket slot, and the mod's container stays empty.
        player.inventoryMenu.clicked(46, 0, ClickType.PICKUP, player);
        assertEquals(Items.ELYTRA, trinket(player).get().getItem());
        assertTrue(((IElytraSlotPlayer) player).elytraslot_getElytraStack().isEmpty());
    }

    @Test
    void joinSendsTheModeAndRelocatesAStrandedElytra() {
        // Captured before join: the join's mode payload makes the client receiver install a new
        // Trinkets backend, so the current backend differs afterwards.
        ElytraSlotBackend serverBackend = ElytraSlotBackends.current();
        ServerPlayer toTrinket = joinWithStrandedElytra(player -> { });
        assertEquals(Items.ELYTRA, trinket(toTrinket).get().getItem());
        assertNotSame(serverBackend, ElytraSlotBackends.current());
        assertTrue(ElytraSlotBackends.current().isExternal());

        ElytraSlotConfig.get().showInventoryPanel = true;
        // Even with the panel shown, the stranded elytra goes to the trinket slot.
        ServerPlayer besideThePanel = joinWithStrandedElytra(player -> { });
        ElytraSlotConfig.get().showInventoryPanel = false;
        assertEquals(Items.ELYTRA, trinket(besideThePanel).get().getItem());

        // With the trinket slot taken, relocation falls to the chest slot. With the chest also
        // worn it goes to inventory slot 0. With all 36 inventory slots and the offhand full it
        // goes to the ground, emptying the container.
        Consumer<ServerPlayer> trinketWorn = player -> trinket(player).set(new ItemStack(Items.ELYTRA));
        ServerPlayer toChest = joinWithStrandedElytra(trinketWorn);
        assertEquals(Items.ELYTRA, toChest.getItemBySlot(EquipmentSlot.CHEST).getItem());

        Consumer<ServerPlayer> chestWorn = trinketWorn.andThen(player -> player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.DIAMOND_CHESTPLATE)));
        ServerPlayer toInventory = joinWithStrandedElytra(chestWorn);
        assertEquals(Items.ELYTRA, toInventory.getInventory().getItem(0).getItem());

        ServerPlayer toGround = joinWithStrandedElytra(chestWorn.andThen(player -> {
            for (int slot = 0; slot < 36; slot++) player.getInventory().setItem(slot, new ItemStack(Items.DIAMOND));
            player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.DIAMOND));
        }));
        assertTrue(((IElytraSlotPlayer) toGround).elytraslot_getElytraStack().isEmpty());
        assertTrue(level.entities.stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().getItem() == Items.ELYTRA));
    }

    @Test
    void glideDamageLandsOnTheTrinketStack() {
        ServerPlayer player = joinWithStrandedElytra(p -> ((IElytraSlotPlayer) p).elytraslot_setElytraStackSilent(ItemStack.EMPTY));
        ItemStack elytra = new ItemStack(Items.ELYTRA);
        trinket(player).set(elytra);
        // The damage after 20 ticks lands on the exact stack put in the trinket slot.
        assertTrue(player.tryToStartFallFlying());
        for (int tick = 0; tick < 20; tick++) player.tick();
        assertEquals(1, elytra.getDamageValue());
    }
}
