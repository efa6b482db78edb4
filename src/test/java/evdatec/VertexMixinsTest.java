/*
 * Checks three vertex-side behaviours on transformed classes. class_4720.class_6189 must forward
 * each call to every delegate in array order and return itself for chaining, even with no
 * delegates. MeshData.SortState must turn a quad order into six indices per quad for both index
 * sizes. BufferSource.endBatch must end the last shared type first, then the fixed types in their
 * map order, and leave no started builders. Recording proxies and a recording subclass capture the
 * calls, so the order of effects can be compared directly.
 */
package evdatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SequencedMap;
import java.util.stream.IntStream;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.CompactVectorArray;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.blaze3d.vertex.VertexSorting;

import net.minecraft.class_4588;
import net.minecraft.class_4720;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.rendertype.RenderType;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InKnot.class)
class VertexMixinsTest {
    @Test
    void multipleForwardsEveryCallToEachDelegateInOrder() {
        List<String> calls = new ArrayList<>();
        // Two recording delegates, a then b, share one call log.
        class_4720.class_6189 both = new class_4720.class_6189(new class_4588[] {recorder("a", calls), recorder("b", calls)});
        // Every chained call must return the wrapper itself, not a delegate.
        assertSame(both, both.method_22912(1, 2, 3).method_1336(4, 5, 6, 7).method_22913(8, 9).method_60796(10, 11)
                .method_22921(12, 13).method_22914(14, 15, 16).method_39415(17).method_75298(18));
        both.method_23919(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11);
        List<String> expected = new ArrayList<>();
        for (String call : List.of("method_22912[1.0, 2.0, 3.0]", "method_1336[4, 5, 6, 7]", "method_22913[8.0, 9.0]",
                "method_60796[10, 11]", "method_22921[12, 13]", "method_22914[14.0, 15.0, 16.0]", "method_39415[17]",
                "method_75298[18.0]", "method_23919[1.0, 2.0, 3.0, 4, 5.0, 6.0, 7, 8, 9.0, 10.0, 11.0]")) {
            // Each call appears once per delegate, a before b, in call order; the expected text
            // shows floats as 1.0 and ints as 1, following each parameter's type.
            expected.addAll(List.of("a " + call, "b " + call));
        }
        assertEquals(expected, calls);
        class_4720.class_6189 none = new class_4720.class_6189(new class_4588[0]);
        // With an empty delegate array there is nothing to forward, yet the wrapper still returns
        // itself.
        assertSame(none, none.method_22912(1, 2, 3));
    }

    private static class_4588 recorder(String name, List<String> calls) {
        return (class_4588) Proxy.newProxyInstance(class_4588.class.getClassLoader(), new Class<?>[] {class_4588.class},
                (proxy, method, args) -> {
                    // Logs each call, then returns the proxy for non-void methods so chains on a
                    // delegate keep working; void methods get null.
                    calls.add(name + " " + method.getName() + Arrays.toString(args));
                    return method.getReturnType() == void.class ? null : proxy;
                });
    }

    @Test
    void sortStateWritesSixIndicesPerQuadInSortedOrder() {
        // Centroids at z = 2, 1 and 3 lie 2, 1 and 3 from the origin.
        CompactVectorArray centroids = new CompactVectorArray(new Vector3f(0, 0, 2), new Vector3f(0, 0, 1), new Vector3f(0, 0, 3));
        // Farthest from the origin first.
        VertexSorting sorting = quads -> IntStream.range(0, quads.centroids().length).boxed()
                .sorted((i, j) -> Float.compare(quads.centroids()[j].length(), quads.centroids()[i].length()))
                .mapToInt(Integer::intValue).toArray();
        // Farthest first gives quad order 2, 0, 1. Quad q owns vertices 4q to 4q+3 and becomes two
        // triangles, 4q, 4q+1, 4q+2 and 4q+2, 4q+3, 4q. So quad 2 gives 8, 9, 10, 10, 11, 8, and
        // so on.
        int[] expected = {8, 9, 10, 10, 11, 8, 0, 1, 2, 2, 3, 0, 4, 5, 6, 6, 7, 4};
        for (VertexFormat.IndexType type : VertexFormat.IndexType.values()) {
            // The builder is closed after each index type, so each run starts from an empty
            // builder.
            try (ByteBufferBuilder builder = new ByteBufferBuilder()) {
                ByteBuffer bytes = new MeshData.SortState(centroids, type).buildSortedIndexBuffer(builder, sorting)
                        .byteBuffer().order(ByteOrder.nativeOrder());
                // The index count is the byte length over the index size, 2 for SHORT and 4 for
                // INT, giving 18 either way here.
                int[] indices = new int[bytes.remaining() / type.bytes];
                Arrays.setAll(indices, i -> type == VertexFormat.IndexType.SHORT ? bytes.getShort(2 * i) : bytes.getInt(4 * i));
                assertEquals(Arrays.toString(expected), Arrays.toString(indices), type.name());
            }
        }
    }

    @Test
    void bufferSourceEndsLastBatchThenFixedTypesInOrder() {
        RenderType last = new RenderType(), solid = new RenderType(), cutout = new RenderType(), glint = new RenderType();
        // The fixed types are inserted as glint, solid, cutout; that insertion order, not start
        // order, decides when each one ends.
        SequencedMap<RenderType, ByteBufferBuilder> fixed = new LinkedHashMap<>();
        for (RenderType type : List.of(glint, solid, cutout)) {
            fixed.put(type, new ByteBufferBuilder());
        }
        Recording source = new Recording(fixed, last);
        // The started map is a HashMap, whose iteration does not follow insertion, so the end
        // order checked below must come from elsewhere.
        assertEquals(HashMap.class, source.started().getClass());
        for (RenderType type : List.of(solid, last, glint, cutout)) {
            // Builders start in the order solid, last, glint, cutout.
            source.started().put(type, new BufferBuilder());
        }
        source.endBatch();
        // The last shared type ends first, then the fixed types in map order, and the started map
        // is emptied.
        assertEquals(List.of(last, glint, solid, cutout), source.ended);
        assertTrue(source.started().isEmpty());
    }

    /**
     * Logs each type passed to endBatch(type) before the real ending runs, and sets lastSharedType
     * directly through the inherited field.
     */
    private static class Recording extends MultiBufferSource.BufferSource {
        final List<RenderType> ended = new ArrayList<>();

        Recording(SequencedMap<RenderType, ByteBufferBuilder> fixed, RenderType last) {
            super(new ByteBufferBuilder(), fixed);
            lastSharedType = last;
        }

        /**
         * Exposes the inherited startedBuilders map for the checks.
         */
        Map<RenderType, BufferBuilder> started() {
            return startedBuilders;
        }

        @Override
        public void endBatch(RenderType type) {
            ended.add(type);
            super.endBatch(type);
        }
    }
}
