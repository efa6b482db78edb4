/* Stand-in for the game's render pipelines (not served here). */
package net.minecraft;

public final class class_10799 {
    public static final String field_56844 = "lightmap";
}
