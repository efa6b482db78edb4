/*
 * Drives three patched render paths on transformed classes, using reflection for private members
 * and objects that record what they were asked to do. Ticking an entity in class_638 must wrap
 * only that entity's tick in a push/pop section labelled from the registry, looked up once per
 * type, with passengers ticked afterwards. class_757 must copy its camera's values into its render
 * state. class_765 must write its uniform block and issue one draw only when its flag is set and a
 * level exists. The event list and the pass list are static and shared, so each test clears them
 * first.
 */
package evdatec;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_10209;
import net.minecraft.class_11285;
import net.minecraft.class_11658;
import net.minecraft.class_11743;
import net.minecraft.class_12075;
import net.minecraft.class_12206;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_757;
import net.minecraft.class_765;
import net.minecraft.class_7923;

import org.joml.Quaternionf;
import org.joml.Vector3d;
import org.joml.Vector3i;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InKnot.class)
class RenderMixinsTest {
    @Test
    void clientLevelTicksEntityInItsTypeSectionThenPassengers() {
        class_1299<?> pig = new class_1299<>();
        // Registering the type's id is what gives the section its label, minecraft:pig.
        class_7923.field_41177.ids.put(pig, new class_2960("minecraft", "pig"));
        // The event list is shared across tests, so old entries are cleared before recording.
        List<String> events = class_10209.method_64146().events;
        events.clear();
        class_1297 vehicle = ticking(pig, "vehicle");
        class_1297 rider = ticking(pig, "rider");
        vehicle.passengers.add(rider);
        new class_638().method_18646(vehicle);
        assertEquals(1, vehicle.field_6012);
        // The vehicle's tick sits inside the push/pop pair for its type, while the rider is ticked
        // after the pop. field_6012 ends at 1 after one call.
        assertEquals(List.of("push minecraft:pig", "tick vehicle", "pop", "tick rider"), events);
        // The label is looked up once per type.
        class_7923.field_41177.ids.put(pig, new class_2960("minecraft", "cow"));
        // Changing the registry entry after the first lookup has no effect: ticking the rider
        // alone still pushes the old minecraft:pig label, as the fifth event.
        new class_638().method_18646(rider);
        assertEquals("push minecraft:pig", events.get(4));
    }

    /**
     * Builds an entity whose tick only logs "tick <name>", so the event order shows where each
     * tick ran.
     */
    private static class_1297 ticking(class_1299<?> type, String name) {
        return new class_1297(type) {
            @Override
            public void method_5773() {
                class_10209.method_64146().events.add("tick " + name);
            }
        };
    }

    @Test
    void gameRendererCopiesTheCameraIntoItsRenderState() throws Exception {
        class_1297 entity = new class_1297(new class_1299<>());
        entity.position.set(2, 4, 6);
        class_4184 camera = new class_4184(true, new Vector3d(1, 2, 3), new Vector3i(0, 64, 0), entity,
                new Quaternionf().rotateY(1), new class_4184.Attributes());
        class_757 renderer = new class_757(camera);
        // method_74920 is private, so it is reached by reflection and called with 0.5 as its float
        // argument.
        Method update = class_757.class.getDeclaredMethod("method_74920", float.class);
        update.setAccessible(true);
        update.invoke(renderer, 0.5f);
        // The copied values are read from field_63082 of the object held in the private
        // field_61732.
        class_12075 state = ((class_11658) field(class_757.class, "field_61732").get(renderer)).field_63082;
        assertEquals(true, state.field_63079);
        assertEquals(camera.method_71156(), state.field_63078);
        assertEquals(camera.method_19328(), state.field_63077);
        // Compared with an equal new vector, so only the coordinates (1, 2, 3) must match, not the
        // instance.
        assertEquals(new Vector3d(1, 2, 3), state.field_63080);
        assertEquals(camera.method_23767(), state.field_63081);
    }

    @Test
    void lightTextureWritesLightmapInfoOnlyWhenFlaggedWithALevel() throws Exception {
        class_746 player = new class_746(new class_1299<>());
        player.effects.put(class_1294.field_38092, 0.4f);
        class_4184.Attributes sky = new class_4184.Attributes();
        sky.values.put(class_12206.field_64345, 0xFF8000);
        sky.values.put(class_12206.field_64346, 0.5f);
        // class_765 reads the player, level, options, gui and camera through class_310, so each
        // input written to the uniform block is fixed here.
        class_310 client = new class_310();
        client.field_1687 = new class_638();
        client.field_1687.endFlashState = new class_11743(0.9f);
        client.field_1773 = new class_757(new class_4184(false, null, null, player, null, sky));
        client.field_1724 = player;
        client.field_1690 = new class_310.Options(new class_310.OptionInstance<>(false),
                new class_310.OptionInstance<>(1.0), new class_310.OptionInstance<>(1.0));
        client.field_1705 = new class_310.Gui(new class_310.DebugOverlay(true));
        class_765 light = new class_765(client.field_1773, client);
        // field_4135 is the flag that gates the update; it is set true so the first call runs.
        Field flag = field(class_765.class, "field_4135");
        flag.set(light, true);
        field(class_765.class, "field_21528").set(light, 0.2f);
        class_11285 ring = (class_11285) field(class_765.class, "field_60112").get(light);
        // method_71119 gives the ring's current buffer, which the update is expected to write.
        GpuBuffer written = ring.method_71119();
        List<RenderPass> passes = RenderSystem.getDevice().createCommandEncoder().renderPasses;
        // The command encoder is one shared instance, so its pass list is cleared.
        passes.clear();

        light.method_3313(0.5f);
        // A completed update clears the flag.
        assertEquals(false, flag.get(light));
        float[] floats = new float[14];
        for (int i = 0; i < floats.length; i++) {
            // Fourteen floats are read at 4-byte steps from offset 0, then a fifteenth at byte 56
            // = 14 * 4.
            floats[i] = written.contents.getFloat(4 * i);
        }
        // The colour 0xFF8000 appears as its three bytes over 255: 1, 128/255 and 0. The level's
        // 0.9 shows up in 0.5 + 0.9 / 3, and the player's 0.4 in 0.45 * 0.4.
        assertArrayEquals(new float[] {0, 0.5f + 0.9f / 3, 1.7f, 0, 0.45f * 0.4f, 0, 0.6f, 0,
                1, 128 / 255f, 0, 0, 0.99f, 1.12f}, floats, 1e-6f);
        assertEquals(1.0f, written.contents.getFloat(56));
        assertEquals(1, passes.size());
        assertEquals("Update light", passes.get(0).label);
        // Exactly one pass, labelled Update light, sets its pipeline, default uniforms and the
        // LightmapInfo block, draws 3 vertices from 0, then is closed.
        assertEquals(List.of("pipeline lightmap", "default uniforms", "uniform LightmapInfo", "draw 0 3", "close"),
                passes.get(0).log);
        // The ring has moved on, so the next update writes another buffer.
        assertNotSame(written, ring.method_71119());

        GpuBuffer next = ring.method_71119();
        // With the flag already cleared, this call does nothing.
        light.method_3313(0.5f);
        flag.set(light, true);
        client.field_1687 = null;
        // With the flag set but no level, nothing runs: the flag stays set, no pass is added and
        // the ring keeps its current buffer.
        light.method_3313(0.5f);
        assertEquals(true, flag.get(light));
        assertEquals(1, passes.size());
        assertSame(next, ring.method_71119());
    }

    /**
     * Looks up a declared field and makes it accessible, so private state can be read and set.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
