/*
 * Parses one CpeConfigMgrMemberProf record from a line reader. readHead takes the record's
 * location, action and timestamp, and readInstanceAttrs then takes the profile index that
 * getProfileIndex returns.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;
import com.dorvovan.zms.css.CssParser.common.ShortHeadRecord;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.StringTokenizer;

public class CpeMgrMemberRecord extends ShortHeadRecord {

	public CpeMgrMemberRecord() {
		super();
	}

	public CpeMgrMemberRecord(LineNumberReader lr) {
		super(lr);
	}

	/**
	 * Returns a new record of this same type bound to the given reader, so an instance made with
	 * the no-argument constructor can serve as a factory.
	 */
	public Record create(LineNumberReader lr) {
		return new CpeMgrMemberRecord(lr);
	}

	/**
	 * Passing this from the concrete class lets overload resolution pick the most specific execute
	 * that the action declares for this record type.
	 */
	public void execute(RecordAction oper) throws CSSException {
		oper.execute(this);
	}

	public String getRecordName() {
		return "CpeMgrMemberRecord";
	}

	public String getProfileName() {
		return "CpeConfigMgrMemberProf";
	}

	/**
	 * Reads three lines: four whitespace-separated integers (shelf, slot, port, subPort, e.g. "1 3
	 * 2 0"), then an action word, then a timestamp. A non-numeric value becomes a SyntaxException
	 * that names the head section.
	 */
	protected void readHead() throws SyntaxException, IOException {
		try {
			StringTokenizer st = new StringTokenizer(reader.readLine());
	
			shelf = Integer.parseInt(st.nextToken());
			slot = Integer.parseInt(st.nextToken());
			port = Integer.parseInt(st.nextToken());
			subPort = Integer.parseInt(st.nextToken());

			action =  parseAction(reader.readLine().trim());
			timeStamp =  Long.parseLong(reader.readLine());
		}catch(NumberFormatException exp){
			throw createSyntaxException(getProfileName()+": head section");
		}
	}
	
	protected void readInstanceAttrs() throws SyntaxException, IOException {
		
		try {
		
		reader.readLine();
		// Only the trimmed middle line of three is parsed; " 7 " gives profileIdx 7, and the lines
		// around it are discarded.
		profileIdx = Integer.parseInt(reader.readLine().trim());
		reader.readLine();
		}catch(NumberFormatException exp){
			throw createSyntaxException(getProfileName()+"Instance Attributes");
		}
	
	}
	public int getProfileIndex() {
		return profileIdx;
	}

	private int profileIdx;

}
