/*
 * Record type for the Fxs_Timing profile. It inherits all reading from PotsProfileRecord and adds
 * only its names, factory and action dispatch.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class FxsTimingRecord extends PotsProfileRecord {

			
	public FxsTimingRecord() {
		super();
	}

	public FxsTimingRecord(LineNumberReader lr) {
		super(lr);
	}


	public Record create(LineNumberReader lr) {
		return new FxsTimingRecord(lr);
	}

	/**
	 * Dispatches to the action's overload chosen for this concrete record type.
	 */
	public void execute(RecordAction oper) throws CSSException {
		oper.execute(this);
	}

	public String getRecordName() {
		return "FxsTimingRecord";
	}

	public String getProfileName() {
		return "Fxs_Timing";
	}

		
}
