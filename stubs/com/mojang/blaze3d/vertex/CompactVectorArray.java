/* Stand-in for the game's quad centroid array (not served here). */
package com.mojang.blaze3d.vertex;

import org.joml.Vector3f;

public record CompactVectorArray(Vector3f... centroids) {
}
