//Stand-in for the Bukkit API (not served by any registry here): the members the plugin calls
package org.bukkit;

public interface World {

    String getName();
}
