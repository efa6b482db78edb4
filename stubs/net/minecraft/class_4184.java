/* Stand-in for the game's camera (not served here). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.joml.Quaternionf;
import org.joml.Vector3d;
import org.joml.Vector3i;

/**
 * A fixed record here, while the game's camera updates every frame.
 */
public record class_4184(boolean method_19332, Vector3d method_71156, Vector3i method_19328, class_1297 method_19331,
        Quaternionf method_23767, Attributes method_75756) {

    public static final class Attributes {
        public final Map<class_12206<?>, Object> values = new HashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T method_75689(class_12206<T> key, float partialTick) {
            return (T) values.get(key);
        }
    }
}
