/* Stand-in for the game's quad collection (not served here). */
package net.minecraft.client.resources.model.geometry;

import java.util.List;

public record QuadCollection(List<BakedQuad> unculled, List<BakedQuad> up, List<BakedQuad> down, List<BakedQuad> north,
        List<BakedQuad> south, List<BakedQuad> east, List<BakedQuad> west) {
}
