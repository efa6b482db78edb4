/* Stand-in for the game's environment attribute keys (not served here): sky light colour and factor. */
package net.minecraft;

public final class class_12206<T> {
    public static final class_12206<Integer> field_64345 = new class_12206<>();
    public static final class_12206<Float> field_64346 = new class_12206<>();
}
