/*
 * Record type for the Fxo_Cfg profile. All reading comes from PotsProfileRecord; this class adds
 * only its names, factory and dispatch.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class FxoCfgRecord extends PotsProfileRecord {

			
	public FxoCfgRecord() {
		super();
	}

	public FxoCfgRecord(LineNumberReader lr) {
		super(lr);
	}


	public Record create(LineNumberReader lr) {
		return new FxoCfgRecord(lr);
	}

	/**
	 * Dispatches to the action overload that matches this concrete type.
	 */
	public void execute(RecordAction oper) throws CSSException {
		oper.execute(this);
	}

	public String getRecordName() {
		return "FxoCfgRecord";
	}

	public String getProfileName() {
		return "Fxo_Cfg";
	}

		
}
