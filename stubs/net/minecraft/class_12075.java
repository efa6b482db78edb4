/* Stand-in for the game's camera render state (not served here). */
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3d;
import org.joml.Vector3i;

public class class_12075 {
    public Vector3i field_63077;
    public Vector3d field_63078;
    public boolean field_63079;
    public Vector3d field_63080;
    public final Quaternionf field_63081 = new Quaternionf();
}
