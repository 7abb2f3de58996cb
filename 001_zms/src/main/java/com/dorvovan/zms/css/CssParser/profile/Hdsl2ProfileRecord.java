/*
 * Record type for the Hdsl2ConfigProfile profile. It reads its instance section as a single
 * profile name through DSLProfileRecord and adds only its names, factory and dispatch.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class Hdsl2ProfileRecord extends DSLProfileRecord {

	public Hdsl2ProfileRecord() {
		super();
	}

	public Hdsl2ProfileRecord(LineNumberReader lr) {
		super(lr);
	}


	public Record create(LineNumberReader lr) {
		return new Hdsl2ProfileRecord(lr);
	}

	/**
	 * Dispatches to the action overload that matches this concrete type.
	 */
	public void execute(RecordAction oper) throws CSSException {
		oper.execute(this);
	}

	public String getRecordName() {
		return "Hdsl2ProfileRecord";
	}

	public String getProfileName() {
		return "Hdsl2ConfigProfile";
	}

}
