// Stand-in for Minecraft 1.21.11's entities (NeoForge adds their data attachments).
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Entity extends AttachmentHolder {
    private final Level level;
    private final RandomSource random = RandomSource.create();
    private byte sharedFlags;
    private boolean onGround;
    public boolean wasTouchingWater;
    public double fallDistance;
    private Vec3 deltaMovement = Vec3.ZERO;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() { return level; }
    public RandomSource getRandom() { return random; }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isInWater() { return wasTouchingWater; }
    /** The stand-in has no vehicles. */
    public boolean isPassenger() { return false; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    /** Rising, or falling slower than half a block a tick, caps the fall at one block. */
    public void checkFallDistanceAccumulation() { if (deltaMovement.y() > -0.5 && fallDistance > 1.0) fallDistance = 1.0; }
    protected boolean getSharedFlag(int flag) { return (sharedFlags & 1 << flag) != 0; }
    protected void setSharedFlag(int flag, boolean set) { sharedFlags = (byte) (set ? sharedFlags | 1 << flag : sharedFlags & ~(1 << flag)); }
    public void gameEvent(Holder<GameEvent> event) { level.events.add(event); }
    /**
     * The sound is only added to the level's event list here, where Minecraft plays it unless the
     * entity is silent.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { level.events.add(sound); }
    public void tick() { }
    /**
     * Only subclass data is written and read; Minecraft also saves position, motion and other
     * entity state.
     */
    public void saveWithoutId(ValueOutput output) { addAdditionalSaveData(output); }
    public void load(ValueInput input) { readAdditionalSaveData(input); }
    protected void addAdditionalSaveData(ValueOutput output) { }
    protected void readAdditionalSaveData(ValueInput input) { }
}
