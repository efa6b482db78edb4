/* Stand-in for the game's GPU buffer (not served here); its contents stand for GPU memory. */
package com.mojang.blaze3d.buffers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GpuBuffer {
    private final long size;
    public final ByteBuffer contents;

    public GpuBuffer(int size) {
        this.size = size;
        this.contents = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    public long size() {
        return size;
    }

    public GpuBufferSlice slice() {
        return new GpuBufferSlice(this, 0, size);
    }

    public interface MappedView extends AutoCloseable {
        ByteBuffer data();

        @Override
        default void close() {
        }
    }
}
