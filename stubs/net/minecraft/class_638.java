/* Stand-in for the game's client level (not served here). */
package net.minecraft;

/**
 * Ticks here skip the game's counting and passenger recursion.
 */
public class class_638 {
    public DimensionType dimensionType = new DimensionType(0.0f);
    public class_11743 endFlashState;

    public void method_18646(class_1297 entity) {
    }

    protected void method_18647(class_1297 vehicle, class_1297 passenger) {
        passenger.method_5773();
    }

    public DimensionType method_8597() {
        return dimensionType;
    }

    public class_11743 method_73229() {
        return endFlashState;
    }

    public record DimensionType(float comp_656) {
    }
}
