/*
 * Parses an EtherOamProf profile record. It keeps the inherited head reading and overrides only
 * the instance section, which yields one interface index stored in the public field phyIfIndex.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.LongHeadRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class EtherOamProfileRecord extends LongHeadRecord {

	public EtherOamProfileRecord() {
		super();
	}

	public EtherOamProfileRecord(LineNumberReader lr) {
		super(lr);
	}


	/**
	 * Creates another record of this type bound to the reader.
	 */
	public Record create(LineNumberReader lr) {
		return new EtherOamProfileRecord(lr);
	}

	public void execute(RecordAction oper) throws CSSException {
		oper.execute(this);
	}

	public String getRecordName() {
		return "EtherOamProfileRecord";
	}

	public String getProfileName() {
		return "EtherOamProf";
	}

	
	/**
	 * Reads three lines and parses only the trimmed middle one; a non-integer there becomes a
	 * SyntaxException whose text joins the profile name and "Instance Attributes".
	 */
	protected void readInstanceAttrs() throws SyntaxException, IOException {
		
		try {
		
		reader.readLine();
		phyIfIndex = Integer.parseInt(reader.readLine().trim());
		reader.readLine();
		}catch(NumberFormatException exp){
			throw createSyntaxException(getProfileName()+"Instance Attributes");
		}
	
	}
	
	/**
	 * Public and read directly by callers; stays 0 until readInstanceAttrs parses a value.
	 */
	public int phyIfIndex = 0;
	

	
}
