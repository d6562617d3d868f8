package org.bukkit.command;

/** Stand-in for Bukkit's Command: a command of plugin.yml, its usage line and its executor. */
public class Command {
    private final String name, usage;
    private CommandExecutor executor;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() { return name; }
    public String getUsage() { return usage; }
    public CommandExecutor getExecutor() { return executor; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
