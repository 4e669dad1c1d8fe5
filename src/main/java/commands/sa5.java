package commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * Answers the coredev command with a fixed credits block for players. The console gets a refusal
 * instead.
 */
public class sa5 implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {

        //Get the credits command
        if (cmd.getName().equalsIgnoreCase("coredev")) {
            
            //If it is a console send this mess
            if(sender instanceof ConsoleCommandSender) {
                sender.sendMessage("§cYou cannot use this command in console");

                //If it is a player send this mess
            } else if(sender instanceof Player) {
                
                //Make p (Player) variable 
                Player p = (Player) sender;
                
                //Custom Layout to the message
                //-------------------------------------------
                //Enter
                //header
                //message1
                //message2
                //Enter
                //-------------------------------------------
                p.sendMessage("");
                // The header and both lines are fixed here rather than read from the config. The
                // blank lines before and after set them apart in chat.
                p.sendMessage("§8-------- §ccoredev §8--------");
                p.sendMessage("§ccoredev §ahave maked this plugin §n§c§lCore");
                p.sendMessage("§aContact me on discord §9§lcoredev#0000");
                p.sendMessage("");

            }

        }

        // Always true, so no usage text is shown.
        return true;
    }
}
