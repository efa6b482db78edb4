/*
 * Stand-in for Fabric Loader, which is not served here. It does the loader's part and no more:
 * reads fabric.mod.json, registers its mixin configs with the real Mixin, loads game and mod
 * classes through the Mixin transformer, calls each main entrypoint, then has Mixin's audit load
 * every target so that every mixin applies. Its main() is the start.
 */
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Knot extends ClassLoader {

    /** What a launch did: the mod, its mixin configs, the entrypoints called, the mixins applied. */
    public record Report(String modId, List<String> mixinConfigs, List<String> entrypoints, int mixinsApplied) {}

    public static final Knot LOADER = new Knot();
    private static IMixinTransformer transformer;
    private static Report report;

    private Knot() {
        super(Knot.class.getClassLoader());
    }

    public static void main(String[] args) throws Exception {
        Report launched = launch();
        System.out.println("Loaded mod " + launched.modId() + " with mixin configs " + launched.mixinConfigs());
        System.out.println("Mixins applied: " + launched.mixinsApplied());
        System.out.println("Entrypoints called: " + launched.entrypoints());
    }

    /** Launches once; later calls return the first launch's report. */
    public static synchronized Report launch() throws Exception {
        if (report != null) {
            return report;
        }
        JsonObject mod = json("fabric.mod.json");
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        List<String> configs = strings(mod.get("mixins"));
        configs.forEach(Mixins::addConfiguration);
        KnotMixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
        transformer = ((KnotMixinService) MixinService.getService()).transformerFactory().createTransformer();

        List<String> called = new ArrayList<>();
        for (String entrypoint : strings(mod.getAsJsonObject("entrypoints").get("main"))) {
            ((ModInitializer) LOADER.loadClass(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
            called.add(entrypoint);
        }

        MixinEnvironment.getCurrentEnvironment().audit();
        int applied = 0;
        for (String config : configs) {
            JsonObject mixins = json(config);
            for (String mixin : strings(mixins.get("client"))) {
                applied += Mixins.getMixinsForClass(mixins.get("package").getAsString() + "." + mixin).size();
            }
        }
        return report = new Report(mod.get("id").getAsString(), configs, called, applied);
    }

    private static JsonObject json(String resource) throws IOException {
        try (InputStream in = LOADER.getResourceAsStream(resource)) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static List<String> strings(JsonElement array) {
        List<String> values = new ArrayList<>();
        array.getAsJsonArray().forEach(value -> values.add(value.getAsString()));
        return values;
    }

    static byte[] classBytes(String name) throws ClassNotFoundException {
        try (InputStream in = LOADER.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    /** Game and mod classes are defined here, through the Mixin transformer; all else is the parent's. */
    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("net.minecraft.") && !name.startsWith("com.mojang.") && !name.startsWith("evdatec.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }
}
