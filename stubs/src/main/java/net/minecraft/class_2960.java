// Stand-in for Minecraft's Identifier: namespace:path.
package net.minecraft;

public record class_2960(String namespace, String path) {
    /**
     * No character check is made here, unlike Minecraft, which throws on an invalid namespace or
     * path.
     */
    public class_2960(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }
    public String method_12832() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
}
