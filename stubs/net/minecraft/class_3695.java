/* Stand-in for the game's profiler (not served here): records the sections pushed and popped. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3695 {
    public final List<String> events = new ArrayList<>();

    public void method_15396(String name) {
        events.add("push " + name);
    }

    public void method_15407() {
        events.add("pop");
    }
}
