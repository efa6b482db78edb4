/* Stand-in for the game's baked quad (not served here). */
package net.minecraft.client.resources.model.geometry;

public class BakedQuad {
}
