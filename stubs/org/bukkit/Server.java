// Stand-in for a Minecraft server, not the real one: it loads GalneLia as a server does and
// turns console lines (see README) into what players do. Every message is printed with its receiver.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private static final List<String> ARMOR = List.of("HELMET", "CHESTPLATE", "LEGGINGS", "BOOTS");
    final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    /** Each timer task with the tick it runs next and its period. */
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private JavaPlugin plugin;
    private long tick;

    /**
     * Calls onEnable straight after construction; Bukkit calls onLoad first, which this JavaPlugin
     * lacks.
     */
    public Server() throws Exception {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        System.out.println("[Server] Enabled " + plugin.getName());
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine() && server.run(in.nextLine().trim())) {}
        server.plugin.onDisable();
        System.out.println("[Server] Disabled " + server.plugin.getName());
    }

    /** Does what one console line says; false for stop. */
    public boolean run(String line) {
        if (line.equals("stop")) return false;
        try { if (!line.isEmpty()) handle(line.split("\\s+")); }
        catch (Exception e) { System.out.println("[Server] Cannot do '" + line + "': " + e); }
        return true;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Only public methods are scanned; Bukkit also registers non-public @EventHandler methods
        // declared on the listener class.
        for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.add(Map.entry(listener, m));
    }

    /**
     * Returns no task handle, unlike Bukkit's BukkitTask, so a timer cannot be cancelled;
     * scheduling the same Runnable again replaces its earlier entry.
     */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) { tasks.put(task, new long[] {tick + delay, period}); }

    private void callEvent(Event event) throws Exception {
        // Handlers run in registration order for any event their parameter type accepts; Bukkit
        // sorts them by priority and honours ignoreCancelled.
        for (Map.Entry<Listener, Method> h : handlers) {
            if (h.getValue().getParameterTypes()[0].isInstance(event)) h.getValue().invoke(h.getKey(), event);
        }
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0].substring(1).toLowerCase();
        Command command = plugin.getCommand(label);
        if (command == null) sender.sendMessage("Unknown command");
        else command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
    }

    private void handle(String[] w) throws Exception {
        if (w[0].equals("join")) {
            players.put(w[1].toLowerCase(), new Player(w[1], w.length > 2 && w[2].equals("op")));
            System.out.println("[Server] " + w[1] + " joined");
            return;
        }
        if (w[0].equals("tick")) {
            for (int i = Integer.parseInt(w[1]); i > 0; i--, tick++) {
                tasks.forEach((task, t) -> { if (t[0] <= tick) { t[0] += t[1]; task.run(); } });
            }
            return;
        }
        if (w[0].startsWith("/")) { command(new CommandSender("CONSOLE", true), w); return; }
        Player p = players.get(w[0].toLowerCase());
        if (p == null) throw new IllegalArgumentException("no player " + w[0]);
        PlayerInventory inv = p.getInventory();
        if (w[1].startsWith("/")) { command(p, Arrays.copyOfRange(w, 1, w.length)); return; }
        switch (w[1]) {
            case "hold" -> inv.heldSlot = Integer.parseInt(w[2]);
            case "right", "left" -> callEvent(new PlayerInteractEvent(p, w[1].equals("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR, inv.getItemInMainHand(), EquipmentSlot.HAND));
            case "wear" -> {
                int slot = Integer.parseInt(w[2]);
                String type = inv.slots[slot].getType().name();
                int i = ARMOR.indexOf(type.substring(type.lastIndexOf('_') + 1));
                if (i < 0) throw new IllegalArgumentException(type + " is not armour");
                ItemStack old = inv.armor[i];
                inv.armor[i] = inv.slots[slot];
                inv.slots[slot] = old;
            }
            case "sneak" -> {
                PlayerToggleSneakEvent event = new PlayerToggleSneakEvent(p, !p.sneaking);
                callEvent(event);
                if (!event.isCancelled()) p.sneaking = event.isSneaking();
            }
            case "hit" -> {
                Player other = players.get(w[2].toLowerCase());
                EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(p, Double.parseDouble(w[3]));
                callEvent(event);
                if (event.isCancelled()) return;
                other.health = Math.max(0, other.health - event.getDamage());
                System.out.println("[Server] " + p.getName() + " dealt " + event.getDamage() + " damage to " + other.getName() + ", health " + other.health);
            }
            case "mode" -> p.setGameMode(GameMode.valueOf(w[2].toUpperCase()));
            case "info" -> {
                String info = "[" + p.getName() + " info] ";
                for (int i = 0; i < inv.slots.length; i++) if (inv.slots[i] != null) System.out.println(info + "slot " + i + ": " + inv.slots[i]);
                for (int i = 0; i < 4; i++) if (inv.armor[i] != null) System.out.println(info + ARMOR.get(i).toLowerCase() + ": " + inv.armor[i]);
                System.out.println(info + "effects " + p.effects.values());
                System.out.println(info + "velocity " + p.velocity + ", health " + p.health + ", sneaking " + p.sneaking + ", held slot " + inv.heldSlot + ", " + p.getGameMode());
            }
            default -> throw new IllegalArgumentException("unknown action " + w[1]);
        }
    }
}
