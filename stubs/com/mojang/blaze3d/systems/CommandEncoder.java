/* Stand-in for the game's GPU command encoder (not served here): keeps the render passes it made. */
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.textures.GpuTextureView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.function.Supplier;

public class CommandEncoder {
    public final List<RenderPass> renderPasses = new ArrayList<>();

    public GpuBuffer.MappedView mapBuffer(GpuBuffer buffer, boolean read, boolean write) {
        ByteBuffer data = buffer.contents.duplicate().order(buffer.contents.order());
        return () -> data;
    }

    /**
     * Ignores target and clearColor; the game's pass draws into, and may clear, that target.
     */
    public RenderPass createRenderPass(Supplier<String> label, GpuTextureView target, OptionalInt clearColor) {
        RenderPass pass = new RenderPass(label.get());
        renderPasses.add(pass);
        return pass;
    }
}
