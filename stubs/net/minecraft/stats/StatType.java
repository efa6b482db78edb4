/* Stand-in for the game's stat type (not served here). */
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

public class StatType<T> {
    private final Map<T, Stat<T>> map = new IdentityHashMap<>();

    public Stat<T> get(T value, StatFormatter formatter) {
        return new Stat<>(this, value, formatter);
    }
}
