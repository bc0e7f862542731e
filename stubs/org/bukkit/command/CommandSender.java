// Bukkit API stand-in, not the real one.
package org.bukkit.command;

public class CommandSender {
    private final String name;
    private final boolean op;

    public CommandSender(String name, boolean op) { this.name = name; this.op = op; }

    public String getName() { return name; }

    public boolean isOp() { return op; }

    /**
     * Prints with the sender's name instead of delivering to the sender.
     */
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
