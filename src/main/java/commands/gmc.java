package commands;

import me.sa5.Main;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Puts the sender into creative mode, or a named online player when one argument is given, each
 * case behind its own permission.
 */
public class gmc implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {

        //Make variable (Player) as 'p', null for console
        Player p = sender instanceof Player ? (Player) sender : null;

        //If the alias is gmc
        if (cmd.getName().equalsIgnoreCase("gmc")) {

            //Check if the sender is a Player or console
            if (!(sender instanceof Player)) {
                sender.sendMessage("§bCore §cYou cannot use this command in console");
                // The console returns here, so p is a player from here on.
                return true;
            }

            //Check if there are no arguments, and the player have permission
            if (args.length == 0 && sender.hasPermission("core.gmc")) {

                // Runs only with no arguments and core.gmc. Two or more arguments do nothing at
                // all.
                p.sendMessage("§7You are now in §cCreative-mode");
                p.setGameMode(GameMode.CREATIVE);
            }

            //If it is 1 argument (/gmc <player>) and the player have permission
            if(args.length == 1 && sender.hasPermission("core.gmc.other")) {
                //Look up the player named in the first argument as (t)
                Player t = p.getServer().getPlayer(args[0]);
                //Stop if the target is not online
                if (t == null) {
                    // An unknown or offline name stops silently.
                    return true;
                }
                //Sets target in creative mode
                t.setGameMode(GameMode.CREATIVE);
                //Send a message to the target
                t.sendMessage("§7You are now in §cCreative-mode");
                // The sender is told only after the target's mode has changed.
                p.sendMessage("§7You have set §cCreative-mode §7to §b" + t.getName());
            }

            //If it is another command
        } else {
            // Reached only when the command name is not gmc.
            sender.sendMessage(Main.getInstance().getConfig().getString("No_Permission").replaceAll("&","§"));
        }
        // Always true, so the usage text is never shown.
        return true;
    }
}
