/*
 * Stand-in for Bukkit's Sign: four lines of text.
 */
package org.bukkit.block;

public class Sign extends BlockState {
	private String[] lines;

	public Sign(String[] lines) {
		this.lines = lines;
	}

	public String[] getLines() {
		return lines;
	}

	public String getLine(int index) {
		return lines[index];
	}
}
