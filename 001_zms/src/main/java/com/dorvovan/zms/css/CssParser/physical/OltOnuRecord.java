/*
 * Record type for OltOnu interfaces: create builds a reader-backed instance, and execute writes a
 * trace line and then dispatches to a RecordAction, matching GponOltOnuRecord.
 */
package com.dorvovan.zms.css.CssParser.physical;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class OltOnuRecord extends InterfaceRecord {
	/**
	 * Carries the same text that getRecordName returns.
	 */
	public static final String CLASSNAME = "OltOnuRecord";

	public OltOnuRecord() {

	}

	public OltOnuRecord(LineNumberReader reader) {
		super(reader);
	}

	public Record create(LineNumberReader reader) {
		return new OltOnuRecord(reader);
	}

	/**
	 * Writes a ConfigSyncService trace entry on every call before the action runs, which helps
	 * follow sync processing of these records.
	 */
	public void execute(RecordAction action) throws CSSException {
		Debug.trace("ConfigSyncService", 3,
				"OltOnuRecord execute() ");
		action.execute(this);
	}

	public String getRecordName() {
		return "OltOnuRecord";
	}

	public String getProfileName() {
		return "OltOnuConfigProfile";
	}

}
