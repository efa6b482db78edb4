package evdatec.starl.utils;

import java.util.BitSet;

/**
 * Exposes a BitSet storage, a mapping from three coordinates to an index, and a setter for
 * six-value bounds.
 */
public interface DiscreteVoxelShapeHelper {
    BitSet evdatec$storage();

    int evdatec$index(int x, int y, int z);

    void evdatec$setBounds(int x, int y, int z, int x2, int y2, int z2);
}
