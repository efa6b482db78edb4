/* Stand-in for the game's render pass (not served here): logs what is set, bound and drawn. */
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;

import java.util.ArrayList;
import java.util.List;

public class RenderPass implements AutoCloseable {
    public final String label;
    public final List<String> log = new ArrayList<>();

    public RenderPass(String label) {
        this.label = label;
    }

    public void setPipeline(Object pipeline) {
        log.add("pipeline " + pipeline);
    }

    public void setUniform(String name, GpuBuffer buffer) {
        log.add("uniform " + name);
    }

    public void draw(int firstVertex, int vertexCount) {
        log.add("draw " + firstVertex + " " + vertexCount);
    }

    @Override
    public void close() {
        log.add("close");
    }
}
