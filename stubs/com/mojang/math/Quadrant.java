/* Stand-in for the game's quadrant rotation (not served here). */
package com.mojang.math;

public enum Quadrant {
    R0(0),
    R90(1),
    R180(2),
    R270(3);

    public final int shift;

    Quadrant(int shift) {
        this.shift = shift;
    }

    public int rotateVertexIndex(int vertexIndex) {
        return vertexIndex;
    }
}
