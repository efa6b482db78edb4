/*
 * Overwrites a private method of class_757 so that, on each call, several values read from the
 * shadowed field_18765 are copied into the class_12075 object held at field_61732.field_63082,
 * using tickDelta for one of them.
 */
package evdatec.starl.mixins.net.minecraft.client.renderer;

import net.minecraft.class_11658;
import net.minecraft.class_12075;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_757.class)
public abstract class MixinGameRenderer {
	@Shadow @Final private class_11658 field_61732;
	@Shadow @Final private class_4184 field_18765;

	@Overwrite
	private void method_74920(float tickDelta) {
		// Read once into a local, so all five writes land on the same existing object.
		class_12075 renderBlockViewState = this.field_61732.field_63082;
		renderBlockViewState.field_63079 = this.field_18765.method_19332();
		renderBlockViewState.field_63078 = this.field_18765.method_71156();
		renderBlockViewState.field_63077 = this.field_18765.method_19328();
		// Only this value depends on tickDelta, which is passed to method_30950 on the result of
		// method_19331.
		renderBlockViewState.field_63080 = this.field_18765.method_19331().method_30950(tickDelta);
		// Updated through set on the existing field_63081 object instead of by assignment like the
		// fields above.
		renderBlockViewState.field_63081.set(this.field_18765.method_23767());
	}
}
