/*
 * Mixin exposes the quad lists of a QuadCollection: the unculled list and one list for each of six
 * directions, each read through a getter.
 */
package evdatec.starl.mixins.accessor;

import java.util.List;

import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.geometry.QuadCollection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Mixin adds this interface to QuadCollection at load time, so any QuadCollection instance can be
 * cast to it to call these getters.
 */
@Mixin(QuadCollection.class)
public interface AccessorQuadCollection {

	@Accessor("unculled")
	public List<BakedQuad> evdatec$getUnculled();

	@Accessor("up")
	public List<BakedQuad> evdatec$getUp();

	@Accessor("down")
	public List<BakedQuad> evdatec$getDown();

	@Accessor("north")
	public List<BakedQuad> evdatec$getNorth();

	@Accessor("south")
	public List<BakedQuad> evdatec$getSouth();

	@Accessor("east")
	public List<BakedQuad> evdatec$getEast();

	@Accessor("west")
	public List<BakedQuad> evdatec$getWest();
}
