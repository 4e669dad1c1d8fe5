package commands;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Toggles vanish for the sender. Whether the sender is in inVanish decides which way it goes.
 */
public class vanish implements CommandExecutor {

    //Players who are in vanish
    public ArrayList<Player> inVanish = new ArrayList<Player>();

    /**
     * inVanish is held only in this executor's memory, so vanish state lasts only as long as this
     * instance does.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("vanish")) {

                //checks if the arraylist (called above) contains a player who is on vanish
                if (!inVanish.contains(player)) {

                    //If the player has permission to vanish
                    if (player.hasPermission("core.vanish")) {
                        // Visibility is set once for each player online at this moment, each
                        // viewer decided separately.
                        for (Player p : Bukkit.getServer().getOnlinePlayers()) {

                            //If the player see players in vanish
                            if (p.hasPermission("core.seevanish")) {
                                // Viewers with core.seevanish keep seeing the vanished player.
                                p.showPlayer(player);
                                //If the player cannot see players in vanish
                            } else {
                            p.hidePlayer(player);
                            }
                        }

                        //Set the player on vanish flight and allow that he can fly
                        player.setAllowFlight(true);
                        // Flight is allowed before flying is set, because Bukkit rejects
                        // setFlying(true) otherwise.
                        player.setFlying(true);

                        //Send the player on chat that he is in vanish
                        player.sendMessage("§bCore §7You are §anow §7in vanish");

                        //Add the player to the list (arraylist)
                        inVanish.add(player);

                    } else {
                        //If the player dont have permission to do it
                        player.sendMessage("§cYou dont have permission to do that");
                    }
                } else { // player wont to disable vanish

                    //Show player for all the other players
                    for (Player p : Bukkit.getServer().getOnlinePlayers()) {
                        // Leaving vanish checks no permission, so anyone in the list can always
                        // come out. The sender is shown to every online player, whatever their
                        // permissions.
                        p.showPlayer(player);
                    }

                    //Get the player on vanish out in vanish fly
                    player.setAllowFlight(false);
                    player.setFlying(false);

                    //Send message to player that vanish is not enabled
                    player.sendMessage("§bCore §7You are §cnot §7in vanish");

                    //Remove player from the list
                    inVanish.remove(player);
                }

            }
        } else {
            //If the player is not the player, so the sender is something else
            sender.sendMessage("§cYou are not a player!");
        }
        // Always true, so the usage text is never shown.
        return true;
    }
}
