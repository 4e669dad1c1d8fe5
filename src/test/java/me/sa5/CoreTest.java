/*
 * Runs the plugin end to end: each test builds a fresh StandInServer over a temporary folder,
 * types console lines into it and checks the printed transcript. In that transcript, messages
 * carry a bracketed receiver name, and changes to a player appear as plain lines. Every run call
 * makes a new server, so players do not carry over between calls. The config.yml under the folder
 * does carry over, and the spawn test relies on that. The expected strings hold colour codes and
 * exact spaces and newlines, so any change to a command's text breaks them.
 */
package me.sa5;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

//Each command of the plugin, loaded from its plugin.yml by the stand-in server
class CoreTest {

    /**
     * JUnit gives each test method its own empty directory, so config written in one test never
     * reaches another.
     */
    @TempDir
    File folder;

    //Starts the server on the folder, types the lines and gives what it printed
    private String run(String... lines) throws Exception {
        StringWriter out = new StringWriter();
        // The constructor loads plugin.yml and enables the plugin, so config.yml is already in
        // place before the first line is typed.
        StandInServer server = new StandInServer(folder, new PrintWriter(out, true));
        for (String line : lines) {
            server.type(line);
        }
        return out.toString();
    }

    @Test
    void bcAlertsEveryoneButTheConsoleCannotUseIt() throws Exception {
        // The console holds every permission yet bc hi expects a refusal, so this pins that bc
        // refuses anyone who is not a player.
        String out = run("join Steve core.bc", "join Alex", "Steve /bc hello world", "bc hi");
        for (String who : new String[] {"Steve", "Alex", "console"}) {
            // Alex joined without permissions and still receives the alert, as does the console.
            assertTrue(out.contains("[" + who + "] §2§lALERT §7> §ahello world\n"), who);
        }
        assertTrue(out.contains("[console] §cYou cannot use this command \n"));
        assertFalse(out.contains("§ahi"));
    }

    @Test
    void ccClearsTheChatForPlayerAndConsoleWithPermission() throws Exception {
        // Alex sees two clears, one by Steve and one by the console, while his own /cc is refused
        // because he lacks core.cc.
        String out = run("join Steve core.cc", "join Alex", "Steve /cc", "cc", "Alex /cc");
        //100 blank lines a clear
        assertEquals(200, out.split("\\[Alex\\] \n", -1).length - 1);
        assertTrue(out.contains("[Alex] §bCore §7The chat was cleared\n§7by §bSteve §7(Steve)\n"));
        assertTrue(out.contains("[console] §bCore §7The chat was cleared\n§7by §bConsole §7(Console)\n"));
        // The refusal is the very last output, so a refused clear prints no blank lines.
        assertTrue(out.endsWith("[Alex] §cYou dont have permission to do that\n"));
    }

    @Test
    void discordStoreAndWebsiteShowTheirTextToPlayersOnly() throws Exception {
        String out = run("join Steve", "Steve /discord", "Steve /store", "Steve /website", "discord", "store", "website");
        assertTrue(out.contains("[Steve] \n[Steve] §9Discord\n§7Join us on §bdiscord.gg/example\n[Steve] \n"));
        assertTrue(out.contains("[Steve] §6Store\n§7Visit §bstore.example.com\n"));
        assertTrue(out.contains("[Steve] §aWebsite\n§7Visit §bwww.example.com\n"));
        // The console gets three refusals in command order, and only the store one carries the
        // Core prefix.
        assertTrue(out.contains("[console] §cYou cannot use this command in console!\n[console] §bCore §cYou cannot use this command in console!\n[console] §cYou cannot use this command in console!\n"));
    }

    @Test
    void coredevShowsTheCredits() throws Exception {
        String out = run("join Steve", "Steve /coredev");
        assertTrue(out.contains("[Steve] §8-------- §ccoredev §8--------\n[Steve] §ccoredev §ahave maked this plugin §n§c§lCore\n[Steve] §aContact me on discord §9§lcoredev#0000\n"));
    }

    @Test
    void flyTurnsOnThenOffForOneselfAndAnother() throws Exception {
        // Alex is named once exactly and once in lower case, which works because player lookup
        // ignores case.
        String out = run("join Steve core.fly core.fly.other", "fly", "join Alex", "Steve /fly", "Steve /fly", "Steve /fly Alex", "Steve /fly alex");
        assertTrue(out.contains("[console] §bCore §cYou cannot use this command in console\n"));
        // Enabling sets allow flight before flying, and disabling clears flying before allow
        // flight.
        assertTrue(out.contains("Steve allow flight true\nSteve flying true\n[Steve] §7Flymode is now §aenabled\nSteve flying false\nSteve allow flight false\n[Steve] §7Flymode is now §cdisabled\n"));
        assertTrue(out.contains("Alex allow flight true\nAlex flying true\n[Alex] §7Flymode is now §aenabled\n[Steve] §7You have §aenabled §7flymode to §bAlex\n"));
        assertTrue(out.endsWith("Alex flying false\nAlex allow flight false\n[Alex] §7Flymode is now §cdisabled\n[Steve] §7You have §cdisabled §7flymode to §bAlex\n"));
    }

    @Test
    void gameModeCommandsSetTheModeForOneselfAndAnother() throws Exception {
        Map<String, String> modes = Map.of("gms", "SURVIVAL", "gmc", "CREATIVE", "gma", "ADVENTURE", "gmsp", "SPECTATOR");
        for (Map.Entry<String, String> mode : modes.entrySet()) {
            String command = mode.getKey();
            // Each mode gets its own server, so the unordered Map.of iteration cannot make one
            // command's output leak into another's.
            String out = run("join Steve core." + command + " core." + command + ".other", "join Alex", "Steve /" + command, "Steve /" + command + " Alex", command);
            assertTrue(out.contains("Steve game mode " + mode.getValue() + "\n"), command);
            // The target's own message must directly follow the mode change line.
            assertTrue(out.contains("Alex game mode " + mode.getValue() + "\n[Alex] §7You"), command);
            assertTrue(out.endsWith("to §bAlex\n[console] §bCore §cYou cannot use this command in console\n"), command);
        }
    }

    @Test
    void setspawnWritesTheLocationToTheConfigFile() throws Exception {
        String out = run("join Steve core.setspawn", "tp Steve 10.5 70 -3 90 12", "Steve /setspawn", "setspawn");
        // The console refusal begins with a space, hence two spaces after the bracket.
        assertTrue(out.contains("[Steve] §bCore §7The spawn is §aset\n[console]  §cYou can just use this command ingame!\n"));
        Map<String, Object> config = new Yaml().load(Files.readString(folder.toPath().resolve("plugins/Core/config.yml")));
        // The location is stored as a nested Spawn section with the world by name. SnakeYAML reads
        // the numbers back as doubles, so y 70 becomes 70.0.
        assertEquals(Map.of("world", "world", "x", 10.5, "y", 70.0, "z", -3.0, "yaw", 90.0, "pitch", 12.0), config.get("Spawn"));
    }

    @Test
    void spawnTeleportsToTheSavedSpawnAlsoAfterARestart() throws Exception {
        // The output must equal these two lines exactly, since a fresh folder holds no spawn yet.
        assertEquals("Alex joined the world world\n[Alex] §bCore §cThe spawn is not set\n", run("join Alex", "Alex /spawn"));
        // 90.5 and 12.25 are exact in float, so they print back unchanged after the round trip
        // through the config file.
        run("join Steve core.setspawn", "tp Steve 10.5 70 -3 90.5 12.25", "Steve /setspawn");
        // A new server reads the spawn only from the file written by the previous run.
        String out = run("join Alex", "Alex /spawn");
        assertTrue(out.endsWith("[Alex] §bCore §7You are teleported to §aspawn\nAlex teleported to world 10.5 70.0 -3.0 90.5 12.25\n"));
    }

    @Test
    void vanishHidesFromPlayersWithoutSeevanishUntilTheSecondVanish() throws Exception {
        String out = run("join Steve core.vanish", "join Alex", "join Mod core.seevanish", "Steve /vanish", "Steve /vanish");
        assertTrue(out.contains("Alex can no longer see Steve\nSteve allow flight true\nSteve flying true\n[Steve] §bCore §7You are §anow §7in vanish\n"));
        assertTrue(out.endsWith("Alex can see Steve again\nSteve allow flight false\nSteve flying false\n[Steve] §bCore §7You are §cnot §7in vanish\n"));
        // Mod holds core.seevanish, so he must get neither a hide line nor a show line.
        assertFalse(out.contains("Mod can"));
    }

    @Test
    void aTargetThatIsNotOnlineChangesNothing() throws Exception {
        String out = run("join Steve core.fly.other core.gms.other core.gmc.other core.gma.other core.gmsp.other",
                "Steve /fly Nobody", "Steve /gms Nobody", "Steve /gmc Nobody", "Steve /gma Nobody", "Steve /gmsp Nobody");
        // An unknown target must print nothing at all, not even an error line.
        assertEquals("Steve joined the world world\n", out);
    }
}
