package org.bukkit;

/** Stand-in for Bukkit's Material: the materials of the default data.yml. */
public enum Material {
    COMPASS, GRASS, WOOL, PAPER;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
