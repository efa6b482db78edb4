/*
 * Replaces GpuBuffer.slice() so that the slice covering the whole buffer is built lazily on the
 * first call and the same object is returned on every later call.
 */
package evdatec.starl.mixins.com.mojang.blaze3d.buffers;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(GpuBuffer.class)
public abstract class MixinGpuBuffer {
	// Slice over the whole buffer, created once and reused
	@Unique
	private GpuBufferSlice evdatec$fullSlice;
	@Shadow
	public abstract long size();

	@Overwrite
	public GpuBufferSlice slice() {
		if (this.evdatec$fullSlice == null) {
			// Offset 0 and length size() span the entire buffer; the cast through Object lets the
			// mixin pass itself as the target GpuBuffer.
			this.evdatec$fullSlice = new GpuBufferSlice((GpuBuffer)(Object)this, 0, this.size());
		}

		return this.evdatec$fullSlice;
	}
}
