/* Stand-in for the game's GPU texture view (not served here). */
package com.mojang.blaze3d.textures;

public class GpuTextureView {
}
