/*
 * Exercises the elytra slot on NeoForge when it is held in the player's data attachment. It covers
 * placing and clearing the slot through the inventory menu and a creative-mode packet, Mending
 * repair from experience orbs, death and respawn, the equip sound on ticks, and the config screen.
 * The host starts once before any test, and the mod container it returns serves the config screen
 * test. Each test makes its own player with join, but every player lives in the one static level.
 * That level's game rules, entities and recorded sound events are therefore shared by all tests.
 */
package com.milelor.elytraslot.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milelor.elytraslot.ElytraSlotConfig;
import com.milelor.elytraslot.neoforge.attachment.ElytraAttachment;
import com.milelor.elytraslot.platform.Services;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import launch.NeoForgeHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.gamerules.GameRules;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** NeoForge without Curios: the slot is the player's attachment. */
class NeoForgeAttachmentTest {
    /**
     * Shared by every test and never reset between them, so anything a test changes on it, such as
     * a game rule, stays for the tests that follow.
     */
    static final ServerLevel level = new ServerLevel(new MinecraftServer());
    static ModContainer container;

    @BeforeAll
    static void start() throws Exception {
        // Started without naming "curios", unlike NeoForgeCuriosTest, so the slot falls back to
        // the attachment.
        container = NeoForgeHost.start();
    }

    /**
     * A new player for each test, already joined through the host, so no slot contents carry over
     * from an earlier test's player.
     */
    static ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(level, "Player");
        NeoForgeHost.join(player);
        return player;
    }

    static ItemStack mending(ItemStack stack, int damage) {
        stack.enchant(Enchantments.MENDING, 1);
        stack.setDamageValue(damage);
        return stack;
    }

    @Test
    void panelTakesOnlyAnElytraAndWritesItToTheAttachment() {
        ServerPlayer player = join();
        // The vanilla inventory menu has 46 slots, indices 0 to 45, as NeoForgeCuriosTest checks,
        // so the added panel slot is index 46. Its empty-slot icon must come from the elytraslot
        // namespace.
        assertEquals("elytraslot", player.inventoryMenu.getSlot(46).getNoItemIcon().getNamespace());
        // A carried diamond clicked onto the panel must be refused, leaving the attachment empty.
        player.inventoryMenu.setCarried(new ItemStack(Items.DIAMOND));
        player.inventoryMenu.clicked(46, 0, ClickType.PICKUP, player);
        assertTrue(player.getData(ElytraAttachment.ELYTRA_SLOT.get()).isEmpty());
        player.inventoryMenu.setCarried(new ItemStack(Items.ELYTRA));
        player.inventoryMenu.clicked(46, 0, ClickType.PICKUP, player);
        assertEquals(Items.ELYTRA, player.getData(ElytraAttachment.ELYTRA_SLOT.get()).getItem());

        // With instabuild on, the server accepts creative slot packets. An empty stack sent for
        // index 46 must clear the attachment as well.
        player.getAbilities().instabuild = true;
        player.connection.handleSetCreativeModeSlot(new ServerboundSetCreativeModeSlotPacket(46, ItemStack.EMPTY));
        assertTrue(player.getData(ElytraAttachment.ELYTRA_SLOT.get()).isEmpty());
    }

    @Test
    void xpOrbRepairsTheSlotElytraOnlyWhenNothingElseNeedsIt() {
        ServerPlayer player = join();
        // Five experience against an elytra with 4 damage. The expected values show 2 experience
        // spent to repair all 4 points, which is 2 durability per experience point, leaving the
        // player 3.
        ItemStack elytra = mending(new ItemStack(Items.ELYTRA), 4);
        Services.PLATFORM.setElytraSlot(player, elytra);
        new ExperienceOrb(level, 5).playerTouch(player);
        assertEquals(0, elytra.getDamageValue());
        assertEquals(3, player.totalExperience);

        // The slot still holds this same stack object, so damaging it again here is what the slot
        // sees.
        elytra.setDamageValue(4);
        ItemStack chestplate = mending(new ItemStack(Items.DIAMOND_CHESTPLATE), 10);
        player.setItemSlot(EquipmentSlot.CHEST, chestplate);
        // The chestplate's 10 damage takes all 5 experience at 2 points each, so nothing is left
        // over for the slot elytra, which stays at 4.
        new ExperienceOrb(level, 5).playerTouch(player);
        assertEquals(0, chestplate.getDamageValue());
        assertEquals(4, elytra.getDamageValue());
    }

    @Test
    void deathDropsTheSlotElytraUnlessCursedOrKeptByTheGameRuleThroughRespawn() {
        ServerPlayer player = join();
        Services.PLATFORM.setElytraSlot(player, new ItemStack(Items.ELYTRA));
        // The count of 1 checks that the death spawned a single entity, the dropped elytra.
        player.kill(level);
        assertTrue(Services.PLATFORM.getElytraSlot(player).isEmpty());
        assertEquals(1, level.entities.size());

        ItemStack cursed = new ItemStack(Items.ELYTRA);
        cursed.enchant(Enchantments.VANISHING_CURSE, 1);
        Services.PLATFORM.setElytraSlot(player, cursed);
        // The slot empties, yet the entity count stays at 1, so the vanishing-cursed elytra was
        // destroyed rather than dropped.
        player.kill(level);
        assertTrue(Services.PLATFORM.getElytraSlot(player).isEmpty());
        assertEquals(1, level.entities.size());

        level.getGameRules().set(GameRules.KEEP_INVENTORY, true);
        Services.PLATFORM.setElytraSlot(player, new ItemStack(Items.ELYTRA));
        player.kill(level);
        // Turned off again straight after the kill, because the shared level would otherwise keep
        // the rule for later deaths and later tests.
        level.getGameRules().set(GameRules.KEEP_INVENTORY, false);
        ServerPlayer respawned = new ServerPlayer(level, "Player");
        // The elytra kept through the keep-inventory death must be copied to the new player. The
        // false flag is the ordinary respawn case.
        respawned.restoreFrom(player, false);
        assertFalse(Services.PLATFORM.getElytraSlot(respawned).isEmpty());
    }

    @Test
    void clientTickPlaysTheEquipSoundOnceWhenAnElytraEntersTheSlot() {
        ServerPlayer player = join();
        // A first tick with the slot still empty, so that the elytra's arrival is a change seen on
        // the next tick. The third tick must not play the sound again, which is why exactly one
        // ARMOR_EQUIP_ELYTRA event is expected.
        player.tick();
        Services.PLATFORM.setElytraSlot(player, new ItemStack(Items.ELYTRA));
        player.tick();
        player.tick();
        assertEquals(1, Collections.frequency(level.events, SoundEvents.ARMOR_EQUIP_ELYTRA.value()));
    }

    @Test
    void configScreenTogglesTheSettingAndSavesOnDone() throws Exception {
        Screen parent = new InventoryScreen(join());
        Screen screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, parent);
        Minecraft.getInstance().setScreen(screen);
        // Read before any press so the saved file can be checked for the opposite value. The test
        // takes child 0 as the toggle and child 1 as Done.
        boolean before = ElytraSlotConfig.get().showInventoryPanel;
        ((Button) screen.children().get(0)).onPress();
        ((Button) screen.children().get(1)).onPress();
        // Done must return to the screen the factory was given.
        assertSame(parent, Minecraft.getInstance().screen);
        // Saved to config/elytraslot.json, the same file NeoForgeCuriosTest overwrites during its
        // setup. For example, with before false the file text must contain "showInventoryPanel":
        // true, with one space after the colon.
        assertTrue(Files.readString(Path.of("config", "elytraslot.json")).contains("\"showInventoryPanel\": " + !before));
    }
}
