// Stand-in for FML's ModLoadingContext: the container of the mod being constructed, per thread.
package net.neoforged.fml;

import java.util.function.Supplier;

public class ModLoadingContext {
    private static final ThreadLocal<ModLoadingContext> CONTEXT = ThreadLocal.withInitial(ModLoadingContext::new);
    private static final ModContainer MINECRAFT = new ModContainer("minecraft");

    private ModContainer activeContainer;

    public static ModLoadingContext get() {
        return CONTEXT.get();
    }

    public void setActiveContainer(ModContainer container) {
        activeContainer = container;
    }

    /** Falls back to the "minecraft" container while no mod is being constructed. */
    public ModContainer getActiveContainer() {
        return activeContainer == null ? MINECRAFT : activeContainer;
    }

    public <T extends IExtensionPoint> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        getActiveContainer().registerExtensionPoint(point, extension);
    }
}
