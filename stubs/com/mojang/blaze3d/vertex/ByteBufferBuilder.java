/* Stand-in for the game's native byte buffer builder (not served here); it frees what it allocates. */
package com.mojang.blaze3d.vertex;

import java.nio.ByteBuffer;

import org.lwjgl.system.MemoryUtil;

public class ByteBufferBuilder implements AutoCloseable {
    private long pointer;
    private int size;

    public long reserve(int bytes) {
        pointer = MemoryUtil.nmemRealloc(pointer, size + bytes);
        size += bytes;
        return pointer + size - bytes;
    }

    public Result build() {
        return new Result(MemoryUtil.memByteBuffer(pointer, size));
    }

    @Override
    public void close() {
        MemoryUtil.nmemFree(pointer);
        pointer = 0;
        size = 0;
    }

    public record Result(ByteBuffer byteBuffer) {
    }
}
