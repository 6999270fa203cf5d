// Stands in for Fabric Loader and Fabric API's server: runs the entrypoints that fabric.mod.json names and lets players join.
package launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public final class FabricHost {
    private FabricHost() {
    }

    /** Loads the mod beside the named other mods (such as "trinkets") and runs its main, then its client entrypoints. */
    public static void start(String... otherMods) throws ReflectiveOperationException {
        JsonObject metadata = JsonParser.parseString(MixinHost.read("fabric.mod.json")).getAsJsonObject();
        FabricLoader.getInstance().addMod(metadata.get("id").getAsString());
        for (String mod : otherMods) FabricLoader.getInstance().addMod(mod);
        JsonObject entrypoints = metadata.getAsJsonObject("entrypoints");
        for (JsonElement e : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(e)).onInitialize();
        for (JsonElement e : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(e)).onInitializeClient();
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    /** The player joins as this client's player: JOIN fires with a sender to this client, then the server runs its tasks. */
    public static void join(ServerPlayer player) {
        ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(player);
        Minecraft.getInstance().player = player;
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, FabricHost::sendToClient, player.level().getServer());
        player.level().getServer().runAllTasks();
    }

    /** Encodes the payload with its registered codec and hands what decodes to the client's receiver. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void sendToClient(CustomPacketPayload payload) {
        StreamCodec codec = PayloadTypeRegistry.playS2C().codec(payload.type());
        if (codec == null) throw new IllegalStateException("unregistered payload " + payload.type().id());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        // Decoded and delivered at once on the calling thread, unlike Fabric, which sends the
        // encoded bytes over the connection.
        ClientPlayNetworking.receive((CustomPacketPayload) codec.decode(buffer));
    }
}
