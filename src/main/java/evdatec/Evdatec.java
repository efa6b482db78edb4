package evdatec;

import java.util.logging.Logger;

/**
 * The mod's shared start. Its work is done by its mixins, so it registers nothing.
 */
public final class Evdatec {
    public static final String MOD_ID = "evdatec";

    private Evdatec() {
    }

    public static void init() {
        Logger.getLogger(MOD_ID).info(MOD_ID + " initialised");
    }
}
