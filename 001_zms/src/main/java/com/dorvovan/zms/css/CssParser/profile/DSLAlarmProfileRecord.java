/*
 * Record type for the DslAlarmProfile profile. It adds only its names and factory, and inherits
 * from DSLProfileRecord the reading of a single profile name as its instance attributes.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class DSLAlarmProfileRecord extends DSLProfileRecord {

	public DSLAlarmProfileRecord() {
		super();
	}

	public DSLAlarmProfileRecord(LineNumberReader lr) {
		super(lr);
	}


	public Record create(LineNumberReader lr) {
		return new DSLAlarmProfileRecord(lr);
	}

	/**
	 * Dispatches to the action's overload for this concrete record type.
	 */
	public void execute(RecordAction oper) throws CSSException {
		oper.execute(this);
	}

	public String getRecordName() {
		return "DSLAlarmProfileRecord";
	}

	public String getProfileName() {
		return "DslAlarmProfile";
	}


}
