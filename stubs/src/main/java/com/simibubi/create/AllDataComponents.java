// Stand-in for Create 6.0's AllDataComponents: the package contents and the toolbox inventory (kept as
// container contents, as Create 6.0.0 to 6.0.5 keep it).
package com.simibubi.create;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.component.ItemContainerContents;

public class AllDataComponents {
    public static final DataComponentType<ItemContainerContents> PACKAGE_CONTENTS = new DataComponentType<>();
    public static final DataComponentType<ItemContainerContents> TOOLBOX_INVENTORY = new DataComponentType<>();
}
