package commands;

import me.sa5.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Teleports a player to the position saved by setspawn, after sending the Spawn_Message text.
 * Needs no permission.
 */
public class spawn implements Listener, CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {

        //Gets spawn cmd
        if(cmd.getName().equalsIgnoreCase("Spawn")) {

            //If it is console send this mess
            if(sender instanceof ConsoleCommandSender) {
                sender.sendMessage(" §cYou can just use this command ingame!");

                //If it is a player send this mess
            } else if(sender instanceof Player) {

                //Make p (player) variable
                Player p = (Player) sender;

                //Stop if no spawn is set yet
                if (Main.getInstance().getConfig().getString("Spawn.world") == null) {
                    // Without Spawn.world there is no world to build the location in, so the
                    // command stops here.
                    p.sendMessage("§bCore §cThe spawn is not set");
                    return true;
                }

                //Send the spawn message
                p.sendMessage(Main.getInstance().getConfig().getString("Spawn_Message")

                        //{newline} => next line
                        .replace("{newline}", "\n")

                        //The colors (&4 => §4)
                        .replaceAll("&","§") );
                //Teleport the player to the saved spawn
                World w = Bukkit.getServer().getWorld(Main.getInstance().getConfig().getString("Spawn.world"));
                // Coordinates are read back as doubles, and a missing key reads as 0.
                double x = Main.getInstance().getConfig().getDouble("Spawn.x");
                double y = Main.getInstance().getConfig().getDouble("Spawn.y");
                double z = Main.getInstance().getConfig().getDouble("Spawn.z");
                // Yaw and pitch are stored as numbers in the config and narrowed back to float for
                // Location.
                float yaw = (float) Main.getInstance().getConfig().getDouble("Spawn.yaw");
                float pitch = (float) Main.getInstance().getConfig().getDouble("Spawn.pitch");
                // Bukkit's getWorld gives null when no loaded world has the saved name. The
                // message has already been sent by this point.
                p.teleport(new Location(w,x,y,z,yaw,pitch));

            }

        }
        // Always true, so the usage text is never shown.
        return true;
    }
}
