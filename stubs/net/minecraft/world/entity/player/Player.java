// Stand-in for Minecraft 1.21.11's players (NeoForge posts their tick events).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public final InventoryMenu inventoryMenu;
    public int totalExperience;

    protected Player(Level level, String name) {
        super(level);
        this.name = name;
        this.inventoryMenu = new InventoryMenu(inventory, true, this);
    }

    public Component getName() { return Component.literal(name); }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public boolean hasInfiniteMaterials() { return abilities.instabuild; }
    /**
     * Only the total grows; no levels or score.
     */
    public void giveExperiencePoints(int points) { totalExperience += points; }
    public void startFallFlying() { setSharedFlag(7, true); }

    @Override
    public void tick() {
        super.tick();
        // NeoForge also posts a Pre event first; only Post is posted here.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    public boolean tryToStartFallFlying() {
        if (!isFallFlying() && canGlide() && !isInWater()) {
            startFallFlying();
            return true;
        }
        return false;
    }

    @Override
    public boolean canTakeItem(ItemStack stack) {
        return super.canTakeItem(stack);
    }

    @Nullable
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        return drop(stack, false, includeThrowerName);
    }

    /**
     * Both flags are ignored; no thrower, motion or pickup delay is set.
     */
    @Nullable
    public ItemEntity drop(ItemStack stack, boolean throwRandomly, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        ItemEntity entity = new ItemEntity(level(), stack);
        level().addFreshEntity(entity);
        return entity;
    }

    @Override
    protected void dropEquipment(ServerLevel level) {
        super.dropEquipment(level);
        // Vanishing-cursed items are not destroyed first, unlike Minecraft.
        if (!level.getGameRules().get(GameRules.KEEP_INVENTORY)) inventory.dropAll();
    }

    /** The stand-in saves nothing of its own; the mod adds its slot here. */
    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
    }
}
