/* Stand-in for the game's std140 writer (not served here): floats are 4-aligned, vec3s 16-aligned. */
package com.mojang.blaze3d.buffers;

import java.nio.ByteBuffer;

import org.joml.Vector3fc;

public final class Std140Builder {
    private final ByteBuffer buffer;

    private Std140Builder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public static Std140Builder intoBuffer(ByteBuffer buffer) {
        return new Std140Builder(buffer);
    }

    public Std140Builder putFloat(float value) {
        align(4);
        buffer.putFloat(value);
        return this;
    }

    public Std140Builder putVec3(Vector3fc value) {
        align(16);
        buffer.putFloat(value.x()).putFloat(value.y()).putFloat(value.z());
        return this;
    }

    private void align(int alignment) {
        buffer.position((buffer.position() + alignment - 1) & -alignment);
    }
}
