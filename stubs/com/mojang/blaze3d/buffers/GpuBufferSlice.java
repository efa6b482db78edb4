/* Stand-in for the game's GPU buffer slice (not served here). */
package com.mojang.blaze3d.buffers;

public record GpuBufferSlice(GpuBuffer buffer, long offset, long length) {
}
