/* Stand-in for the game's identifier under its intermediary name (not served here). */
package net.minecraft;

public record class_2960(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
