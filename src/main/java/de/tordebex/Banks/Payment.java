/*
 * Wraps the economy plugin's Accounts to read and change a player's holdings by account name.
 */
package de.tordebex.Banks;

import com.iCo6.system.Accounts;

/**
 * Payment functions
 * 
 */
public class Payment {

	private Accounts account;

	public Payment() {
		account = new Accounts();
	}

	public boolean hasAccount(String name) {
		return account.exists(name);
	}

	public boolean hasEnough(String name, double amount) {
		// Holds no state except the Accounts handle, and looks the account up by name on each
		// call.
		return account.get(name).getHoldings().hasEnough(amount);
	}

	public void receiveMoney(String name, double amount) {
		account.get(name).getHoldings().add(amount);
	}

	public void payMoney(String name, double amount) {
		account.get(name).getHoldings().subtract(amount);
	}
}
