/* Stand-in for the game's render state (not served here). */
package net.minecraft;

public class class_11658 {
    public final class_12075 field_63082 = new class_12075();
}
