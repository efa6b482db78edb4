/*
 * Overwrites hashCode of class_4730 to combine the hashes of field_21769 and field_21770 as first
 * times 31 plus second, storing the result in evdatec$hashCode so that later calls return the stored
 * value.
 */
package evdatec.starl.mixins.net.minecraft.client.resources.model;

import net.minecraft.class_2960;
import net.minecraft.class_4730;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * Caches {@link class_4730#hashCode()}, computed from the two final
 * identifier fields.
 */
@Mixin(class_4730.class)
public abstract class MixinMaterial {

    @Shadow @Final private class_2960 field_21769;
    @Shadow @Final private class_2960 field_21770;

    /**
     * Starts at 0, which means no hash has been stored yet.
     */
    @Unique private int evdatec$hashCode;

    /**
     * @reason Compute the hash code once and cache it.
     */
    @Overwrite
    @Override
    public int hashCode() {
        int h = this.evdatec$hashCode;
        if (h == 0) {
            // 0 marks "not yet computed", so a computed 0 is stored as 1.
            h = this.field_21769.hashCode() * 31 + this.field_21770.hashCode();
            if (h == 0) h = 1;
            this.evdatec$hashCode = h;
        }
        return h;
    }
}
