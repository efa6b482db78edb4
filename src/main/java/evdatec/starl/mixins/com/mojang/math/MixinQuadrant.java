/*
 * Rotates a quad's vertex index by the quadrant's shift and wraps it into the range 0 to 3.
 */
package evdatec.starl.mixins.com.mojang.math;

import com.mojang.math.Quadrant;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Quadrant.class)
public abstract class MixinQuadrant {
	@Shadow @Final public int shift;

	@Overwrite
	public int rotateVertexIndex(int vertexIndex) {
	        // Rotate within the four vertices of a quad
	        return vertexIndex + this.shift & 3;
	}
}
