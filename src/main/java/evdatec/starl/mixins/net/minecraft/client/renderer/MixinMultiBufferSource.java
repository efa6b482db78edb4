/*
 * Mixes into MultiBufferSource.BufferSource so that batch flushing reuses a precomputed list.
 * After each constructor returns, it copies the fixed buffers' render types into an array and
 * swaps startedBuilders for a fresh HashMap. endBatch() then ends the last batch and walks that
 * array. The array is a snapshot of the keys at construction time.
 */
package evdatec.starl.mixins.net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.ByteBufferBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.SequencedMap;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.rendertype.RenderType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MultiBufferSource.BufferSource.class)
public abstract class MixinMultiBufferSource {

    @Shadow
    @Final
    @Mutable
    protected Map<RenderType, BufferBuilder> startedBuilders;

    @Shadow
    public abstract void endLastBatch();

    @Shadow
    public abstract void endBatch(final RenderType renderType);

    // Cached array, filled once when the object is created
    @Unique
    private RenderType[] evdatec$cachedFixedTypes;

    /**
     * Because it runs at RETURN, this assignment replaces whatever map the original constructor
     * stored.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void evdatec$onInit(final ByteBufferBuilder sharedBuffer, final SequencedMap<RenderType, ByteBufferBuilder> fixedBuffers, final CallbackInfo ci) {
        // Cache the render types of fixedBuffers, which do not change
        this.evdatec$cachedFixedTypes = fixedBuffers.keySet().toArray(new RenderType[0]);
        // Replace startedBuilders with a new HashMap (initial capacity 16)
        this.startedBuilders = new HashMap<>(16);
    }

    /**
     * @reason Optimize endBatch() by reusing a cached list of fixed render types.
     */
    @Overwrite
    public void endBatch() {
        // The last open batch is flushed first, before any fixed type.
        endLastBatch();
        // Walk the cached array
        for (int i = 0; i < this.evdatec$cachedFixedTypes.length; i++) {
            // Order follows the SequencedMap's key order, so fixed types A, B, C give endBatch(A),
            // endBatch(B), endBatch(C).
            endBatch(this.evdatec$cachedFixedTypes[i]);
        }
    }


}
