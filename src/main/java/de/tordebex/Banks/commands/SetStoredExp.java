/*
 * Handles a player command that sets the stored experience of a named account, but only for
 * players with the "exp.changeStore" permission. Valid input is written to the shared store, read
 * back for the reply, and logged.
 */
package de.tordebex.Banks.commands;

import de.tordebex.Banks.Banks;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetStoredExp implements CommandExecutor{
	
	private Banks banks;
	
	public SetStoredExp(Banks instance){
		this.banks = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Console senders get true with no message, so Bukkit prints nothing.
		if(!(sender instanceof Player)) return true;
		Player p = (Player)sender;
		
		if(!banks.permissions.has(p,"exp.changeStore")){
			banks.message.error(p,"You dont have enough permission");
		} else {
			if(args.length == 2){
				// A non-numeric amount returns false as well, so Bukkit prints the usage.
				int exp;
				try {
					exp = Integer.parseInt(args[1]);
				} catch (NumberFormatException nfe) {
					return false;
				}
				
				// args[0] is the account name; negative amounts pass parsing unchanged.
				this.banks.store.load(args[0],exp);
				this.banks.message.success(p,"Now "+this.banks.store.getValue(args[0])+" stored! ");
				this.banks.message.logInfo(sender.getName()+" sets the expstore of "+args[0]+" to "+exp);
			} else return false;
		}
		return true;
	}
}
