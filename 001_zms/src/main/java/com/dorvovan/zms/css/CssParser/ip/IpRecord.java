/*
 * Binds the IP_Interface_Record profile to InterfaceRecord. The class declares no fields or
 * parsing methods, so all parsing comes from the parent. It only supplies its two names, a factory
 * that wraps a given reader in a new IpRecord, and dispatch to the RecordAction overload for this
 * type.
 */
package com.dorvovan.zms.css.CssParser.ip;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

/**
 * IpRecord reflects the profile IP_Interface_Record.
 */
public class IpRecord extends InterfaceRecord {

    /**
     * Default constructor.
     */
    public IpRecord() {
        super();
    }

    public IpRecord(LineNumberReader reader) {
        super(reader);
    }

    public Record create(LineNumberReader reader) {
        return new IpRecord(reader);
    }

    public void execute(RecordAction recordAction) throws CSSException {
        recordAction.execute(this);
    }

    public String getRecordName() {
        return "IpRecord";
    }

    public String getProfileName() {
        return "IP_Interface_Record";
    }
}
