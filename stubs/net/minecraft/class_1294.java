/* Stand-in for the game's mob effects (not served here): darkness, night vision, conduit power. */
package net.minecraft;

public final class class_1294 {
    public static final class_1294 field_38092 = new class_1294();
    public static final class_1294 field_5925 = new class_1294();
    public static final class_1294 field_5927 = new class_1294();
}
