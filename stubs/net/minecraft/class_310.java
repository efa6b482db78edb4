/* Stand-in for the game's client (not served here): the level, renderer, player, options and GUI. */
package net.minecraft;

public class class_310 {
    public class_638 field_1687;
    public class_757 field_1773;
    public class_746 field_1724;
    public Options field_1690;
    public Gui field_1705;

    public record Options(OptionInstance<Boolean> method_41784, OptionInstance<Double> method_42472,
            OptionInstance<Double> method_42473) {
    }

    public record OptionInstance<T>(T method_41753) {
    }

    public record Gui(DebugOverlay method_1740) {
    }

    public record DebugOverlay(boolean method_1800) {
    }
}
