/*
 * Replaces StatType's lookup so each key maps to one cached Stat, created on first request and
 * then reused.
 */
package evdatec.starl.mixins.net.minecraft.stats;

import java.util.Map;

import net.minecraft.stats.Stat;
import net.minecraft.stats.StatFormatter;
import net.minecraft.stats.StatType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(StatType.class)
public abstract class MixinStatType<T> {

    @Shadow @Final private Map<T, Stat<T>> map;

    @Overwrite
    public Stat<T> get(T value, StatFormatter formatter) {
        Stat<T> stat = this.map.get(value);
        // Only the first call for a key uses its formatter; later calls return the stored Stat
        // unchanged.
        if (stat == null) {
            // The cast goes through Object because the compiler sees this mixin class, while at
            // runtime the code runs inside StatType.
            stat = new Stat<>((StatType<T>) (Object) this, value, formatter);
            this.map.put(value, stat);
        }

        return stat;
    }

}
