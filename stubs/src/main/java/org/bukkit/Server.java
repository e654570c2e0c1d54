// Stand-in for the Bukkit server API, which also plays the host: it reads plugin.yml from the class path, creates
// and enables the main class, then runs one action a line and prints what players get (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A host class rather than Bukkit's server interface: the constructor reads plugin.yml, registers
 * each listed command with its usage text, creates the main class and enables it, and act then
 * turns one text line into an event call or a command and returns the lines printed for it.
 */
public class Server {
    private static final StringBuilder out = new StringBuilder();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World(players.values());
    private final JavaPlugin plugin;

    /** Enables the plug-in with its data folder in root/plugins. */
    @SuppressWarnings("unchecked")
    public Server(File root) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    /** Prints a line of what someone gets, colour codes removed. */
    public static void print(String who, String text) {
        out.append('[').append(who).append("] ").append(text.replaceAll("\u00a7.", "")).append('\n');
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /** Runs one action line and returns what it printed. */
    public String act(String line) throws ReflectiveOperationException {
        out.setLength(0);
        String[] words = line.trim().split("\\s+");
        Player player = players.get(words.length > 1 ? words[1] : "");
        switch (words[0]) {
            case "" -> { }
            case "join" -> {
                player = new Player(words[1], new Location(world, 0, 64, 0));
                players.put(words[1], player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "move" -> {
                Location to = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                        Double.parseDouble(words[4]));
                pluginManager.callEvent(new PlayerMoveEvent(player, player.getLocation(), to));
                player.teleport(to);
            }
            case "kill" -> pluginManager.callEvent(new EntityDeathEvent(entity(words[2], player)));
            case "break" -> pluginManager.callEvent(new BlockBreakEvent(new Block(Material.valueOf(words[2])), player));
            case "place" -> pluginManager.callEvent(new BlockPlaceEvent(new Block(Material.valueOf(words[2])), player));
            case "craft" -> {
                ItemStack result = item(words[2], words.length > 3 ? Integer.parseInt(words[3]) : 1);
                pluginManager.callEvent(new CraftItemEvent(player, () -> result));
            }
            case "feed" -> {
                player.getInventory().setItemInMainHand(item(words[3], 1));
                pluginManager.callEvent(new PlayerInteractEntityEvent(player, entity(words[2], null)));
            }
            case "breed" -> pluginManager.callEvent(new EntityBreedEvent(entity(words[2], null), player));
            case "brew" -> pluginManager.callEvent(new BrewEvent(new BrewerInventory(item(words[2], 1), List.of(player))));
            case "stop" -> plugin.onDisable();
            // Any other first word is taken as a player name, followed by a slash command and its
            // arguments, as in "alex /home set".
            default -> commands.get(words[1].substring(1))
                    .execute(players.get(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        }
        return out.toString();
    }

    private static LivingEntity entity(String type, Player killer) {
        return new LivingEntity(type, EntityType.valueOf(type), killer);
    }

    private static ItemStack item(String material, int amount) {
        return new ItemStack(Material.valueOf(material), amount);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        do {
            line = in.readLine();
            try {
                System.out.print(server.act(line == null ? "stop" : line));
            } catch (Exception e) {
                System.out.println("[server] cannot do '" + line + "': "
                        + (e instanceof InvocationTargetException ? e.getCause() : e));
            }
        } while (line != null && !line.trim().equals("stop"));
    }
}
