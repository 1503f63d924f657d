/*
 * Drives the Banks plug-in end to end through the stub server. Each test enables it afresh against
 * a temporary plugins folder and joins players with given EXP and money. It then fires sign-change
 * and sign-click events or dispatches commands, and checks EXP, stored EXP, money, rewritten sign
 * lines and chat. Chat is read by capturing System.out, because the stub player prints each
 * message there. said() returns and clears that capture, so each check sees only what was printed
 * since the previous call.
 */
package de.tordebex.Banks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.tordebex.Banks.commands.SetStoredExp;
import de.tordebex.Banks.commands.ShowStoredExp;
import de.tordebex.Banks.jobs.Save;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.iCo6.system.Accounts;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * The plug-in at work as the stand-in loader enables it. iConomy and PermissionsEx keep
 * one state for the whole run, so every test has players of its own.
 */
public class BanksTest {
	/**
	 * The lines a refused sign is expected to end with. sign() returns the very array the listener
	 * edits through setLine, so a refusal shows as every line blanked.
	 */
	private static final String[] BLANK = { "", "", "", "" };

	/**
	 * A fresh plugins root for each test, so no config.yml carries over between tests. A restart
	 * inside one test reuses the same root and so reads back what was saved.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Kept so restore() can hand System.out back after the capture.
	 */
	private PrintStream stdout = System.out;
	/**
	 * Reassigned by every start(), so after a restart, join, sign, click and dispatchCommand act
	 * on the new server.
	 */
	private Server server;
	/**
	 * Only the plug-in enabled in enable(); a later start() returns its own instance and leaves
	 * this field alone.
	 */
	private Banks banks;

	@Before
	public void enable() throws Exception {
		// Autoflush makes each println reach the capture at once, and setting it before start()
		// also captures output from enabling.
		System.setOut(new PrintStream(out, true));
		banks = start(true);
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	private Banks start(boolean pex) throws Exception {
		server = new Server();
		server.getPluginManager().enable("iConomy");
		// With pex false, grants in the static PermissionsEx manager stop counting; the last test
		// shows that op status alone then decides.
		if (pex)
			server.getPluginManager().enable("PermissionsEx");
		// The data folder takes the name from plugin.yml under the temporary root, which config()
		// reads as Banks/config.yml.
		return (Banks) Main.load(server, plugins.getRoot());
	}

	private CraftPlayer join(String name, boolean op, int exp, double money) {
		CraftPlayer p = new CraftPlayer(name, op);
		// giveExp and add raise what is already there; with unused names and a fresh CraftPlayer,
		// the player starts at exactly exp and money.
		p.giveExp(exp);
		new Accounts().get(name).getHoldings().add(money);
		server.join(p);
		return p;
	}

	private double money(String name) {
		return new Accounts().get(name).getHoldings().getBalance();
	}

	private static String[] bank(int amount) {
		return new String[] { "EXP Bank", "", "STORE", "" + amount };
	}

	/**
	 * The listener rewrites the passed array in place, so the returned lines are the sign as the
	 * plug-in left it.
	 */
	private String[] sign(CraftPlayer p, String... lines) {
		server.getPluginManager().callEvent(new SignChangeEvent(p, lines));
		return lines;
	}

	private void click(CraftPlayer p, Action action, String... lines) {
		// The clicked sign is built fresh from the given lines, so click() needs no earlier sign()
		// and can test lines the plug-in would never accept.
		server.getPluginManager().callEvent(new PlayerInteractEvent(p, action, new Block(new Sign(lines))));
	}

	private String said() {
		String said = out.toString();
		out.reset();
		return said;
	}

	private String config() throws Exception {
		return new String(Files.readAllBytes(new File(plugins.getRoot(), "Banks/config.yml").toPath()), "UTF-8");
	}

	@Test
	public void enablesAndKeepsBalancesOverRestart() throws Exception {
		assertTrue(server.commands.get("storedexp").getExecutor() instanceof ShowStoredExp);
		assertTrue(server.commands.get("setstoredexp").getExecutor() instanceof SetStoredExp);
		// The save job is the first scheduled task, and the tests run it directly from the list
		// instead of waiting for the timer.
		assertTrue(server.getScheduler().tasks.get(0) instanceof Save);
		// Ann deposits 20 of her 30 EXP, giving a stored balance to persist.
		click(join("Ann", false, 30, 0), Action.RIGHT_CLICK_BLOCK, bank(20));
		// Disabling writes the store to config.yml, which is checked before the second start reads
		// it back.
		banks.onDisable();
		assertTrue(config().contains("Ann: 20"));

		Banks again = start(true);
		assertEquals(20, again.store.getValue("Ann"));
		// A name that was never stored reads as 0.
		assertEquals(0, again.store.getValue("Nobody"));
	}

	@Test
	public void saveJobWritesBalancesWhileEnabled() throws Exception {
		click(join("Bea", false, 20, 0), Action.RIGHT_CLICK_BLOCK, bank(20));
		// Runs the job on this thread, so the file is written before the assertion.
		server.getScheduler().tasks.get(0).run();
		assertTrue(config().contains("Bea: 20"));
	}

	@Test
	public void createsShop() {
		// Op Cid writes "EXPShop" on the second line; the plug-in puts the title "EXP Shop" on the
		// first line and his name on the second, keeping price and amount.
		String[] lines = sign(join("Cid", true, 0, 0), "", "EXPShop", "10 B:S 5", "10");
		assertArrayEquals(new String[] { "EXP Shop", "Cid", "10 B:S 5", "10" }, lines);
	}

	@Test
	public void refusesShopWithoutPermissionOrWithWrongPrices() {
		assertArrayEquals(BLANK, sign(join("Dan", false, 0, 0), "", "EXPShop", "10 B:S 5", "10"));
		assertTrue(said().contains("You dont have enough permission"));
		// "10/5" lacks the "B:S" form, so the sign is blanked and a pricing message is sent.
		assertArrayEquals(BLANK, sign(join("Eve", true, 0, 0), "", "EXPShop", "10/5", "10"));
		assertTrue(said().contains("pricing pattern is wrong"));
	}

	@Test
	public void blanksForgedShopAndBankWithoutPermission() {
		// A sign already titled "EXP Shop" is blanked even for op Fay, and non-op Gus cannot write
		// a bank sign.
		assertArrayEquals(BLANK, sign(join("Fay", true, 0, 0), "EXP Shop", "Fay", "1 B:S 1", "10"));
		assertArrayEquals(BLANK, sign(join("Gus", false, 0, 0), bank(10)));
	}

	@Test
	public void bankDepositsAndWithdrawsForFee() {
		// Hal has 50 EXP and 150 money. A right-click stores 20 (EXP 30, stored 20); a left-click
		// takes 20 back (EXP 50, stored 0), and money drops from 150 to 50.
		CraftPlayer p = join("Hal", false, 50, 150);
		click(p, Action.RIGHT_CLICK_BLOCK, bank(20));
		assertEquals(30, p.getTotalExperience());
		assertEquals(20, banks.store.getValue("Hal"));
		click(p, Action.LEFT_CLICK_BLOCK, bank(20));
		assertEquals(50, p.getTotalExperience());
		assertEquals(0, banks.store.getValue("Hal"));
		assertEquals(50, money("Hal"), 0);
	}

	@Test
	public void bankRefusesTooLittleExpStoredExpOrMoney() {
		// Ida has 10 EXP and 99 money. Storing 20 fails on EXP and taking 20 fails on the empty
		// store. Storing 5 works (EXP 5, stored 5), but taking 5 fails for money, so nothing
		// changes after that.
		CraftPlayer p = join("Ida", false, 10, 99);
		click(p, Action.RIGHT_CLICK_BLOCK, bank(20));
		assertTrue(said().contains("You dont have enough EXP"));
		click(p, Action.LEFT_CLICK_BLOCK, bank(20));
		assertTrue(said().contains("Your Bankaccount has  not enough EXP"));
		click(p, Action.RIGHT_CLICK_BLOCK, bank(5));
		click(p, Action.LEFT_CLICK_BLOCK, bank(5));
		assertTrue(said().contains("You dont have enough money!"));
		assertEquals(5, p.getTotalExperience());
		assertEquals(5, banks.store.getValue("Ida"));
		assertEquals(99, money("Ida"), 0);
	}

	@Test
	public void shopBuysAndSellsExp() {
		// On sign "10 B:S 5" with amount 10, Kay's right-click sells her 10 EXP into Jo's store
		// for 5 (Kay 5→10, Jo 5→0). Her left-click buys them back for 10 (Kay 10→0, Jo 0→10).
		CraftPlayer p = join("Kay", false, 10, 5);
		join("Jo", false, 0, 5);
		click(p, Action.RIGHT_CLICK_BLOCK, "EXP Shop", "Jo", "10 B:S 5", "10");
		assertEquals(0, p.getTotalExperience());
		assertEquals(10, banks.store.getValue("Jo"));
		assertEquals(10, money("Kay"), 0);
		assertEquals(0, money("Jo"), 0);
		click(p, Action.LEFT_CLICK_BLOCK, "EXP Shop", "Jo", "10 B:S 5", "10");
		assertEquals(10, p.getTotalExperience());
		assertEquals(0, banks.store.getValue("Jo"));
		assertEquals(0, money("Kay"), 0);
		assertEquals(10, money("Jo"), 0);
	}

	@Test
	public void shopRefusesOwnShopZeroPriceEmptyShopAndTooLittleMoney() {
		// Each click is refused: Lou's own shop, buy price 0, Lou's empty store, a price of 101
		// against Max's 100, and Lou's 100 against a sell price of 101. The final checks show no
		// EXP, money or stored EXP moved.
		CraftPlayer owner = join("Lou", false, 10, 100);
		CraftPlayer p = join("Max", false, 10, 100);
		click(owner, Action.RIGHT_CLICK_BLOCK, "EXP Shop", "Lou", "1 B:S 1", "10");
		assertTrue(said().contains("You cant interact with your own shop!"));
		click(p, Action.LEFT_CLICK_BLOCK, "EXP Shop", "Lou", "0 B:S 1", "10");
		assertTrue(said().contains("This Shop dont sell EXP"));
		click(p, Action.LEFT_CLICK_BLOCK, "EXP Shop", "Lou", "1 B:S 1", "10");
		assertTrue(said().contains("[Lou] [BANKS] Your EXP Bankaccount is empty"));
		click(p, Action.LEFT_CLICK_BLOCK, "EXP Shop", "Lou", "101 B:S 1", "10");
		assertTrue(said().contains("You dont have enough money!"));
		click(p, Action.RIGHT_CLICK_BLOCK, "EXP Shop", "Lou", "1 B:S 101", "10");
		assertTrue(said().contains("The shop hasnt enough money!"));
		// A negative price is refused with no message at all.
		click(p, Action.RIGHT_CLICK_BLOCK, "EXP Shop", "Lou", "-1 B:S 1", "10");
		assertEquals("", said());
		assertEquals(10, p.getTotalExperience());
		assertEquals(100, money("Max"), 0);
		assertEquals(100, money("Lou"), 0);
		assertEquals(0, banks.store.getValue("Lou"));
	}

	@Test
	public void setsAndShowsStoredExpOfAnotherPlayer() {
		CraftPlayer op = join("Ned", true, 0, 0);
		// Oda never joined, so stored EXP is set and shown by name alone.
		server.dispatchCommand(op, "setstoredexp Oda 40");
		server.dispatchCommand(op, "storedexp Oda");
		assertTrue(said().contains("Oda has 40 stored!"));
	}

	@Test
	public void commandsIgnoreConsoleShowUsageAndNeedPermission() {
		server.dispatchCommand(Main.console, "setstoredexp Pia 5");
		server.dispatchCommand(Main.console, "storedexp");
		// The console also prints to System.out, so the empty capture shows both commands returned
		// true without sending anything, not even the usage.
		assertEquals("", said());
		CraftPlayer op = join("Quin", true, 0, 0);
		server.dispatchCommand(op, "setstoredexp Pia");
		server.dispatchCommand(op, "storedexp Pia Quin");
		// Wrong argument counts make the executors return false, so the stub dispatchCommand sends
		// each usage line from plugin.yml to Quin.
		assertTrue(said().contains("/setstoredexp <player> <amount>\n[Quin] /storedexp [player]"));
		server.dispatchCommand(join("Rae", false, 0, 0), "setstoredexp Pia 5");
		assertTrue(said().contains("You dont have enough permission"));
		// Neither the console's command nor Rae's refused one changed Pia's balance.
		assertEquals(0, banks.store.getValue("Pia"));
	}

	@Test
	public void permissionsExGrantOrOpStatusDecides() throws Exception {
		CraftPlayer p = join("Sid", false, 0, 0);
		// Sid is not op, so only this grant lets him create a bank sign.
		PermissionsEx.getPermissionManager().grant("Sid", "exp.create.bank");
		assertArrayEquals(bank(5), sign(p, bank(5)));

		// The new server runs without PermissionsEx, and Sid must join it before his sign is
		// handled; the old grant then no longer helps him, while op Tim succeeds.
		start(false);
		server.join(p);
		assertArrayEquals(BLANK, sign(p, bank(5)));
		assertArrayEquals(bank(5), sign(join("Tim", true, 0, 0), bank(5)));
	}
}
