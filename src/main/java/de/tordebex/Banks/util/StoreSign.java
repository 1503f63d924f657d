/*
 * Static checks that sort sign text into shop, shop-creation or bank signs by fixed labels.
 */
package de.tordebex.Banks.util;

import org.bukkit.block.Sign;

public class StoreSign {
	public static boolean validSignShopping(Sign sign){
		return sign.getLine(0).equalsIgnoreCase("EXP Shop");
	}
	
	/**
	 * Needs "EXPShop" on the second line while the first is not already "EXP Shop".
	 */
	public static boolean validSignCreate(String[] lines, String name){
		return (lines[1].equalsIgnoreCase("EXPShop") && !lines[0].equalsIgnoreCase("EXP Shop"));
	}
	
	public static boolean otherPlayerDetection(String[] lines, String name){
		return 	(lines[0].equalsIgnoreCase("EXP Shop"));
	}
	
	/**
	 * All three lines are compared case-insensitively, and the second must be empty.
	 */
	public static boolean validSignBank(String[] lines){
		return (lines[0].equalsIgnoreCase("EXP Bank") && lines[1].equalsIgnoreCase("") && lines[2].equalsIgnoreCase("STORE")); 
	}
}
