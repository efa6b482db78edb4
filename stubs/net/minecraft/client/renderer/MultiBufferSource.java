/* Stand-in for the game's buffer source (not served here): ending a batch takes its builder out. */
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.ByteBufferBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SequencedMap;

import net.minecraft.client.renderer.rendertype.RenderType;

/**
 * Nothing is drawn here, and the no-argument endBatch ends nothing, unlike the game, which ends
 * all.
 */
public interface MultiBufferSource {
    class BufferSource {
        protected final Map<RenderType, BufferBuilder> startedBuilders = new LinkedHashMap<>();
        protected RenderType lastSharedType;

        public BufferSource(ByteBufferBuilder sharedBuffer, SequencedMap<RenderType, ByteBufferBuilder> fixedBuffers) {
        }

        public void endLastBatch() {
            if (lastSharedType != null) {
                endBatch(lastSharedType);
                lastSharedType = null;
            }
        }

        public void endBatch(RenderType renderType) {
            startedBuilders.remove(renderType);
        }

        public void endBatch() {
        }
    }
}
