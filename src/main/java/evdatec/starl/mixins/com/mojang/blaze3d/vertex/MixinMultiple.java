/*
 * Overwrites each listed method of the targeted nested class so that every call is forwarded, with
 * unchanged arguments, to each element of the shadowed comp_2847 array in array order. Each method
 * except the void one then returns this, so chained calls keep going through the wrapper rather
 * than through any single element.
 */
package evdatec.starl.mixins.com.mojang.blaze3d.vertex;

import net.minecraft.class_4588;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(targets = "net/minecraft/class_4720$class_6189")
public abstract class MixinMultiple implements class_4588 {
	/**
	 * The delegates that every overwritten method iterates; an empty array makes each call do
	 * nothing but return this, while a null array would throw on the first loop.
	 */
	@Shadow private class_4588[] comp_2847;

	@Override
	@Overwrite
	public class_4588 method_22912(float x, float y, float z) {
		// Index order matters only if elements share state: element 0 always receives the values
		// first.
		for (class_4588 vertexBuilder : this.comp_2847) {
			vertexBuilder.method_22912(x, y, z);
		}

		// The delegate's own return value is ignored, so a chain continues on the wrapper and
		// reaches all elements again.
		return this;
	}

	@Override
	@Overwrite
	public class_4588 method_1336(int r, int g, int b, int a) {
		for (class_4588 vertexBuilder : this.comp_2847) {
			vertexBuilder.method_1336(r, g, b, a);
		}

		return this;
	}

	@Override
	@Overwrite
	public class_4588 method_22913(float u, float v) {
		for (class_4588 vertexBuilder : this.comp_2847) {
			vertexBuilder.method_22913(u, v);
		}

		return this;
	}

	@Override
	@Overwrite
	public class_4588 method_60796(int u, int v) {
		for (class_4588 vertexBuilder : this.comp_2847) {
			vertexBuilder.method_60796(u, v);
		}

		return this;
	}

	@Override
	@Overwrite
	public class_4588 method_22921(int u, int v) {
		for (class_4588 vertexBuilder : this.comp_2847) {
			vertexBuilder.method_22921(u, v);
		}

		return this;
	}

	@Override
	@Overwrite
	public class_4588 method_22914(float nx, float ny, float nz) {
		for (class_4588 vertexBuilder : this.comp_2847) {
			vertexBuilder.method_22914(nx, ny, nz);
		}

		return this;
	}

	@Override
	@Overwrite
	public void method_23919(float x, float y, float z, int color, float u, float v, int overlay, int light, float nx, float ny, float nz) {
		for (class_4588 vertexBuilder : this.comp_2847) {
			vertexBuilder.method_23919(x, y, z, color, u, v, overlay, light, nx, ny, nz);
		}
	}

	@Override
	@Overwrite
	public class_4588 method_39415(int overlayUv) {
		for (class_4588 vertexBuilder : this.comp_2847) {
			vertexBuilder.method_39415(overlayUv);
		}

		return this;
	}

	@Override
	@Overwrite
	public class_4588 method_75298(float normalizationFactor) {
		for (class_4588 vertexBuilder : this.comp_2847) {
			vertexBuilder.method_75298(normalizationFactor);
		}

		return this;
	}
}
