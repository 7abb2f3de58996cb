package com.dorvovan.zms.css.CssParser.common;

import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * <b> 
 * All Interface Records will extend this class.</b><br>
 * <br> 
 * <b>Description:</b> <br>
 * All Interface Records will extend this class. Interface record has 6 level
 * of addressing (Shelf, Slot, Port, Sub-Port, Interface Type and interface 
 * Type Extension). <br>
 * <br> 
 */

public abstract class InterfaceRecord extends LongHeadRecord {

	/** construction ------------------------------------------------------------- **/

	public InterfaceRecord() {
	}

	public InterfaceRecord(LineNumberReader reader) {
		super(reader);
	}

	/** overidded methods ----------------------------------------------------------- **/

	protected void readInstanceAttrs() throws SyntaxException, IOException {

		// Instance block is three lines: start label, ifIndex, "#EndInstance".
		try {
			reader.readLine(); /* skip over the instance start label */
			ifIndex = Integer.parseInt(reader.readLine().trim());
			reader.readLine(); /* skip over the label #EndInstance */
		} catch (NumberFormatException exp) {
			// No separator is added, so the message runs the profile name straight into "Instance
			// Attributes".
			throw createSyntaxException(getProfileName()
					+ "Instance Attributes");
		}
	}

	public int getIfIndex() {
		return ifIndex;
	}

	public void setIfIndex(int ifIndex) {
		this.ifIndex = ifIndex;
	}

	public String instanceAttrsToString() {
        return super.instanceAttrsToString() +
		", ifIndex=" + ifIndex;
	}

	/**
	 * Escapes every '$' with a backslash, so "a$b" becomes "a\$b"; other characters are kept
	 * unchanged.
	 */
	protected String replaceDollarWithBackSlashDollar(String omciCommands) {
		String newOmciCommands = "";
		int len = omciCommands.length();
		for (int i = 0; i < len; i++) {
			if (omciCommands.charAt(i) == '$') {
				newOmciCommands += "\\$";
			}
			else {
				newOmciCommands += omciCommands.charAt(i);
			}
		}

		return newOmciCommands;
	}
		
	/**
	 * Returns the input with every occurrence of removeChar dropped; empty input gives an empty
	 * string.
	 */
	static public String removeCharacter(String omciCommands, char removeChar) {
		String newOmciCommands = "";
		int len = omciCommands.length();
		for (int i = 0; i < len; i++) {
			if (omciCommands.charAt(i) != removeChar) {
				newOmciCommands += omciCommands.charAt(i);
			}
		}

		return newOmciCommands;

	}
		
	/******* Attributes ***************************************************/
	
	public int ifIndex = 0;
	
}
