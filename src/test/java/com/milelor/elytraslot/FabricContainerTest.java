/*
 * Drives server players through the FabricHost harness with no extra mods, so the built-in
 * container backend holds the slot. Each test joins a player with a chosen stack already in the
 * container. It then works on menu slot 46, the panel's index after vanilla's 46 slots, through
 * clicks, saves, respawns, death, the mode payload, mending, creative packets and the client
 * screens. All tests share one level, so entities pile up across them.
 */
package com.milelor.elytraslot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milelor.elytraslot.client.CreativeSlotWrappers;
import launch.FabricHost;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Fabric with the built-in container backend, and the client screens (common mixins). */
class FabricContainerTest {
    static final ServerLevel level = new ServerLevel(new MinecraftServer());

    @BeforeAll
    static void start() throws Exception {
        FabricHost.start();
    }

    /**
     * Fills the container silently before FabricHost.join, so the join step sees the stack as if
     * it had been saved with the player.
     */
    static ServerPlayer join(ItemStack inSlot) {
        ServerPlayer player = new ServerPlayer(level, "Player");
        ((IElytraSlotPlayer) player).elytraslot_setElytraStackSilent(inSlot);
        FabricHost.join(player);
        return player;
    }

    /**
     * A left PICKUP click puts the carried stack into an empty slot only if the slot accepts it;
     * otherwise the slot stays as it was.
     */
    static void click(ServerPlayer player, int slot, ItemStack carried) {
        player.inventoryMenu.setCarried(carried);
        player.inventoryMenu.clicked(slot, 0, ClickType.PICKUP, player);
    }

    @Test
    void panelSlotTakesOnlyAnElytraWhichSurvivesSaveReloadAndRespawn() {
        ServerPlayer player = join(ItemStack.EMPTY);
        // A diamond fails ElytraPanelSlot.mayPlace, so the slot stays empty.
        click(player, 46, new ItemStack(Items.DIAMOND));
        assertTrue(player.inventoryMenu.getSlot(46).getItem().isEmpty());
        click(player, 46, new ItemStack(Items.ELYTRA));
        CompoundTag saved = new CompoundTag();
        // saveWithoutId runs addAdditionalSaveData, where PlayerElytraSlotMixin stores the elytra
        // under its key.
        player.saveWithoutId(new ValueOutput(saved));

        ServerPlayer reloaded = new ServerPlayer(level, "Player");
        reloaded.load(new ValueInput(saved));
        FabricHost.join(reloaded);
        assertEquals(Items.ELYTRA, reloaded.inventoryMenu.getSlot(46).getItem().getItem());

        // restoreFrom with true is the alive path of a return from the End; ElytraSlotFabric
        // copies the stack whenever alive is true.
        ServerPlayer backFromTheEnd = new ServerPlayer(level, "Player");
        backFromTheEnd.restoreFrom(reloaded, true);
        // keepInventory is on only around the death respawn and is reset after, since later tests
        // share the level.
        level.getGameRules().set(GameRules.KEEP_INVENTORY, true);
        ServerPlayer respawned = new ServerPlayer(level, "Player");
        respawned.restoreFrom(backFromTheEnd, false);
        level.getGameRules().set(GameRules.KEEP_INVENTORY, false);
        assertEquals(Items.ELYTRA, ((IElytraSlotPlayer) respawned).elytraslot_getElytraStack().getItem());
    }

    @Test
    void deathDropsThePanelElytraOnceAndTheRespawnedSlotIsEmpty() {
        ServerPlayer player = join(ItemStack.EMPTY);
        ItemStack elytra = new ItemStack(Items.ELYTRA);
        // Damage 77 tags this elytra, so the count below finds this test's drop among items that
        // other tests left in the shared level.
        elytra.setDamageValue(77);
        click(player, 46, elytra);
        player.kill(level);
        ServerPlayer respawned = new ServerPlayer(level, "Player");
        respawned.restoreFrom(player, false);
        FabricHost.join(respawned);
        // Exactly one drop: the death drops the panel elytra once. With keepInventory off, the
        // COPY_FROM handler copies nothing to the respawned player.
        assertEquals(1, level.entities.stream().filter(e -> e instanceof ItemEntity item
                && item.getItem().getItem() == Items.ELYTRA && item.getItem().getDamageValue() == 77).count());
        assertTrue(respawned.inventoryMenu.getSlot(46).getItem().isEmpty());
    }

    @Test
    void elytraStaysInTheContainerWhileThePanelReachesIt() {
        // With the container backend the panel reaches the stored elytra, so the join relocation
        // leaves it in place and the inventory stays empty.
        ServerPlayer player = join(new ItemStack(Items.ELYTRA));
        assertEquals(Items.ELYTRA, ((IElytraSlotPlayer) player).elytraslot_getElytraStack().getItem());
        assertTrue(player.getInventory().isEmpty());
    }

    @Test
    void modePayloadRoundTripsAndTheClientAppliesIt() {
        // With the panel hidden in the config, shouldShowPanel is false in external mode and true
        // in container mode, as the two assertions show.
        ElytraSlotConfig.get().showInventoryPanel = false;
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        ElytraModeSyncPayload.STREAM_CODEC.encode(buffer, new ElytraModeSyncPayload(true));
        ClientPlayNetworking.receive(ElytraModeSyncPayload.STREAM_CODEC.decode(buffer));
        assertFalse(ElytraSlotUtil.shouldShowPanel());
        ClientPlayNetworking.receive(new ElytraModeSyncPayload(false));
        assertSame(ElytraSlotBackends.containerBackend(), ElytraSlotBackends.current());
        assertTrue(ElytraSlotUtil.shouldShowPanel());
    }

    @Test
    void xpOrbRepairsAMendingElytraInTheSlot() {
        ItemStack elytra = new ItemStack(Items.ELYTRA);
        // Mending repairs 2 durability per experience point: damage 4 costs 2 of the orb's 5
        // points, leaving 3 for the player. Asserting on the local stack shows that the slot holds
        // that very object.
        elytra.enchant(Enchantments.MENDING, 1);
        elytra.setDamageValue(4);
        ServerPlayer player = join(elytra);
        new ExperienceOrb(level, 5).playerTouch(player);
        assertEquals(0, elytra.getDamageValue());
        assertEquals(3, player.totalExperience);
    }

    @Test
    void creativeSlotPacketsReachThePanelSlotButNotPastTheMenu() {
        ServerPlayer player = join(ItemStack.EMPTY);
        player.getAbilities().instabuild = true;
        // Slot 46 is the panel and takes the elytra; 47 lies past the menu's last index, so the
        // diamond lands nowhere in the inventory.
        player.connection.handleSetCreativeModeSlot(new ServerboundSetCreativeModeSlotPacket(46, new ItemStack(Items.ELYTRA)));
        assertEquals(Items.ELYTRA, player.inventoryMenu.getSlot(46).getItem().getItem());
        player.connection.handleSetCreativeModeSlot(new ServerboundSetCreativeModeSlotPacket(47, new ItemStack(Items.DIAMOND)));
        assertTrue(player.getInventory().isEmpty());
    }

    @Test
    void creativeInventoryTabShowsThePanelSlotOnItsFrame() {
        ServerPlayer player = join(new ItemStack(Items.ELYTRA));
        CreativeModeInventoryScreen screen = new CreativeModeInventoryScreen(player);
        Minecraft.getInstance().setScreen(screen);
        String frame = (screen.leftPos + 126) + "," + (screen.topPos + 19);

        screen.selectTab(new CreativeModeTab(CreativeModeTab.Type.INVENTORY));
        Slot wrapper = screen.getMenu().slots.get(46);
        assertEquals(127, wrapper.x);
        assertEquals(20, wrapper.y);
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        assertTrue(graphics.blits.contains(frame));

        screen.selectTab(new CreativeModeTab(CreativeModeTab.Type.CATEGORY));
        graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        assertFalse(graphics.blits.contains(frame));
    }

    @Test
    void creativeSlotWrapperReadsThroughToItsTarget() {
        Slot panel = join(new ItemStack(Items.ELYTRA)).inventoryMenu.getSlot(46);
        // The wrapper takes the given position but reads the panel slot's own stack object.
        Slot wrapper = CreativeSlotWrappers.create(panel, 46, 127, 20);
        assertEquals(127, wrapper.x);
        assertEquals(20, wrapper.y);
        assertSame(panel.getItem(), wrapper.getItem());
    }

    @Test
    void clicksBesideTheInventoryScreen() {
        ServerPlayer player = join(ItemStack.EMPTY);
        InventoryScreen screen = new InventoryScreen(player);
        Minecraft.getInstance().setScreen(screen);
        ItemStack carried = new ItemStack(Items.ELYTRA);
        player.inventoryMenu.setCarried(carried);

        // The panel slot spans x -24 to -8 and y 8 to 24 relative to the menu, so (-20, 10) lands
        // on it. Pressing there and releasing far outside keeps the carried elytra on the cursor.
        screen.mouseClicked(screen.leftPos - 20, screen.topPos + 10, 0);
        screen.hoveredSlot = player.inventoryMenu.getSlot(46);
        screen.mouseReleased(screen.leftPos - 100, screen.topPos + 100, 0);
        assertSame(carried, player.inventoryMenu.getCarried());

        screen.hoveredSlot = null;
        // (-20, 40) is below the slot and beside the screen, so the click counts as outside and
        // the carried stack leaves the cursor.
        screen.mouseClicked(screen.leftPos - 20, screen.topPos + 40, 0);
        assertTrue(player.inventoryMenu.getCarried().isEmpty());
    }
}
