package evdatec.fabric;

import evdatec.Evdatec;

import net.fabricmc.api.ModInitializer;

/**
 * Fabric entry point; it only hands off to shared Evdatec.init().
 */
public class EvdatecFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        Evdatec.init();
    }
}
