/* Stand-in for the game's entity type (not served here). */
package net.minecraft;

public class class_1299<T> {
}
