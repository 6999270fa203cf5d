// Stand-in for Minecraft 1.21.11's text components.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component literal(String text) {
        return () -> text;
    }

    /**
     * getString gives the key itself here, where Minecraft gives the translated text.
     */
    static Component translatable(String key) {
        return () -> key;
    }
}
