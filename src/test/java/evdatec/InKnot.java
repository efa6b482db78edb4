package evdatec;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.fabricmc.loader.Knot;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

/**
 * Runs each test method on its class as loaded through the loader stand-in, so the game classes it
 * touches are the ones the mod's mixins patched.
 */
public class InKnot implements InvocationInterceptor {
    @Override
    public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> context,
            ExtensionContext extensionContext) throws Throwable {
        invocation.skip();
        Knot.launch();
        Class<?> type = Knot.LOADER.loadClass(context.getTargetClass().getName());
        Constructor<?> constructor = type.getDeclaredConstructor();
        Method test = type.getDeclaredMethod(context.getExecutable().getName());
        constructor.setAccessible(true);
        test.setAccessible(true);
        try {
            test.invoke(constructor.newInstance());
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
