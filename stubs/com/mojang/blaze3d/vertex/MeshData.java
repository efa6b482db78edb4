/* Stand-in for the game's mesh data (not served here). */
package com.mojang.blaze3d.vertex;

public class MeshData {
    public record SortState(CompactVectorArray centroids, VertexFormat.IndexType indexType) {
        public ByteBufferBuilder.Result buildSortedIndexBuffer(ByteBufferBuilder builder, VertexSorting sorting) {
            return null;
        }
    }
}
