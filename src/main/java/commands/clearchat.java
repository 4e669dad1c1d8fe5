package commands;

import me.sa5.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * Clears chat for everyone with 100 blank lines, then announces who cleared it using the
 * ClearChat_Message template from the config.
 */
public class clearchat implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        //Make cc command
        if(cmd.getName().equalsIgnoreCase("cc") && sender.hasPermission("core.cc")) {

            //If the command is executed as a player
            if (sender instanceof Player) {

                //Make a variable (p) which is executing it as a player
                Player p = (Player) sender;

                //Send 100 empty lines to clear the chat
                for (int i = 0; i < 100; i++) {
                    // Blank lines go to every online player, so older chat scrolls out of view for
                    // all of them, not just the sender.
                    Bukkit.broadcastMessage("");
                }
                // The name placeholders are filled in before "&" becomes "§", so any "&" inside a
                // display name is turned into a colour code as well.
                Bukkit.getServer().broadcastMessage(Main.getInstance().getConfig().getString("ClearChat_Message")
                        //{newline} => next line
                        .replace("{newline}", "\n")
                        //the players display name
                        .replace("{playerdisplayname}", p.getDisplayName())
                        //the players name
                        .replace("{player}", p.getName())
                        //The colors (&4 => §4)
                        .replaceAll("&", "§"));

                //If the command is executed as console
            } else if (sender instanceof ConsoleCommandSender) {


                //Send 100 empty lines to clear the chat
                for (int i = 0; i < 100; i++) {
                    Bukkit.broadcastMessage("");
                }
                // The console has no player name, so both placeholders become "Console".
                Bukkit.getServer().broadcastMessage(Main.getInstance().getConfig().getString("ClearChat_Message")
                        //{newline} => next line
                        .replace("{newline}", "\n")
                        //the display name of the console
                        .replace("{playerdisplayname}", "Console")
                        //the name of the console
                        .replace("{player}", "Console")
                        //The colors (&4 => §4)
                        .replaceAll("&", "§"));

            }
        } else {
            //If the player dont have permission, it will send this message
            sender.sendMessage(Main.getInstance().getConfig().getString("No_Permission").replaceAll("&","§"));
        }

        // Returns true on every path, so the command's usage text is never shown.
        return true;
    }
}
