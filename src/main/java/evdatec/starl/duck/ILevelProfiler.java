/*
 * Declares one accessor through which any implementing type exposes a class_3695 instance.
 */
package evdatec.starl.duck;

import net.minecraft.class_3695;

@SuppressWarnings( "unused" )
public interface ILevelProfiler
{
    class_3695 getProfiler();
}
