/* Stand-in for the game's profiler access (not served here). */
package net.minecraft;

public final class class_10209 {
    private static final class_3695 PROFILER = new class_3695();

    public static class_3695 method_64146() {
        return PROFILER;
    }
}
