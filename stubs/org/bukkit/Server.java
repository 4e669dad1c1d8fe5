//Stand-in for the Bukkit API (not served by any registry here): the members the plugin calls
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public interface Server {

    //The online player of that name, null when none
    Player getPlayer(String name);

    World getWorld(String name);

    Collection<? extends Player> getOnlinePlayers();

    int broadcastMessage(String message);
}
