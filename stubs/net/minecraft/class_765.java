/* Stand-in for the game's light texture (not served here); the mod's mixin does its update. */
package net.minecraft;

import com.mojang.blaze3d.textures.GpuTextureView;

public class class_765 {
    private boolean field_4135;
    private final class_310 field_4137;
    private float field_21528;
    private final class_757 field_4134;
    private final class_11285 field_60112 = new class_11285();
    private final GpuTextureView field_60581 = new GpuTextureView();

    public class_765(class_757 renderer, class_310 client) {
        this.field_4134 = renderer;
        this.field_4137 = client;
    }

    private float method_42596(class_1309 entity, float darkness, float partialTick) {
        return 0.45f * darkness;
    }

    public void method_3313(float partialTick) {
    }
}
