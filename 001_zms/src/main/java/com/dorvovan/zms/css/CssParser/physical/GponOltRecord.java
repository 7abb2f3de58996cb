/*
 * Record type for GponOlt interfaces whose profile name is GponOltConfigProfile; create spawns a
 * new reader-backed record, and execute forwards the record to a RecordAction.
 */
package com.dorvovan.zms.css.CssParser.physical;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class GponOltRecord extends InterfaceRecord {
	/**
	 * Carries the same text that getRecordName returns.
	 */
	public static final String CLASSNAME = "GponOltRecord";

	public GponOltRecord() {

	}

	public GponOltRecord(LineNumberReader reader) {
		super(reader);
	}

	/**
	 * An instance built without a reader can produce reader-backed instances of the same type.
	 */
	public Record create(LineNumberReader reader) {
		return new GponOltRecord(reader);
	}

	public void execute(RecordAction action) throws CSSException {
		action.execute(this);
	}

	public String getRecordName() {
		return "GponOltRecord";
	}

	public String getProfileName() {
		return "GponOltConfigProfile";
	}

}
