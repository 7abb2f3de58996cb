/*
 * Base for interface records whose head is handled by LongHeadWithoutLineGroupRecord. Its instance
 * block carries an interface index followed by a port number. It also has two string helpers that
 * rewrite command text one character at a time.
 */
package com.dorvovan.zms.css.CssParser.common;

import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;

import java.io.IOException;
import java.io.LineNumberReader;

public abstract class InterfaceWithoutLineGroupRecord extends LongHeadWithoutLineGroupRecord {
	
	/** construction ------------------------------------------------------------- **/
	  
	public InterfaceWithoutLineGroupRecord() {
	}
	
	public InterfaceWithoutLineGroupRecord(LineNumberReader reader) {
		super(reader);
	}

	/** overidded methods ----------------------------------------------------------- **/

	protected void readInstanceAttrs() throws SyntaxException, IOException {

		// Block layout is a start label, the ifIndex, the port number and an end label. The
		// numbers are trimmed before parsing, and a non-integer becomes a SyntaxException naming
		// the profile.
		try {
			reader.readLine(); /* skip over the instance start label */
			ifIndex = Integer.parseInt(reader.readLine().trim());
			portNumber = Integer.parseInt(reader.readLine().trim());
			reader.readLine(); /* skip over the label #EndInstance */
		} catch (NumberFormatException exp) {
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

	public int getPortNumber() {
		return portNumber;
	}
	
	public String instanceAttrsToString() {
        return super.instanceAttrsToString() +
		", ifIndex=" + ifIndex;
	}

	/**
	 * Puts a backslash before every '$', so "a$b" becomes "a\$b". An empty input returns "".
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
	 * Drops every occurrence of removeChar. For example, "a-b-c" with '-' gives "abc", and input
	 * without that character comes back unchanged.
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
	/**
	 * Stays 0 until readInstanceAttrs has run.
	 */
	public int portNumber;
}
