/*
 * Record type for Ether interfaces with profile name EtherProfile; create yields a new
 * reader-backed EtherRecord, and execute forwards the record to a RecordAction.
 */
package com.dorvovan.zms.css.CssParser.physical;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class EtherRecord extends InterfaceRecord {
	
	public EtherRecord() {

	}

	public EtherRecord(LineNumberReader reader) {
		super(reader);
	}

	public Record create(LineNumberReader reader) {
		return new EtherRecord(reader);
	}

	/**
	 * The action receives this record with its concrete static type, so overload resolution picks
	 * the matching method.
	 */
	public void execute(RecordAction action) throws CSSException {
		action.execute(this);
	}

	public String getRecordName() {
		return "EtherRecord";
	}

	public String getProfileName() {
		return "EtherProfile";
	}

}
