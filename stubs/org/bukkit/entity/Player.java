//Stand-in for the Bukkit API (not served by any registry here): the members the plugin calls
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

    String getName();

    String getDisplayName();

    Server getServer();

    Location getLocation();

    boolean teleport(Location location);

    void setGameMode(GameMode mode);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    void setFlying(boolean value);

    void showPlayer(Player player);

    void hidePlayer(Player player);
}
