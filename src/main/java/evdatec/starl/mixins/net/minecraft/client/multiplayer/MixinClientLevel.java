/*
 * Takes over method_18646 of class_638 at its head: it cancels the original body, increments the
 * entity's field_6012, runs method_5773 inside a profiler section named after the entity type's
 * registry identifier, and then passes each entry of method_5685 to the shadowed method_18647
 * along with the entity. The label strings come from a static identity map, so each entity type is
 * looked up in the registry only on its first tick.
 */
package evdatec.starl.mixins.net.minecraft.client.multiplayer;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.class_10209;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_638;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_638.class)
public abstract class MixinClientLevel {

    @Shadow
    protected abstract void method_18647(class_1297 vehicle, class_1297 passenger);

    /**
     * Cache of entity-type registry names used as profiler labels, so the
     * name is built once per type instead of on every entity tick.
     */
    @Unique
    private static final Map<class_1299<?>, String> evdatec$TYPE_NAMES =
            new IdentityHashMap<>();

    /**
     * Replaces top-level entity ticking: ticks the entity under a cached
     * profiler label, then ticks its passengers.
     */
    @Inject(method = "method_18646", at = @At("HEAD"), cancellable = true)
    private void evdatec$tickNonPassenger(class_1297 entity, CallbackInfo ci) {
        // Cancelled first, so none of the original method_18646 body runs for any entity.
        ci.cancel();
        entity.method_22862();
        entity.field_6012++;
        String typeName = evdatec$entityName(entity.method_5864());
        // The section pushed here is closed by method_15407 right after method_5773 returns.
        class_10209.method_64146().method_15396(typeName);
        entity.method_5773();
        class_10209.method_64146().method_15407();
        // Passengers are handed on only after that section is popped, so their work falls outside
        // the vehicle's label.
        for (class_1297 passenger : entity.method_5685()) {
            method_18647(entity, passenger);
        }
    }

    @Unique
    private static String evdatec$entityName(class_1299<?> type) {
        // The map compares keys by identity; a miss returns null, triggers the registry lookup,
        // and stores the string so later ticks of the same type reuse it.
        String name = evdatec$TYPE_NAMES.get(type);
        if (name == null) {
            name = class_7923.field_41177.method_10221(type).toString();
            evdatec$TYPE_NAMES.put(type, name);
        }
        return name;
    }
}
