/* Stand-in for the game's render system and GPU device (not served here). */
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static final GpuDevice DEVICE = new GpuDevice();

    public static GpuDevice getDevice() {
        return DEVICE;
    }

    public static void bindDefaultUniforms(RenderPass pass) {
        pass.log.add("default uniforms");
    }

    public static final class GpuDevice {
        private final CommandEncoder encoder = new CommandEncoder();

        public CommandEncoder createCommandEncoder() {
            return encoder;
        }
    }
}
