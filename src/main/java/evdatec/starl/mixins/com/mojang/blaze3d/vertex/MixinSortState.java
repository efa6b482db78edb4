/*
 * Overwrites the sorted index buffer build for a mesh's sort state. It sorts the stored quad
 * centroids, reserves room in the builder, and writes six indices per quad in sorted order. The
 * indices are 2-byte shorts or 4-byte ints, chosen by the stored index type. It then returns the
 * builder's result, so the reserve, write and build steps must run in that order.
 */
package evdatec.starl.mixins.com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.CompactVectorArray;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.blaze3d.vertex.VertexSorting;

import org.lwjgl.system.MemoryUtil;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(MeshData.SortState.class)
public class MixinSortState {
	@Shadow @Final private CompactVectorArray centroids;
	@Shadow @Final private VertexFormat.IndexType indexType;
    @Overwrite
    public ByteBufferBuilder.Result buildSortedIndexBuffer(ByteBufferBuilder byteBufferBuilder, VertexSorting vertexSorting) {
        // Each entry is a quad number, and the array's order is the order the quads are drawn in.
        int[] sortedIndices = vertexSorting.sort(this.centroids);
        int quadCount = sortedIndices.length;
        // The reservation holds six indices per quad, for example 10 quads × 6 × 2 bytes for SHORT
        // = 120 bytes, and the writes below fill it exactly.
        long addr = byteBufferBuilder.reserve(quadCount * 6 * this.indexType.bytes);
        // Each quad is written as two triangles: 0-1-2 and 2-3-0
        if (this.indexType == VertexFormat.IndexType.SHORT) {
            for(int k = 0; k < quadCount; ++k) {
                // Quad q owns vertices 4q to 4q+3, so quad 5 gives 20, 21, 22, 22, 23, 20.
                int firstVertex = sortedIndices[k] * 4;
                MemoryUtil.memPutShort(addr, (short)firstVertex);
                MemoryUtil.memPutShort(addr + 2L, (short)(firstVertex + 1));
                MemoryUtil.memPutShort(addr + 4L, (short)(firstVertex + 2));
                MemoryUtil.memPutShort(addr + 6L, (short)(firstVertex + 2));
                MemoryUtil.memPutShort(addr + 8L, (short)(firstVertex + 3));
                MemoryUtil.memPutShort(addr + 10L, (short)firstVertex);
                // Six shorts of 2 bytes each take 12 bytes per quad.
                addr += 12L;
            }
        } else {
            // Any index type other than SHORT is written as 4-byte ints.
            for(int k = 0; k < quadCount; ++k) {
                int firstVertex = sortedIndices[k] * 4;
                MemoryUtil.memPutInt(addr, firstVertex);
                MemoryUtil.memPutInt(addr + 4L, firstVertex + 1);
                MemoryUtil.memPutInt(addr + 8L, firstVertex + 2);
                MemoryUtil.memPutInt(addr + 12L, firstVertex + 2);
                MemoryUtil.memPutInt(addr + 16L, firstVertex + 3);
                MemoryUtil.memPutInt(addr + 20L, firstVertex);
                // Six ints of 4 bytes each take 24 bytes per quad.
                addr += 24L;
            }
        }

        return byteBufferBuilder.build();
    }
}
