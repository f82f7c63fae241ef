/*
 * Runs the plugin named in plugin.yml on the stub server. Each test resets warps.yml, feeds
 * command lines to start and compares what is printed. A line with a leading slash is sent by the
 * player and one without by the console, where a bare op sets the player's permission.
 */
package de.gardaNex.warp;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class WarpTest {
	static final String PREFIX = "§b§lWarp: ", PLAYER = "[Player] " + PREFIX;

	// One warp, in a world that is not loaded.
	@Before
	public void writeWarps() throws Exception {
		// Runs before each test, and Files.write truncates, so warps saved by an earlier test are
		// gone.
		new File("plugins/Warp").mkdirs();
		Files.write(new File("plugins/Warp/warps.yml").toPath(), "warps: {nether: {world: nether}}".getBytes());
	}

	// What the server prints between its banners.
	static String start(String... lines) throws Exception {
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(null);
		// Element 2 is the text after the second banner, up to any third.
		return out.toString("UTF-8").split("§7§m=+\n")[2];
	}

	@Test
	public void warpIsSetAndReachedAfterRestart() throws Exception {
		start("/tp 10 70 -5 90 10", "op", "/setwarp Spawn");
		// A new main resets op, so spawn must come back from warps.yml.
		assertEquals("[Teleport] world 10.0 70.0 -5.0 90.0 10.0\n[Title] §b§lWarp §a§lspawn\n", start("/warp spawn"));
	}

	@Test
	public void warpIsDeleted() throws Exception {
		assertEquals(PREFIX + "§bDer Warp §3§lNether §bwurde erfolgreich §cgelöscht\n" + PLAYER + "§cDer Warp §anether §cexistiert nicht\n",
				start("delwarp Nether", "/warp nether"));
	}

	@Test
	public void warpsAreListed() throws Exception {
		assertEquals(PLAYER + "§bDer Warp §3§lspawn §bwurde erfolgreich gesetzt\n" + PLAYER + "§anether, §aspawn, \n",
				start("op", "/setwarp spawn", "/warps"));
	}

	@Test
	public void errorsAreReported() throws Exception {
		// The nether world is not loaded, hence the second error. The last two lines come from a
		// player who is not op and print nothing.
		assertEquals(PLAYER + "§cDer Warp §anope §cexistiert nicht\n" + PLAYER + "§cDieser Warp existiert nicht\n" + PLAYER
				+ "§cBitte benutze nur /warp <Warp>\n" + PREFIX + "§cDu musst ein Spieler sein\n",
				start("/warp nope", "/warp nether", "/warp", "warp x", "/setwarp x", "/delwarp nether"));
	}
}
