/* Stand-in for the game's built-in registries (not served here): only the entity type registry. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_7923 {
    public static final Registry<class_1299<?>> field_41177 = new Registry<>();

    public static final class Registry<T> {
        public final Map<T, class_2960> ids = new HashMap<>();

        public class_2960 method_10221(T value) {
            return ids.get(value);
        }
    }
}
