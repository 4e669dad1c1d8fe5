package commands;

import me.sa5.Main;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Puts the sender into survival mode, or a named online player when one argument is given, each
 * case behind its own permission.
 */
public class gms implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {

        //Make variable (Player) as 'p', null for console
        Player p = sender instanceof Player ? (Player) sender : null;
        //If the alias is gms
        if (cmd.getName().equalsIgnoreCase("gms")){

            //Check if the sender is a Player or console
            if (!(sender instanceof Player)) {
                sender.sendMessage("§bCore §cYou cannot use this command in console");
                // The console returns here, so p is not null in the checks below.
                return true;
            }

            //Check if there is not args and the sender to have permission
            if(args.length == 0 && sender.hasPermission("core.gms")) {

                // Runs only with no arguments and core.gms. A missing permission gives no reply.
                p.sendMessage("§7You are now in §cSurvival-mode");
                p.setGameMode(GameMode.SURVIVAL);
            }

            //Check if there is 1 arg and the sender to have permission
            if(args.length == 1 && sender.hasPermission("core.gms.other")) {
                //Look up the player named in the first argument as (t)
                Player t = p.getServer().getPlayer(args[0]);
                //Stop if the target is not online
                if (t == null) {
                    // An unknown or offline name stops silently, and the sender is told nothing.
                    return true;
                }
                //Sets the target in survival mode
                t.setGameMode(GameMode.SURVIVAL);
                //Sends the message to the target
                t.sendMessage("§7You ar now in §cSurvival-mode");
                //Send the message to the player
                p.sendMessage("§7You have set §cSurvival-mode §7to §b" + t.getName());
            }
            //If it is another command
        } else {
            // Reached only when the command name is not gms.
            sender.sendMessage(Main.getInstance().getConfig().getString("No_Permission").replaceAll("&","§"));
        }

        // Always true, so the usage text is never shown.
        return true;
    }
}
