/* Stand-in for the game's renderer (not served here). */
package net.minecraft;

/**
 * Fixed results here; the game computes night vision and darkening.
 */
public class class_757 {
    private final class_4184 field_18765;
    private final class_11658 field_61732 = new class_11658();

    public class_757(class_4184 camera) {
        this.field_18765 = camera;
    }

    public class_4184 method_19418() {
        return field_18765;
    }

    private void method_74920(float tickDelta) {
    }

    public static float method_3174(class_1309 entity, float partialTick) {
        return 1.0f;
    }

    public float method_3195(float partialTick) {
        return 0.0f;
    }
}
