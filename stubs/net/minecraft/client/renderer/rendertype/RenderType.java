/* Stand-in for the game's render type (not served here). */
package net.minecraft.client.renderer.rendertype;

public class RenderType {
}
