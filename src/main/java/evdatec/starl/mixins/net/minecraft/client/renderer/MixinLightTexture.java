/*
 * Replaces method_3313 of class_765 with a version that reuses preallocated vectors and a fixed
 * label supplier. When field_4135 is set and a level is loaded, it clears the flag and gathers
 * ambient light, sky color and factor, a flash boost, darkness, night vision, flicker and gamma.
 * It writes them in std140 layout into the buffer from field_60112, then records a three-vertex
 * draw into field_60581 with that buffer bound as LightmapInfo, and finally calls method_71121.
 */
package evdatec.starl.mixins.net.minecraft.client.renderer;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.Std140Builder;
import com.mojang.blaze3d.systems.CommandEncoder;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.GpuTextureView;

import java.util.OptionalInt;
import java.util.function.Supplier;

import net.minecraft.class_10209;
import net.minecraft.class_10799;
import net.minecraft.class_11285;
import net.minecraft.class_11743;
import net.minecraft.class_12206;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_3695;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_757;
import net.minecraft.class_765;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_765.class, priority = 500)
public abstract class MixinLightTexture {

    @Shadow private boolean field_4135;
    @Shadow @Final private class_310 field_4137;
    @Shadow private float field_21528;
    @Shadow @Final private class_757 field_4134;
    @Shadow @Final private class_11285 field_60112;
    @Shadow @Final private GpuTextureView field_60581;

    @Shadow private float method_42596(class_1309 livingEntity, float darkness, float partialTick) {
        throw new AssertionError();
    }

    /**
     * Constant colors, the render pass label supplier and the sky light
     * color vector are created once and reused every update.
     */
    @Unique private static final Vector3f EVDATEC$FLASH_COLOR = new Vector3f(0.99f, 1.12f, 1.0f);
    @Unique private static final Vector3f EVDATEC$DEFAULT_COLOR = new Vector3f(1.0f, 1.0f, 1.0f);
    @Unique private static final Supplier<String> EVDATEC$RENDER_PASS_LABEL = () -> "Update light";
    @Unique private final Vector3f evdatec$skyLightColorVec = new Vector3f();

    @Inject(method = "method_3313", at = @At("HEAD"), cancellable = true)
    private void evdatec$updateLightTexture(float partialTick, CallbackInfo ci) {
        // When field_4135 is false or there is no level, the method returns without cancelling, so
        // the original method_3313 body still runs.
        if (!this.field_4135) {
            return;
        }
        class_638 level = this.field_4137.field_1687;
        if (level == null) {
            return;
        }
        // Cleared before the work, so later calls return early until field_4135 is set true again.
        this.field_4135 = false;

        class_3695 profiler = class_10209.method_64146();
        profiler.method_15396("lightTex");
        class_4184 camera = this.field_4137.field_1773.method_19418();
        class_746 player = this.field_4137.field_1724;
        float ambientLight = level.method_8597().comp_656();

        // Both values are read from the camera's method_75756 at partialTick: an int whose low 24
        // bits hold RGB, and a float factor.
        int skyLightColorInt = camera.method_75756().method_75689(class_12206.field_64345, partialTick);
        float skyLightFactor = camera.method_75756().method_75689(class_12206.field_64346, partialTick);
        class_11743 endFlashState = level.method_73229();
        Vector3f flashOrDefaultColor;
        // A non-null class_11743 selects the flash color and, unless method_41784 yields true,
        // adds its intensity to skyLightFactor; an intensity of 0.9 adds 0.3 when method_1800 is
        // true, otherwise the full 0.9.
        if (endFlashState != null) {
            flashOrDefaultColor = EVDATEC$FLASH_COLOR;
            if (!this.field_4137.field_1690.method_41784().method_41753()) {
                float intensity = endFlashState.method_73237(partialTick);
                if (this.field_4137.field_1705.method_1740().method_1800()) {
                    skyLightFactor += intensity / 3.0f;
                } else {
                    skyLightFactor += intensity;
                }
            }
        } else {
            flashOrDefaultColor = EVDATEC$DEFAULT_COLOR;
        }

        // Unpack the RGB24 sky light color into the reused vector.
        this.evdatec$skyLightColorVec.set(
                ((skyLightColorInt >> 16) & 0xFF) / 255.0f,
                ((skyLightColorInt >> 8) & 0xFF) / 255.0f,
                (skyLightColorInt & 0xFF) / 255.0f
        );

        // The option value is a boxed Double, narrowed to float; it scales both darknessFactor and
        // the result of method_42596.
        float darknessEffectScale = this.field_4137.field_1690.method_42472().method_41753().floatValue();
        float darknessFactor = player.method_66279(class_1294.field_38092, partialTick) * darknessEffectScale;
        float darknessScale = this.method_42596(player, darknessFactor, partialTick) * darknessEffectScale;
        float waterVision = player.method_3140();
        // Three cases: with field_5925 active, class_757.method_3174 is used; otherwise a positive
        // method_3140 with field_5927 active is used as is; otherwise 0.
        float nightVisionScale;
        if (player.method_6059(class_1294.field_5925)) {
            nightVisionScale = class_757.method_3174(player, partialTick);
        } else if (waterVision > 0.0f && player.method_6059(class_1294.field_5927)) {
            nightVisionScale = waterVision;
        } else {
            nightVisionScale = 0.0f;
        }
        // field_21528 is offset by 1.5, so 0.2 becomes 1.7.
        float blockFlicker = this.field_21528 + 1.5f;
        float gamma = this.field_4137.field_1690.method_42473().method_41753().floatValue();
        // Gamma is lowered by darknessFactor and clamped at zero: gamma 1.0 with factor 1.3 gives
        // 0, with factor 0.4 gives 0.6.
        float effectiveGamma = Math.max(0.0f, gamma - darknessFactor);

        CommandEncoder commandEncoder = RenderSystem.getDevice().createCommandEncoder();
        // The put order defines the byte layout read through LightmapInfo, seven floats then two
        // vec3 values, so reordering changes what the pipeline sees; the view closes before the
        // render pass binds the buffer.
        try (GpuBuffer.MappedView mappedView = commandEncoder.mapBuffer(this.field_60112.method_71119(), false, true)) {
            Std140Builder.intoBuffer(mappedView.data())
                    .putFloat(ambientLight)
                    .putFloat(skyLightFactor)
                    .putFloat(blockFlicker)
                    .putFloat(nightVisionScale)
                    .putFloat(darknessScale)
                    .putFloat(this.field_4134.method_3195(partialTick))
                    .putFloat(effectiveGamma)
                    .putVec3(this.evdatec$skyLightColorVec)
                    .putVec3(flashOrDefaultColor);
        }

        try (RenderPass renderPass = commandEncoder.createRenderPass(
                EVDATEC$RENDER_PASS_LABEL,
                this.field_60581, OptionalInt.empty()
        )) {
            renderPass.setPipeline(class_10799.field_56844);
            RenderSystem.bindDefaultUniforms(renderPass);
            renderPass.setUniform("LightmapInfo", this.field_60112.method_71119());
            // Draws three vertices starting at 0; no vertex buffer is set on the pass.
            renderPass.draw(0, 3);
        }

        // Called only after the draw is recorded, on the same holder whose buffer was written and
        // bound above.
        this.field_60112.method_71121();
        profiler.method_15407();
        // Cancelling comes last, so the original body runs only on the early-return paths.
        ci.cancel();
    }
}
