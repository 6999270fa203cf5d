// Stand-in for NeoForge's data attachments, which it adds to every entity.
package net.neoforged.neoforge.attachment;

import java.util.HashMap;
import java.util.Map;

public abstract class AttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> t.defaultValue.get());
    }

    @SuppressWarnings("unchecked")
    public <T> T setData(AttachmentType<T> type, T data) {
        return (T) attachments.put(type, data);
    }

    /** To a player made anew from {@code other}: after a death, only the types that ask to be copied on death. */
    public void copyAttachmentsFrom(AttachmentHolder other, boolean isDeath) {
        other.attachments.forEach((type, data) -> {
            if (!isDeath || type.copyOnDeath) attachments.put(type, data);
        });
    }
}
