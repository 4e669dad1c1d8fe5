package commands;

import me.sa5.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Toggles flight for the sender, or for a named online player when one argument is given. Console
 * senders are turned away before any permission check.
 */
public class fly implements Listener, CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        //Check if the sender is a Player or console
        if (!(sender instanceof Player)) {
            sender.sendMessage("§bCore §cYou cannot use this command in console");
            // Returning here means the cast below is only ever made for players.
            return true;
        }

        //Make variable (Player) as 'p'
        Player p = (Player) sender;
        //If the alias is fly
        if (cmd.getName().equalsIgnoreCase("Fly")) {

            //Nothing is in the args (/fly) and if the player have permission
            if (args.length == 0 && sender.hasPermission("core.fly")) {

                //Check if the player is allowed to fly
                if (p.getAllowFlight()) {
                    //Set that player cannot fly and flying
                    p.setFlying(false);
                    // Flying is stopped before flight is disallowed, which mirrors the order used
                    // when enabling.
                    p.setAllowFlight(false);
                    //Send message
                    p.sendMessage("§7Flymode is now §cdisabled");

                    //If the player is not allowed to fly
                } else {
                    // Flight must be allowed first, because Bukkit rejects setFlying(true) for a
                    // player who is not allowed to fly.
                    p.setAllowFlight(true);
                    p.setFlying(true);
                    p.sendMessage("§7Flymode is now §aenabled");
                }
            }

            //If it is 1 argument (/fly <player>) and the player have permission
            if (args.length == 1 && sender.hasPermission("core.fly.other")) {
                //Look up the player named in the first argument as (t)
                Player t = p.getServer().getPlayer(args[0]);

                //Stop if the target is not online
                if (t == null) {
                    // An unknown or offline name ends the command silently, and the sender gets no
                    // message.
                    return true;
                }

                //If the arg is allowed to fly
                if (t.getAllowFlight()) {
                    //Remove the allowing of fly to arg playername (target)
                    t.setFlying(false);
                    // The target is toggled based on its own current state, not the sender's.
                    t.setAllowFlight(false);
                    //Send the message to the target
                    t.sendMessage("§7Flymode is now §cdisabled");
                    //Send the message to the player
                    p.sendMessage("§7You have §cdisabled §7flymode to §b" + t.getName());

                    //If the arg is not allowed to fly
                } else {
                    //Enable the target to fly
                    t.setAllowFlight(true);
                    // The same order as above applies: allow flight first, then set flying.
                    t.setFlying(true);
                    //Send the message to the target
                    t.sendMessage("§7Flymode is now §aenabled");
                    p.sendMessage("§7You have §aenabled §7flymode to §b" + t.getName());
                }

            }
            //If it is another command
        } else {
            // Reached only when the command name is not Fly. A missing core.fly or core.fly.other
            // permission, or two or more arguments, does nothing and sends nothing.
            sender.sendMessage(Main.getInstance().getConfig().getString("No_Permission").replaceAll("&", "§"));
        }

        // Always true, so the usage text is never shown.
        return true;
    }
}
