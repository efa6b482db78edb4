/*
 * Replaces Identifier's toString and hashCode with versions that compute their result once and
 * keep it in added fields, which stays valid because namespace and path are final.
 */
package evdatec.starl.mixins.net.minecraft.resources;

import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(Identifier.class)
public class MixinResource {
    @Shadow @Final private String namespace;
    @Shadow @Final private String path;

    // Cache fields
    @Unique private String evdatec$cachedString;
    /**
     * A separate flag is needed because a computed hash of 0 would look unset; it is volatile so a
     * thread that sees it set also sees the stored hash.
     */
    @Unique private volatile boolean evdatec$hashComputed;
    @Unique private int evdatec$hashCode;

    /**
     * @reason Cache the result of toString()
     */
    @Overwrite
    @Override
    public String toString() {
        // Reads the field once into a local so the null check and return see the same value.
        String s = evdatec$cachedString;
        if (s == null) {
            evdatec$cachedString = s = namespace + ":" + path;
        }
        return s;
    }

    /**
     * @reason Cache the result of hashCode() so it is computed only once.
     */
    @Overwrite
    @Override
    public int hashCode() {
        if (!evdatec$hashComputed) {
            evdatec$hashCode = 31 * namespace.hashCode() + path.hashCode();
            evdatec$hashComputed = true;
        }
        return evdatec$hashCode;
    }
}
