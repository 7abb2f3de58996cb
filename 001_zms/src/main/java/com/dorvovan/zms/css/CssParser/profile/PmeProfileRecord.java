/*
 * Parses a PmeProfile record. Its head line has six integers, adding ifType and ifTypeExt to the
 * location, and its instance section holds one interface index. instanceAttrsToString reports that
 * index, and the setter and getter expose it after parsing.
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

public class PmeProfileRecord extends LongHeadRecord {

	public PmeProfileRecord() {
		super();
	}

	public PmeProfileRecord(LineNumberReader lr) {
		super(lr);
	}


	/**
	 * Builds another record of this type bound to the given reader.
	 */
	public Record create(LineNumberReader lr) {
		return new PmeProfileRecord(lr);
	}

	/**
	 * Passing this from the subclass selects the action's most specific overload for this type.
	 */
	public void execute(RecordAction oper) throws CSSException {
		oper.execute(this);
	}

	public String getRecordName() {
		return "PmeProfileRecord";
	}

	public String getProfileName() {
		return "PmeProfile";
	}

	/**
	 * Reads six integers in fixed order from the first line (shelf, slot, port, subPort, ifType,
	 * ifTypeExt; e.g. "1 5 2 0 6 0"), then the trimmed action and the timestamp. A parse failure
	 * becomes a SyntaxException.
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
		
		
		// Only the trimmed middle line is parsed as the interface index; the lines before and
		// after it are discarded.
		dslIfIndex = Integer.parseInt(reader.readLine().trim());
	
		reader.readLine();
		}catch(NumberFormatException exp){
			throw createSyntaxException(getProfileName()+"Instance Attributes");
		}
	
	}
	/**
	 * Adds the index after the inherited text, e.g. ", ifIndex=3" when dslIfIndex is 3.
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
