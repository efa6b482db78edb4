/* Stand-in for the game's multi vertex consumer (not served here); the mod's mixin fills its bodies. */
package net.minecraft;

/**
 * Calls here drop their arguments; the game's version forwards each to every consumer in the
 * array.
 */
public class class_4720 {
    public record class_6189(class_4588[] comp_2847) implements class_4588 {
        public class_4588 method_22912(float x, float y, float z) { return this; }
        public class_4588 method_1336(int r, int g, int b, int a) { return this; }
        public class_4588 method_22913(float u, float v) { return this; }
        public class_4588 method_60796(int u, int v) { return this; }
        public class_4588 method_22921(int u, int v) { return this; }
        public class_4588 method_22914(float nx, float ny, float nz) { return this; }
        public void method_23919(float x, float y, float z, int color, float u, float v, int overlay, int light, float nx, float ny, float nz) { }
        public class_4588 method_39415(int overlayUv) { return this; }
        public class_4588 method_75298(float normalizationFactor) { return this; }
    }
}
