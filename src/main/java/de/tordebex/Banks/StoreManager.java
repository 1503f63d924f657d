/*
 * Keeps bank balances in a map keyed by player name. The first time a name is read or changed, its
 * entry is loaded from the plugin config through Banks.loadBankAccount. Each accessor relies on
 * that call coming back into load and inserting the entry before it dereferences it.
 */
package de.tordebex.Banks;

import java.util.HashMap;

public class StoreManager {

	private Banks banks;

	/**
	 * Virtual store functions (Banks)
	 * 
	 * @param instance
	 */
	public StoreManager(Banks instance) {
		banks = instance;
	}

	private HashMap<String, Store> store = new HashMap<String, Store>();

	public void add2Store(String name, int value) {
		if (!store.containsKey(name))
			banks.loadBankAccount(name);
		store.get(name).value += value;
	}

	public void remove2Store(String name, int value) {
		if (!store.containsKey(name))
			banks.loadBankAccount(name);
		// This method does not check for a lower bound; the listeners call has before withdrawing.
		store.get(name).value -= value;
	}

	public void load(String name, int value) {
		store.remove(name);
		Store s = new Store();
		s.name = name;
		s.value = value;
		store.put(name, s);
	}

	public int getValue(String name) {
		if (!store.containsKey(name))
			banks.loadBankAccount(name);
		return store.get(name).value;
	}

	public boolean has(String name, int value) {
		if (!store.containsKey(name))
			banks.loadBankAccount(name);
		if (store.get(name).value >= value)
			return true;
		return false;
	}

	/**
	 * Returns the live map rather than a copy, so Banks.saveStore iterates over the current
	 * entries.
	 */
	public HashMap<String, Store> getStores() {
		return this.store;
	}
}
