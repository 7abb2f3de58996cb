/*
 * Bridge interface record that adds no fields and leaves parsing to InterfaceRecord. It supplies
 * only a factory, visitor dispatch and two fixed names: create binds a new instance to the given
 * reader, and execute passes this record to the action.
 */
package com.dorvovan.zms.css.CssParser.bridge;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class BridgeRecord extends InterfaceRecord
{
    public BridgeRecord() { }
    public BridgeRecord(LineNumberReader reader) {
        super(reader);
    }
    public Record create(LineNumberReader reader) {
        return new BridgeRecord(reader);
    }
    public void execute(RecordAction action) throws CSSException {
        action.execute(this);
    } 
    public String getRecordName() {
        return "BridgeRecord";
    }
    public String getProfileName() {
        return "BRIDGE_Interface_Record";
    } 
}
