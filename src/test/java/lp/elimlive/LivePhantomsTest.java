/*
 * Runs the plugin on a fresh StandInServer with Steve joined at (0, 64, 0), and checks it through
 * the message lists that the server and each user collect and through Entity.toString. The config
 * file is deleted before each test so that enabling writes it again; one test instead edits it and
 * sends a reload, then checks that the next phantom takes the new values.
 */
package lp.elimlive;

import static org.bukkit.entity.EntityType.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.entity.Entity;
import org.junit.Before;
import org.junit.Test;
import standin.StandInServer;

public class LivePhantomsTest {
    private final File config = new File("plugins/LivePhantoms/config.yml");
    /**
     * JUnit builds a new instance for each test, so each test has its own server, and the
     * constructor sets that server as Bukkit's server.
     */
    private final StandInServer server = new StandInServer();
    private final LivePhantoms plugin = new LivePhantoms();
    private StandInServer.User steve;

    @Before
    public void enable() {
        config.delete();
        server.enable(plugin);
        steve = server.join("Steve", 0, 64, 0);
    }

    @Test
    public void enableAndDisable() {
        plugin.onDisable();
        assertTrue(config.exists() && server.messages.get(2).endsWith("Version: 1.0") && server.messages.get(5).endsWith("GoodBye!"));
    }

    @Test
    public void commands() {
        for (String line : "lips help,lips get version,lips get author,lips get,livephantoms GET x".split(",")) {
            server.dispatchCommand(steve, line);
        }
        List<String> said = steve.messages;
        assertTrue(said.size() == 11 && said.get(7).endsWith("Version: 1.0") && said.get(8).endsWith("Autor: [elimlive]"));
        // The bare get and the upper-case GET with an extra word should give the same usage line;
        // dispatch lowercases only the command name.
        assertTrue(said.get(9).endsWith("get <version/author>") && said.get(10).equals(said.get(9)));
        server.dispatchCommand(server, "lips help");
        assertTrue(server.messages.get(4).endsWith("You can't use this command here"));
    }

    @Test
    public void reloadAppliesEditedConfig() throws Exception {
        Files.writeString(config.toPath(), "config:\n  phantom-spawn-enabled: true\n  phantom-health: 40\n  phantom-damage: 9\n");
        server.dispatchCommand(steve, "lips reload");
        // Steve is entity 1, so this phantom is number 2 in its toString.
        Entity phantom = server.spawn(PHANTOM, 0, 64, 0);
        server.attack(phantom, steve);
        assertEquals("PHANTOM 2 health 40.0 damage 9.0 riders []", phantom.toString());
        assertTrue(steve.messages.get(0).endsWith("plugin reloaded correctly."));
        Files.writeString(config.toPath(), "config:\n  phantom-spawn-enabled: false\n");
        server.dispatchCommand(steve, "lips reload");
        // With spawning off, the spawn event is cancelled and spawn returns null.
        assertNull(server.spawn(PHANTOM, 0, 64, 0));
    }

    @Test
    public void phantomsKidnapPlayers() {
        StandInServer.User alex = server.join("Alex", 0, 64, 25);
        Entity near = server.spawn(PHANTOM, 5, 74, 5);
        Entity far = server.spawn(PHANTOM, 0, 64, 10.5);
        assertEquals(List.of(), far.getPassengers());
        assertEquals(List.of(), server.spawn(ZOMBIE, 0, 64, 0).getPassengers());
        server.attack(far, alex);
        server.attack(far, steve);
        server.attack(near, alex);
        assertEquals(List.of(alex), far.getPassengers());
        assertEquals(List.of(steve), near.getPassengers());
    }
}
