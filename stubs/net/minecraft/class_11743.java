/* Stand-in for the game's end flash state (not served here). */
package net.minecraft;

public record class_11743(float intensity) {
    public float method_73237(float partialTick) {
        return intensity;
    }
}
