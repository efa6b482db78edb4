/* Stand-in for the game's local player (not served here). */
package net.minecraft;

public class class_746 extends class_1309 {
    public float waterVision;

    public class_746(class_1299<?> type) {
        super(type);
    }

    public float method_3140() {
        return waterVision;
    }
}
