/* Stand-in for the game's stat (not served here). */
package net.minecraft.stats;

public class Stat<T> {
    public final StatFormatter formatter;

    public Stat(StatType<T> type, T value, StatFormatter formatter) {
        this.formatter = formatter;
    }
}
