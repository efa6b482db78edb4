/* Stand-in for the game's entity (not served here). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3d;

/**
 * Tick is empty here, while the game's entity tick updates the entity.
 */
public class class_1297 {
    public int field_6012;
    private final class_1299<?> type;
    public final List<class_1297> passengers = new ArrayList<>();
    public final Vector3d position = new Vector3d();
    public final Vector3d oldPosition = new Vector3d();

    public class_1297(class_1299<?> type) {
        this.type = type;
    }

    public void method_22862() {
        oldPosition.set(position);
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public void method_5773() {
    }

    public List<class_1297> method_5685() {
        return passengers;
    }

    public Vector3d method_30950(float partialTick) {
        return oldPosition.lerp(position, partialTick, new Vector3d());
    }
}
