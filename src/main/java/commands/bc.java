/*
 * Broadcasts the command's arguments, joined by single spaces, to all online players as one alert
 * line between two blank lines; console senders are refused.
 */
package commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class bc implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmdCommand, String commandlabel, String[] args) {


        //MAke check if the player is a player, so a player can execute it
        if(!(sender instanceof Player)) {
            sender.sendMessage("§cYou cannot use this command ");
        } else if (sender instanceof Player) {
            Player p = (Player) sender;

            // Players without the permission get no reply at all.
            if (cmdCommand.getName().equalsIgnoreCase("bc") && p.hasPermission("core.bc")) {
                StringBuilder message = new StringBuilder("");
                for (String part: args){
                    // A space goes before every part except the first, so args ["hi","all"] give
                    // "hi all"; an empty leading part adds no space.
                    if(!message.toString().equals("")) {
                        message.append(" ");
                    }
                    message.append(part);
                }

                Bukkit.getServer().broadcastMessage("");
                Bukkit.getServer().broadcastMessage("§2§lALERT §7> §a" + message.toString());
                Bukkit.getServer().broadcastMessage("");
            }
        }

        // Returning true in every case keeps Bukkit from printing the usage text.
        return true;
    }
}
