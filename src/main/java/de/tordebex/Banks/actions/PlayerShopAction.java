/*
 * Handles buying and selling at experience shop signs. The second line names the owner, whose bank
 * store backs the shop. The third line holds "buy B:S sell" and the fourth holds the experience
 * amount. Left-click buys: the clicker pays the buy price to the owner and receives experience
 * taken from the owner's store. Right-click sells: the owner pays the sell price and the clicker's
 * experience moves into the owner's store.
 */
package de.tordebex.Banks.actions;

import de.tordebex.Banks.Banks;
import de.tordebex.Banks.util.StoreSign;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;

public class PlayerShopAction extends PlayerListener {

	private Banks banks;

	public PlayerShopAction(Banks instance) {
		banks = instance;
	}

	@Override
	public void onPlayerInteract(PlayerInteractEvent event) {
		Sign sign;
		try {
			sign = (Sign) event.getClickedBlock().getState();
		} catch (ClassCastException cce) {
			return;
		} catch (NullPointerException npe) {
			return;
		}
		if (!StoreSign.validSignShopping(sign))
			return;

		// Example: "100 B:S 80" splits into "100 " and " 80", which trim to a buy price of 100 and
		// a sell price of 80.
		int buy = Integer.parseInt(sign.getLine(2).split("B:S")[0].trim());
		int sell = Integer.parseInt(sign.getLine(2).split("B:S")[1].trim());
		int expamount = Integer.parseInt(sign.getLine(3));
		if (buy < 0 || sell < 0 || expamount < 0)
			return;

		if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
			if (!banks.payment.hasEnough(event.getPlayer().getName(), buy)) {
				banks.message.error(event.getPlayer(), "You dont have enough money!");
				return;
			}
			// A price of 0 turns off that direction of trade.
			if (buy == 0) {
				banks.message.error(event.getPlayer(), "This Shop dont sell EXP");
				return;
			}
			// The owner check ignores case, so the owner cannot trade with their own shop whatever
			// the case of the sign text.
			if (event.getPlayer().getName().equalsIgnoreCase(sign.getLine(1))) {
				banks.message.error(event.getPlayer(), "You cant interact with your own shop!");
				return;
			}
			// When the owner's store lacks the amount, the buyer is told, and the owner is also
			// told only if getPlayer finds them online.
			if (!banks.store.has(sign.getLine(1), expamount)) {
				banks.message.error(event.getPlayer(), "The shop is empty");
				Player owner = banks.getServer().getPlayer(sign.getLine(1));
				if (owner != null)
					banks.message.error(owner, "Your EXP Bankaccount is empty");
				return;
			}

			banks.payment.payMoney(event.getPlayer().getName(), buy);
			banks.payment.receiveMoney(sign.getLine(1), buy);
			banks.exp.gainEXP(event.getPlayer().getName(), expamount);
			banks.store.remove2Store(sign.getLine(1), expamount);
			banks.message.success(event.getPlayer(), "You bought " + expamount + " EXP");
		}

		if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			// The owner's money is checked against the sell price before the seller's experience
			// is checked.
			if (!banks.payment.hasEnough(sign.getLine(1), sell)) {
				banks.message.error(event.getPlayer(), "The shop hasnt enough money!");
				return;
			}
			if (sell == 0) {
				banks.message.error(event.getPlayer(), "This Shop dont buy EXP");
				return;
			}
			if (!banks.exp.hasEnogh(event.getPlayer().getName(), expamount)) {
				banks.message.error(event.getPlayer(), "You dont have enough EXP");
				return;
			}
			if (event.getPlayer().getName().equalsIgnoreCase(sign.getLine(1))) {
				banks.message.error(event.getPlayer(), "You cant interact with your own shop!");
				return;
			}

			// Example: a sell price of 80 and an amount of 20 move 80 money from the owner to the
			// seller and 20 experience from the seller into the owner's store.
			banks.payment.receiveMoney(event.getPlayer().getName(), sell);
			banks.payment.payMoney(sign.getLine(1), sell);
			banks.exp.removeEXP(event.getPlayer().getName(), expamount);
			banks.store.add2Store(sign.getLine(1), expamount);
			banks.message.success(event.getPlayer(), "You sold " + expamount + " EXP");
		}
	}

}
