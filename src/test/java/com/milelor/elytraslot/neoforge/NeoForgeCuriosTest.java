/*
 * Checks the elytra slot on NeoForge with Curios loaded. The slot is stored in Curios' "elytra"
 * slot and falls back to the player attachment when that curio slot is missing. The inventory
 * panel appears only when the config turns it on, and a Curios equip check admits elytras only
 * into the "elytra" slot and not while one is worn on the chest. Setup overwrites the config file
 * before starting the host, so the panel test begins from a known config.
 */
package com.milelor.elytraslot.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milelor.elytraslot.ElytraSlotConfig;
import com.milelor.elytraslot.neoforge.attachment.ElytraAttachment;
import com.milelor.elytraslot.platform.Services;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import launch.NeoForgeHost;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.event.CurioCanEquipEvent;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

/** NeoForge with Curios loaded: the slot is Curios' elytra slot. */
class NeoForgeCuriosTest {
    /**
     * One level shared by all tests of the class, as in NeoForgeAttachmentTest.
     */
    static final ServerLevel level = new ServerLevel(new MinecraftServer());

    @BeforeAll
    static void start() throws Exception {
        // The file is written as the JSON text null before the host starts. This replaces any
        // earlier file, such as the one NeoForgeAttachmentTest's config test saves, and the panel
        // test expects showInventoryPanel to be false after it.
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config", "elytraslot.json"), "null");
        NeoForgeHost.start("curios");
    }

    static ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(level, "Player");
        NeoForgeHost.join(player);
        return player;
    }

    /**
     * Posts a CurioCanEquipEvent for index 0 of the named slot and returns the result the handlers
     * leave. The tests read true as allowed, false as refused and null as no decision made.
     */
    static Boolean canEquip(ServerPlayer player, String slot, ItemStack stack) {
        return NeoForge.EVENT_BUS.post(new CurioCanEquipEvent(new SlotContext(slot, player, 0), stack)).getEquipResult();
    }

    @Test
    void slotLivesInTheCuriosSlotAndFallsBackToTheAttachment() {
        ServerPlayer player = join();
        ItemStack elytra = new ItemStack(Items.ELYTRA);
        // The same stack object must end up as the first stack of the "elytra" curio slot, and the
        // attachment must stay untouched.
        Services.PLATFORM.setElytraSlot(player, elytra);
        Map<String, ICurioStacksHandler> curios = CuriosApi.getCuriosInventory(player).orElseThrow().getCurios();
        assertSame(elytra, curios.get("elytra").getStacks().getStackInSlot(0));
        assertTrue(player.getData(ElytraAttachment.ELYTRA_SLOT.get()).isEmpty());

        // The removal is expected to reach the player's curios inventory. The next set then finds
        // no "elytra" slot and writes to the attachment instead.
        curios.remove("elytra");
        Services.PLATFORM.setElytraSlot(player, elytra);
        assertSame(elytra, player.getData(ElytraAttachment.ELYTRA_SLOT.get()));
    }

    @Test
    void panelShowsOnlyWhenTheConfigAsksForIt() {
        assertFalse(ElytraSlotConfig.get().showInventoryPanel);
        // Without the panel a player's menu has the vanilla 46 slots. Once the flag on the shared
        // config object is set, the next joined player's menu has 47.
        assertEquals(46, join().inventoryMenu.slots.size());
        ElytraSlotConfig.get().showInventoryPanel = true;
        assertEquals(47, join().inventoryMenu.slots.size());
    }

    @Test
    void elytrasGoOnlyIntoTheElytraCurioAndNotBesideAChestElytra() {
        ServerPlayer player = join();
        ItemStack elytra = new ItemStack(Items.ELYTRA);
        assertEquals(true, canEquip(player, "elytra", elytra));
        assertEquals(false, canEquip(player, "back", elytra));
        // A non-elytra in "back" gets no decision, shown by null, so only elytras are steered.
        assertNull(canEquip(player, "back", new ItemStack(Items.DIAMOND)));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.ELYTRA));
        // With an elytra already worn in the chest slot, even the "elytra" curio slot refuses
        // another one.
        assertEquals(false, canEquip(player, "elytra", elytra));
    }
}
