/*
 * Small working replacement for an iConomy 6 account: its holdings.
 */
package com.iCo6.system;

public class Account {
	private Holdings holdings = new Holdings();

	public Holdings getHoldings() {
		return holdings;
	}
}
