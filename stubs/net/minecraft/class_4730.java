/* Stand-in for the game's material, an atlas and a texture (not served here). */
package net.minecraft;

import java.util.Objects;

public class class_4730 {
    private final class_2960 field_21769;
    private final class_2960 field_21770;

    public class_4730(class_2960 atlas, class_2960 texture) {
        this.field_21769 = atlas;
        this.field_21770 = texture;
    }

    @Override
    public int hashCode() {
        return Objects.hash(field_21769, field_21770);
    }
}
