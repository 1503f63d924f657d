/*
 * Small working replacement for iConomy 6's holdings: an account's money.
 */
package com.iCo6.system;

public class Holdings {
	private double balance;

	public double getBalance() {
		return balance;
	}

	public void add(double amount) {
		balance += amount;
	}

	public void subtract(double amount) {
		balance -= amount;
	}

	public boolean hasEnough(double amount) {
		return balance >= amount;
	}
}
