/* Stand-in for the game's stat formatter (not served here). */
package net.minecraft.stats;

public interface StatFormatter {
}
