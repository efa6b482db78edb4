/* Stand-in for the game's buffer builder (not served here). */
package com.mojang.blaze3d.vertex;

public class BufferBuilder {
}
