// Stand-in for the loader's @Mod, which marks the class it constructs with the mod bus.
package net.neoforged.fml.common;

public @interface Mod {
    String value();
}
