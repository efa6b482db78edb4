/*
 * Checks what the mod's mixins change in game classes, with InKnot running each test against the
 * transformed copies. Several checks use assertSame, so they fail if a value is rebuilt on each
 * call even when it is equal. The values checked are cached strings and slices, a per-value stat
 * cache that keeps the first formatter, and a combined hash that avoids zero. Two more cover
 * quarter-turn vertex rotation and an accessor that exposes a quad collection's seven lists.
 */
package evdatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.math.Quadrant;

import evdatec.starl.mixins.accessor.AccessorQuadCollection;

import net.minecraft.class_2960;
import net.minecraft.class_4730;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.geometry.QuadCollection;
import net.minecraft.resources.Identifier;
import net.minecraft.stats.Stat;
import net.minecraft.stats.StatFormatter;
import net.minecraft.stats.StatType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/**
 * JUnit's own run of each method is skipped; InKnot reloads this class through Knot.LOADER and
 * calls the method there, so every game class named below resolves to its transformed version.
 */
@ExtendWith(InKnot.class)
class CacheMixinsTest {
    @Test
    void identifierCachesItsStringAndHash() {
        Identifier id = new Identifier("minecraft", "stone");
        assertEquals("minecraft:stone", id.toString());
        // assertSame, not assertEquals: toString must hand back the same String instance each
        // time, which only holds if the string is built once and kept.
        assertSame(id.toString(), id.toString());
        // The expected hash is the usual two-field combination, the namespace hash times 31 plus
        // the path hash.
        assertEquals(31 * "minecraft".hashCode() + "stone".hashCode(), id.hashCode());
    }

    @Test
    void statTypeKeepsOneStatPerValue() {
        StatType<String> type = new StatType<>();
        StatFormatter first = new StatFormatter() {};
        Stat<String> stat = type.get("jump", first);
        // A second lookup of the same value returns the first Stat even with a different
        // formatter, and the formatter given first is the one kept.
        assertSame(stat, type.get("jump", new StatFormatter() {}));
        assertSame(first, stat.formatter);
        // A different value gets its own Stat.
        assertNotSame(stat, type.get("walk", first));
    }

    @Test
    void materialHashCombinesBothIdentifiersAndNeverGivesZero() {
        class_2960 atlas = new class_2960("minecraft", "blocks");
        class_2960 texture = new class_2960("minecraft", "stone");
        // The combined hash is the atlas hash times 31 plus the texture hash.
        assertEquals(atlas.hashCode() * 31 + texture.hashCode(), new class_4730(atlas, texture).hashCode());
        class_2960 empty = new class_2960("", "");
        assertEquals(0, empty.hashCode());
        // With both identifiers hashing to 0, the formula gives 0 * 31 + 0 = 0, yet 1 is expected,
        // so a zero result must be replaced by 1.
        assertEquals(1, new class_4730(empty, empty).hashCode());
    }

    @Test
    void quadrantRotatesVertexIndexWithinTheQuad() {
        // Both cases agree with adding the quadrant's quarter-turn count modulo 4: (3 + 1) % 4 = 0
        // and (1 + 2) % 4 = 3.
        assertEquals(0, Quadrant.R90.rotateVertexIndex(3));
        assertEquals(3, Quadrant.R180.rotateVertexIndex(1));
    }

    @Test
    void gpuBufferReturnsOneWholeSlice() {
        GpuBuffer buffer = new GpuBuffer(64);
        GpuBufferSlice slice = buffer.slice();
        assertEquals(new GpuBufferSlice(buffer, 0, 64), slice);
        // The slice is kept per buffer: the second call gives the same object, and another buffer
        // of equal size gives a different one.
        assertSame(slice, buffer.slice());
        assertNotSame(slice, new GpuBuffer(64).slice());
    }

    @Test
    void quadCollectionAccessorReturnsEachList() {
        List<List<BakedQuad>> lists = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            lists.add(List.of(new BakedQuad()));
        }
        // The accessor interface is only present on QuadCollection after the mixin transforms it;
        // the cast through Object is the usual form for reaching it.
        AccessorQuadCollection quads = (AccessorQuadCollection) (Object) new QuadCollection(lists.get(0),
                lists.get(1), lists.get(2), lists.get(3), lists.get(4), lists.get(5), lists.get(6));
        // The getters must return the lists in the constructor's argument order: unculled first,
        // then up, down, north, south, east and west.
        assertEquals(lists, List.of(quads.evdatec$getUnculled(), quads.evdatec$getUp(), quads.evdatec$getDown(),
                quads.evdatec$getNorth(), quads.evdatec$getSouth(), quads.evdatec$getEast(), quads.evdatec$getWest()));
    }
}
