//Stand-in for the Bukkit server that hosts the plugin (the real one is not rebuilt here): it loads the plugin
//from its plugin.yml, lets the console and players type commands, and prints what the plugin does to them
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {

    private final PrintWriter out;
    private final World world = () -> "world";
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) {
            out.println("[console] " + message);
        }

        //The console has every permission
        public boolean hasPermission(String name) {
            return true;
        }
    };

    //Loads the plugin of plugin.yml with its data folder plugins/<name>/ under the folder, and enables it
    public StandInServer(File folder, PrintWriter out) throws Exception {
        this.out = out;
        Bukkit.setServer(this);
        Map<String, Object> description;
        try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")), commands);
        plugin.onEnable();
    }

    //Reads console lines from standard input until it ends
    public static void main(String[] args) throws Exception {
        PrintWriter out = new PrintWriter(new OutputStreamWriter(System.out, StandardCharsets.UTF_8), true);
        StandInServer server = new StandInServer(new File("."), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.type(line);
        }
    }

    //One console line: join NAME [PERMISSION...], tp NAME X Y Z [YAW PITCH], NAME /COMMAND [ARGS...] or COMMAND [ARGS...]
    public void type(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].isEmpty()) {
                return;
            } else if (words[0].equals("join") && words.length > 1) {
                players.put(words[1].toLowerCase(), new StandInPlayer(words[1], Arrays.asList(words).subList(2, words.length)));
                out.println(words[1] + " joined the world " + world.getName());
            } else if (words[0].equals("tp") && words.length > 4) {
                float yaw = words.length > 6 ? Float.parseFloat(words[5]) : 0;
                float pitch = words.length > 6 ? Float.parseFloat(words[6]) : 0;
                online(words[1]).teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), yaw, pitch));
            } else if (words.length > 1 && words[1].startsWith("/")) {
                dispatch(online(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            } else {
                dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        } catch (RuntimeException e) {
            //As a real server, one error line and go on
            out.println("error: " + line.trim() + ": " + e);
        }
    }

    private Player online(String name) {
        Player player = getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private void dispatch(CommandSender sender, String label, String[] args) {
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else {
            command.getExecutor().onCommand(sender, command, label, args);
        }
    }

    public Player getPlayer(String name) {
        // Only an exact name, ignoring case, finds a player here. Bukkit's getPlayer also matches
        // the start of a name.
        return players.get(name.toLowerCase());
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    //To every player and the console
    public int broadcastMessage(String message) {
        // Every player gets the message here. Bukkit sends a broadcast only to holders of the user
        // broadcast permission and to the console.
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
        return players.size() + 1;
    }

    //A player in the world with the permissions it joined with, that prints each change made to it
    private class StandInPlayer implements Player {

        private final String name;
        private final List<String> permissions;
        private final Set<Player> hidden = new HashSet<>();
        private Location location = new Location(world, 0, 64, 0, 0, 0);
        private boolean allowFlight;

        StandInPlayer(String name, List<String> permissions) {
            this.name = name;
            this.permissions = permissions;
        }

        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        public boolean hasPermission(String permission) {
            // Only the names given at join count here. Bukkit also grants permissions through
            // their defaults and operator status.
            return permissions.contains(permission);
        }

        public String getName() {
            return name;
        }

        public String getDisplayName() {
            return name;
        }

        public Server getServer() {
            return StandInServer.this;
        }

        public Location getLocation() {
            return location;
        }

        public boolean teleport(Location to) {
            location = to;
            out.println(name + " teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
            return true;
        }

        public void setGameMode(GameMode mode) {
            // The mode is printed but not kept, whereas Bukkit stores it on the player.
            out.println(name + " game mode " + mode);
        }

        public boolean getAllowFlight() {
            return allowFlight;
        }

        public void setAllowFlight(boolean flight) {
            // Bukkit also stops a flying player when flight is disallowed; here only the flag
            // changes.
            allowFlight = flight;
            out.println(name + " allow flight " + flight);
        }

        public void setFlying(boolean value) {
            // Flying is only printed here, with no check. Bukkit throws when flight is not allowed
            // and keeps the flying state.
            out.println(name + " flying " + value);
        }

        //A player always sees itself
        public void hidePlayer(Player player) {
            if (player != this && hidden.add(player)) {
                out.println(name + " can no longer see " + player.getName());
            }
        }

        public void showPlayer(Player player) {
            if (hidden.remove(player)) {
                out.println(name + " can see " + player.getName() + " again");
            }
        }
    }
}
