/*
 * Record type for Vdsl interfaces with profile name Vdsl_ConfigProfile; create makes new
 * reader-backed instances, and execute dispatches the record to a RecordAction.
 */
package com.dorvovan.zms.css.CssParser.physical;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class VdslRecord extends InterfaceRecord {

	public VdslRecord(){
		
	}
	public VdslRecord(LineNumberReader reader){
		super(reader);
	}
	/**
	 * Each call yields a fresh record over the given reader and leaves this one untouched.
	 */
	public Record create(LineNumberReader reader){
		return new VdslRecord(reader);
	}
	public void execute(RecordAction action) throws CSSException{
		action.execute(this);
	}
	public String getRecordName(){
		return "VdslRecord";
	}
	public String getProfileName(){
		return "Vdsl_ConfigProfile";
	}
	
}
