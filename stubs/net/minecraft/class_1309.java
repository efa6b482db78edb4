/* Stand-in for the game's living entity (not served here): its effects and their blend factors. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public final Map<class_1294, Float> effects = new HashMap<>();

    public class_1309(class_1299<?> type) {
        super(type);
    }

    public boolean method_6059(class_1294 effect) {
        return effects.containsKey(effect);
    }

    public float method_66279(class_1294 effect, float partialTick) {
        return effects.getOrDefault(effect, 0.0f);
    }
}
