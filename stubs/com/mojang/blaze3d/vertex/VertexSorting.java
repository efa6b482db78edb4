/* Stand-in for the game's vertex sorting (not served here): gives the quads in drawing order. */
package com.mojang.blaze3d.vertex;

public interface VertexSorting {
    int[] sort(CompactVectorArray centroids);
}
