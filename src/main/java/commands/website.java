package commands;

import me.sa5.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * Shows players the Website text from the config, with {newline} and "&" colour codes expanded.
 * The console gets a refusal.
 */
public class website implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {

        //Get 'website' as command
        if(cmd.getName().equalsIgnoreCase("website")) {

            //If it is a console send this mess
            if(sender instanceof ConsoleCommandSender) {
                // Only the console is refused. Other non-player senders get no reply.
                sender.sendMessage("§cYou cannot use this command in console!");
            //If it is a player send this mess
            } else if(sender instanceof Player) {
                
                //Make p (player) variable 
                Player p = (Player) sender;
    
                //Custom Layout to the message
                //-------------------------------------------
                //Enter
                //Main message
                //Enter
                //-------------------------------------------
                p.sendMessage("");
                // The text is sent as one message, and each "\n" in it starts a new chat line.
                p.sendMessage(Main.getInstance().getConfig().getString("Website")
                        //{newline} => next line
                        .replace("{newline}", "\n")
                        //The colors (&4 => §4)
                        .replaceAll("&", "§"));
                // The blank lines before and after set the text apart in chat.
                p.sendMessage("");

            }

        }
        // Always true, so no usage text is shown.
        return true;
    }
}
