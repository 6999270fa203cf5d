// Stand-in for Minecraft 1.21.11's namespaced ids.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    /**
     * No character check here, while Minecraft rejects invalid namespaces and paths.
     */
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    public static Identifier withDefaultNamespace(String path) {
        return new Identifier("minecraft", path);
    }

    public String getNamespace() {
        return namespace;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
