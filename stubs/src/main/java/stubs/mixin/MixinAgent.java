// Stand-in for the mod loader's Mixin launch: a Java agent that starts Mixin, adds the config named in its
// argument on the CLIENT side, and applies it to classes as they load.
package stubs.mixin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinAgent {
    /** Classes that no mixin targets: the JDK, Mixin and ASM, this agent, and the test frameworks. */
    private static final Pattern SKIPPED = Pattern.compile(
            "(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb|stubs/mixin|org/junit|org/opentest4j|org/apache/maven)/");

    private MixinAgent() {
    }

    public static void premain(String config, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        Mixins.addConfiguration(config);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                    byte[] bytes) {
                if (name == null || loader == null || redefined != null || SKIPPED.matcher(name).lookingAt()) {
                    return null;
                }
                String className = name.replace('/', '.');
                try {
                    return MixinService.transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // The JVM would load the class unpatched after swallowing this; no bytes make it fail instead.
                    System.err.println("Mixin failed on " + className);
                    t.printStackTrace();
                    return new byte[0];
                }
            }
        });
    }
}
