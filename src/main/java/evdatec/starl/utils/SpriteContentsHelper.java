package evdatec.starl.utils;

/**
 * The evdatec$ prefix keeps this name from clashing with methods of implementing classes.
 */
public interface SpriteContentsHelper {
     /**
      * Releases mipmaps that are not needed.
      */
     void evdatec$releaseUselessMipmaps();
}
