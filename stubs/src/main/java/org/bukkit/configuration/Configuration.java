package org.bukkit.configuration;

/** Stand-in for Bukkit's Configuration: the root section of a file. */
public class Configuration extends ConfigurationSection {
}
