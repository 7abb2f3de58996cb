/*
 * Record type for the Em_Cfg profile. It inherits all parsing from PotsProfileRecord and supplies
 * only its names, factory and action dispatch.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class EmCfgRecord extends PotsProfileRecord {

	public EmCfgRecord() {
		super();
	}

	public EmCfgRecord(LineNumberReader lr) {
		super(lr);
	}

	public Record create(LineNumberReader lr) {
		return new EmCfgRecord(lr);
	}

	/**
	 * Dispatches to the action overload that matches this concrete type.
	 */
	public void execute(RecordAction oper) throws CSSException {
		oper.execute(this);
	}

	public String getRecordName() {
		return "EmCfgRecord";
	}

	public String getProfileName() {
		return "Em_Cfg";
	}

}
