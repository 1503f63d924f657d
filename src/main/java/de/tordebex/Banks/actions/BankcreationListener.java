/*
 * Checks signs as they are written and turns them into experience shops or banks. Shop signs, as
 * judged by StoreSign.validSignCreate, need the exp.create.shop permission and a valid price text.
 * The sign's first line then becomes "EXP Shop" and its second line the creator's name. Signs
 * flagged by StoreSign.otherPlayerDetection are blanked. Bank signs need exp.create.bank and are
 * kept as typed. Any rejection clears all four lines.
 */
package de.tordebex.Banks.actions;

import de.tordebex.Banks.Banks;
import de.tordebex.Banks.util.StoreSign;

import java.util.regex.Pattern;

import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.SignChangeEvent;

public class BankcreationListener extends BlockListener {

	private Banks banks;

	public BankcreationListener(Banks instance) {
		banks = instance;
	}

	@Override
	public void onSignChange(SignChangeEvent event) {
		if (StoreSign.validSignCreate(event.getLines(), event.getPlayer().getName())) {
			if (!banks.permissions.has(event.getPlayer(), "exp.create.shop")) {
				banks.message.error(event.getPlayer(), "You dont have enough permission");
				event.setLine(0, "");
				event.setLine(1, "");
				event.setLine(2, "");
				event.setLine(3, "");
				return;
			}
			// The price text must be digits, " B:S ", then digits. For example, "100 B:S 80" means
			// buy for 100 and sell for 80; the shop listener later splits this text on "B:S".
			if (!Pattern.matches("[0-9]+ B:S [0-9]+", event.getLine(2))) {
				banks.message.error(event.getPlayer(), "pricing pattern is wrong");
				event.setLine(0, "");
				event.setLine(1, "");
				event.setLine(2, "");
				event.setLine(3, "");
				return;
			}
			event.setLine(0, "EXP Shop");
			event.setLine(1, event.getPlayer().getName());
			banks.message.success(event.getPlayer(), "Shop created");
			banks.message.logInfo(event.getPlayer().getName() + " created a EXP-Shop");
		} else if (StoreSign.otherPlayerDetection(event.getLines(), event.getPlayer().getName())) {
			event.setLine(0, "");
			event.setLine(1, "");
			event.setLine(2, "");
			event.setLine(3, "");
		}
		// This check is independent of the shop branch, so the bank test still runs after a
		// blanked or accepted shop sign.
		if (StoreSign.validSignBank(event.getLines())) {
			if (!banks.permissions.has(event.getPlayer(), "exp.create.bank")) {
				banks.message.error(event.getPlayer(), "You dont have enough permission");
				event.setLine(0, "");
				event.setLine(1, "");
				event.setLine(2, "");
				event.setLine(3, "");
				return;
			}
			banks.message.success(event.getPlayer(), "Bank created");
			banks.message.logInfo(event.getPlayer().getName() + " created a EXP-Bank");

		}
	}

}
