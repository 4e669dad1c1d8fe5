package me.sa5;

import commands.bc;
import commands.clearchat;
import commands.discord;
import commands.fly;
import commands.gma;
import commands.gmc;
import commands.gms;
import commands.gmsp;
import commands.sa5;
import commands.setspawn;
import commands.spawn;
import commands.store;
import commands.vanish;
import commands.website;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    //The enabled plugin, so the commands can read its config
    private static Main instance;

    public static Main getInstance() {
        return instance;
    }

    /**
     * Every name below must be a command of plugin.yml. getCommand gives null for any other, and
     * the call on it then throws, which stops the enable.
     */
    @Override
    public void onEnable() {
        instance = this;

        //Write config.yml to the plugin folder, if it is not there
        saveDefaultConfig();

        //Set the executor of each command in plugin.yml
        getCommand("bc").setExecutor(new bc());
        // The labels need not match the classes: cc runs clearchat and coredev runs sa5.
        getCommand("cc").setExecutor(new clearchat());
        getCommand("coredev").setExecutor(new sa5());
        getCommand("discord").setExecutor(new discord());
        getCommand("fly").setExecutor(new fly());
        getCommand("gma").setExecutor(new gma());
        getCommand("gmc").setExecutor(new gmc());
        getCommand("gms").setExecutor(new gms());
        getCommand("gmsp").setExecutor(new gmsp());
        getCommand("setspawn").setExecutor(new setspawn());
        getCommand("spawn").setExecutor(new spawn());
        getCommand("store").setExecutor(new store());
        getCommand("vanish").setExecutor(new vanish());
        getCommand("website").setExecutor(new website());
    }
}
