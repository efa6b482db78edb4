/*
 * Declares one reset method that takes an int array and a length.
 */
package evdatec.starl.duck;

public interface IFrameBufferCache {
    void evdatec$reset(int[] frameBuffers, int len);
}
