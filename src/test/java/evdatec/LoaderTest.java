/*
 * Launches the mod through Knot and checks its report: the mod id, the one main entrypoint called
 * and how many mixins applied.
 */
package evdatec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.fabricmc.loader.Knot;

import org.junit.jupiter.api.Test;

class LoaderTest {
    @Test
    void loadsTheModCallsItsEntrypointAndAppliesEveryMixin() throws Exception {
        Knot.Report report = Knot.launch();
        assertEquals("evdatec", report.modId());
        assertEquals(List.of("evdatec.fabric.EvdatecFabric"), report.entrypoints());
        assertEquals(12, report.mixinsApplied());
    }
}
