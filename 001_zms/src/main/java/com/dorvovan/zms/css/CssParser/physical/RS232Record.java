/*
 * Record type for RS232 interfaces with profile name rs232_Profile; the @Override markers make the
 * compiler check each method against InterfaceRecord, and execute dispatches the record to a
 * RecordAction.
 */
package com.dorvovan.zms.css.CssParser.physical;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class RS232Record extends InterfaceRecord{

	public RS232Record(){
		
	}
	public RS232Record(LineNumberReader reader){
		super(reader);
	}

	@Override
	public void execute(RecordAction action) throws CSSException {
		action.execute(this);

	}

	@Override
	public Record create(LineNumberReader reader) {
	    return new RS232Record(reader);
	}

	@Override
	public String getRecordName() {
	      return "RS232Record";
	}

	@Override
	public String getProfileName() {
		return "rs232_Profile";
	}

}
