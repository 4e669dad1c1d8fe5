package commands;

import me.sa5.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Saves the sender's current position in the plugin config as the spawn that the spawn command
 * teleports to.
 */
public class setspawn implements Listener, CommandExecutor {

    /**
     * Writes the world name, x, y, z, yaw and pitch under Spawn.* and then saves to disk. The
     * spawn command treats a present Spawn.world as proof that a spawn was set. The confirmation
     * is sent before the values are written.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {

        //If the commandname is setspawn and the player/console have permission to it.
        if(cmd.getName().equalsIgnoreCase("Setspawn") && sender.hasPermission("core.setspawn") ) {

            //If it is console
            if(sender instanceof ConsoleCommandSender) {
                // The console has no location, so nothing is saved.
                sender.sendMessage(" §cYou can just use this command ingame!");

                //Else it is a player
            } else if(sender instanceof Player) {

                //Make variabel p (Player)
                Player p = (Player) sender;

                //Send the spawn is set message to Sender (p)
                p.sendMessage(Main.getInstance().getConfig().getString("Spawn_Set_Message").replaceAll("&","§"));

                //Config (Spawn.world) == Name at string of the world
                Main.getInstance().getConfig().set("Spawn.world", p.getLocation().getWorld().getName());

                //Config (Spawn.x) == Players x
                Main.getInstance().getConfig().set("Spawn.x", p.getLocation().getX());

                //Config (Spawn.y) == Players y
                Main.getInstance().getConfig().set("Spawn.y", p.getLocation().getY());

                //Config (Spawn.z) == Players z
                Main.getInstance().getConfig().set("Spawn.z", p.getLocation().getZ());

                //Config (Spawn.yaw) == Players yaw
                Main.getInstance().getConfig().set("Spawn.yaw", p.getLocation().getYaw());

                //Config (Spawn.pitch) == Players pitch
                Main.getInstance().getConfig().set("Spawn.pitch", p.getLocation().getPitch());

                //Save config
                Main.getInstance().saveConfig();
            }
        } else {
            // Also sent when the command name is not Setspawn, not only when the permission is
            // missing.
            sender.sendMessage(Main.getInstance().getConfig().getString("No_Permission").replaceAll("&","§"));
        }

        // Always true, so the usage text is never shown.
        return true;
    }
}
