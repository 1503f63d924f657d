/*
 * Runnable that saves the store through the plugin and logs each run.
 */
package de.tordebex.Banks.jobs;

import de.tordebex.Banks.Banks;

public class Save implements Runnable{
	private Banks banks;
	
	public Save(Banks instance){
		this.banks = instance;
	}
	
	@Override
	public void run() {
		this.banks.saveStore();
		this.banks.message.logInfo("saved stores");
	}
}
