/* Stand-in for the game's vertex format (not served here). */
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum IndexType {
        SHORT(2),
        INT(4);

        public final int bytes;

        IndexType(int bytes) {
            this.bytes = bytes;
        }
    }
}
