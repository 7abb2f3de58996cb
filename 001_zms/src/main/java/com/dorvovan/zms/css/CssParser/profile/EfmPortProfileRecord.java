/*
 * Parses an EfmPort profile record. Its head line carries six integers, including interface type
 * and extension, and its instance section holds one interface index. instanceAttrsToString reports
 * that index, and the setter and getter let callers read or replace it after parsing.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.LongHeadRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.StringTokenizer;

public class EfmPortProfileRecord extends LongHeadRecord {

	public EfmPortProfileRecord() {
		super();
	}

	public EfmPortProfileRecord(LineNumberReader lr) {
		super(lr);
	}


	/**
	 * Creates another record of this type on the given reader.
	 */
	public Record create(LineNumberReader lr) {
		return new EfmPortProfileRecord(lr);
	}

	/**
	 * Lets overload resolution select the action's execute for this record type.
	 */
	public void execute(RecordAction oper) throws CSSException {
		oper.execute(this);
	}

	public String getRecordName() {
		return "EfmPortProfileRecord";
	}

	public String getProfileName() {
		return "EfmPort";
	}

	/**
	 * Reads the location line as six integers in a fixed order (shelf, slot, port, subPort,
	 * ifType, ifTypeExt; e.g. "1 4 1 0 6 0"), then the action line, then the timestamp. Any token
	 * that fails to parse becomes a SyntaxException.
	 */
	protected void readHead() throws SyntaxException, IOException {
		try {
			StringTokenizer st = new StringTokenizer(reader.readLine());

			shelf = Integer.parseInt(st.nextToken());
			slot = Integer.parseInt(st.nextToken());
			port = Integer.parseInt(st.nextToken());
			subPort = Integer.parseInt(st.nextToken());
			ifType = Integer.parseInt(st.nextToken());
			ifTypeExt = Integer.parseInt(st.nextToken());

			action =  parseAction(reader.readLine().trim());
			timeStamp = Long.parseLong(reader.readLine());
		}catch(NumberFormatException exp){
			throw createSyntaxException("head section");
		}
	}

	
	protected void readInstanceAttrs() throws SyntaxException, IOException {
		
		try {
		
		reader.readLine();
		
		
		// Only the trimmed middle line of the three-line instance section is kept, parsed as the
		// interface index.
		dslIfIndex = Integer.parseInt(reader.readLine().trim());
	
		reader.readLine();
		}catch(NumberFormatException exp){
			throw createSyntaxException(getProfileName()+"Instance Attributes");
		}
	
	}
	/**
	 * Adds the index after the inherited text, e.g. ", ifIndex=12" when dslIfIndex is 12.
	 */
	public String instanceAttrsToString() {
		StringBuffer st= new StringBuffer();
		st.append(super.instanceAttrsToString());
		st.append(", ifIndex=").append(this.dslIfIndex);
		return st.toString();
	}

	public void setDslIfIndex(int dslIfIndex) {
		this.dslIfIndex = dslIfIndex;
	}
	public int getDslIfIndex() {
		return dslIfIndex;
	}
	/**
	 * Stays 0 until readInstanceAttrs or setDslIfIndex assigns it.
	 */
	protected int dslIfIndex = 0;

	
}
