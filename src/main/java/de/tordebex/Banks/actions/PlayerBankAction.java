/*
 * Handles clicks on bank signs; the amount comes from the sign's fourth line. Left-click withdraws
 * that amount of stored experience for a fixed fee of 100 money. Right-click deposits that amount
 * of the player's own experience. Each branch makes all of its checks before anything is moved, so
 * a failed check leaves the balances untouched.
 */
package de.tordebex.Banks.actions;

import de.tordebex.Banks.Banks;
import de.tordebex.Banks.util.StoreSign;

import org.bukkit.block.Sign;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;

public class PlayerBankAction extends PlayerListener {

	private Banks banks;

	public PlayerBankAction(Banks instance) {
		banks = instance;
	}

	@Override
	public void onPlayerInteract(PlayerInteractEvent event) {
		Sign sign;
		// A click on air gives a null block and a non-sign block fails the cast; both end the
		// handling silently.
		try {
			sign = (Sign) event.getClickedBlock().getState();
		} catch (ClassCastException cce) {
			return;
		} catch (NullPointerException npe) {
			return;
		}
		if (!StoreSign.validSignBank(sign.getLines()))
			return;

		int expamount = Integer.parseInt(sign.getLine(3));
		if (expamount < 0)
			return;

		// Withdrawal order: check the stored balance, then check the fee, then grant the
		// experience, debit the store and charge the fee.
		if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
			if (!banks.store.has(event.getPlayer().getName(), expamount)) {
				banks.message.error(event.getPlayer(), "Your Bankaccount has  not enough EXP");
				return;
			}
			if (!banks.payment.hasEnough(event.getPlayer().getName(), 100)) {
				banks.message.error(event.getPlayer(), "You dont have enough money!");
				return;
			}
			banks.exp.gainEXP(event.getPlayer().getName(), expamount);
			banks.store.remove2Store(event.getPlayer().getName(), expamount);
			banks.payment.payMoney(event.getPlayer().getName(), 100);
			banks.message.success(event.getPlayer(), "You took " + expamount + " EXP from your Bankaccount!");
		}

		if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			if (!banks.exp.hasEnogh(event.getPlayer().getName(), expamount)) {
				banks.message.error(event.getPlayer(), "You dont have enough EXP");
				return;
			}
			// removeEXP resets the player and grants back the remainder, so depositing 30 out of a
			// total of 100 leaves 70.
			banks.exp.removeEXP(event.getPlayer().getName(), expamount);
			banks.store.add2Store(event.getPlayer().getName(), expamount);
			banks.message.success(event.getPlayer(), "You stored " + expamount + " EXP");
		}

	}
}
