/*
 * Record type for GponOltOnu interfaces: create builds a reader-backed instance, and execute
 * writes a trace line before dispatching to a RecordAction, much like OltOnuRecord.
 */
package com.dorvovan.zms.css.CssParser.physical;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class GponOltOnuRecord extends InterfaceRecord {
	/**
	 * Holds the same text that getRecordName returns.
	 */
	public static final String CLASSNAME = "GponOltOnuRecord";

	public GponOltOnuRecord() {

	}

	public GponOltOnuRecord(LineNumberReader reader) {
		super(reader);
	}

	public Record create(LineNumberReader reader) {
		return new GponOltOnuRecord(reader);
	}

	/**
	 * Logs a trace line under the ConfigSyncService tag before handing the record to the action,
	 * so each dispatch of this type shows up in the trace.
	 */
	public void execute(RecordAction action) throws CSSException {
		Debug.trace("ConfigSyncService", 3,
				"GponOltOnuRecord execute() ");
		action.execute(this);
	}

	public String getRecordName() {
		return "GponOltOnuRecord";
	}

	public String getProfileName() {
		return "GponOltOnuConfigProfile";
	}

}
