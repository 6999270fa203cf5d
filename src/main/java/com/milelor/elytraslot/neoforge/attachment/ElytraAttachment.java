package com.milelor.elytraslot.neoforge.attachment;

import com.milelor.elytraslot.ElytraSlotConstants;

import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * NeoForge Data Attachment holding the stack in the elytra slot, saved and synced to the client.
 */
public final class ElytraAttachment {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, ElytraSlotConstants.MOD_ID);

    /**
     * Defaults to EMPTY. Empty stacks are not written to disk, and the OPTIONAL codec lets an
     * empty stack be synced. Copied to the respawned player, so a death under keepInventory keeps it.
     */
    public static final Supplier<AttachmentType<ItemStack>> ELYTRA_SLOT =
            ATTACHMENTS.register("elytra", () -> AttachmentType.builder(() -> ItemStack.EMPTY)
                    .serialize(ItemStack.MAP_CODEC, stack -> !stack.isEmpty())
                    .sync(ItemStack.OPTIONAL_STREAM_CODEC)
                    .copyOnDeath()
                    .build());

    private ElytraAttachment() {}
}
