//Stand-in for the Bukkit API (not served by any registry here): the members the plugin calls
package org.bukkit;

public final class Bukkit {

    private static Server server;

    public static Server getServer() {
        return server;
    }

    //Set by the host when it starts
    public static void setServer(Server server) {
        // Any earlier server is replaced, unlike Bukkit, which throws when one is already set.
        Bukkit.server = server;
    }

    public static int broadcastMessage(String message) {
        return server.broadcastMessage(message);
    }
}
