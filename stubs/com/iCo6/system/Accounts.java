/*
 * Small working replacement for iConomy 6's accounts: held in memory by player name and shared
 * by every Accounts; a missing account is made with 0 holdings.
 */
package com.iCo6.system;

import java.util.HashMap;
import java.util.Map;

public class Accounts {
	private static Map<String, Account> accounts = new HashMap<String, Account>();

	public boolean exists(String name) {
		return accounts.containsKey(name);
	}

	public Account get(String name) {
		if (!exists(name))
			accounts.put(name, new Account());
		return accounts.get(name);
	}
}
