/* Stand-in for the game's ring of mappable GPU buffers (not served here). */
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBuffer;

public class class_11285 {
    private final GpuBuffer[] buffers = {new GpuBuffer(64), new GpuBuffer(64)};
    private int current;

    public GpuBuffer method_71119() {
        return buffers[current];
    }

    public void method_71121() {
        current = (current + 1) % buffers.length;
    }
}
