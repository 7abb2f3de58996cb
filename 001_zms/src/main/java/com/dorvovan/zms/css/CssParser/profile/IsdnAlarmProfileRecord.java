/*
 * Record type for the IsdnAlarmProfile profile. All parsing is inherited from PotsProfileRecord;
 * this class supplies only its names, factory and action dispatch.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class IsdnAlarmProfileRecord extends PotsProfileRecord {
	
		
	public IsdnAlarmProfileRecord() {
		super();
	}

	public IsdnAlarmProfileRecord(LineNumberReader lr) {
		super(lr);
	}

	public Record create(LineNumberReader lr) {
		return new IsdnAlarmProfileRecord(lr);
	}

	/**
	 * Lets overload resolution pick the action's execute for this record type.
	 */
	public void execute(RecordAction oper) throws CSSException {
		oper.execute(this);
	}

	public String getRecordName() {
		return "IsdnAlarmProfileRecord";
	}

	public String getProfileName() {
		return "IsdnAlarmProfile";
	}

		
}
