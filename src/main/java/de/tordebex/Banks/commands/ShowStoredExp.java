/*
 * Reports stored experience to players holding "exp.lookup", for either their own account or a
 * named one. Non-player senders are ignored silently.
 */
package de.tordebex.Banks.commands;

import de.tordebex.Banks.Banks;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ShowStoredExp implements CommandExecutor{
	
	private Banks banks;
	
	public ShowStoredExp(Banks instance){
		this.banks = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) return true;
		Player p = (Player)sender;
		
		if(!banks.permissions.has(p,"exp.lookup")){
			banks.message.error(p,"You dont have enough permission");
		} else {
			// No argument looks up the sender's own name, one argument looks up that name, and
			// more returns false so Bukkit shows usage.
			if(args.length == 0){
				this.banks.message.success(p,"You have "+this.banks.store.getValue(p.getName())+" stored!");
			} else if(args.length == 1){
				this.banks.message.success(p, args[0]+" has "+this.banks.store.getValue(args[0])+" stored!");
			} else return false;
		}
		return true;
	}
}
