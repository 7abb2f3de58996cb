/*
 * Record type for the Fxs_Cfg profile. Parsing is inherited from PotsProfileRecord; this class
 * supplies only identity, factory and dispatch.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class FxsCfgRecord extends PotsProfileRecord {

			
	public FxsCfgRecord() {
		super();
	}

	public FxsCfgRecord(LineNumberReader lr) {
		super(lr);
	}


	public Record create(LineNumberReader lr) {
		return new FxsCfgRecord(lr);
	}

	/**
	 * Gives the action this record's concrete type so its most specific overload runs.
	 */
	public void execute(RecordAction oper) throws CSSException {
		oper.execute(this);
	}

	public String getRecordName() {
		return "FxsCfgRecord";
	}

	public String getProfileName() {
		return "Fxs_Cfg";
	}

		
}
