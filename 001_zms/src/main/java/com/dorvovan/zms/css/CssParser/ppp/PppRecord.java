package com.dorvovan.zms.css.CssParser.ppp;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

/**
 * CSS PPP Interface Profile object.
 */
public class PppRecord extends InterfaceRecord { 
    /**
     * All parsing is inherited from InterfaceRecord. This class supplies only the record and
     * profile names and the double dispatch to the action.
     */
    public PppRecord() {
        super();
    }

    /**
     * Constructor
     * 
     * @param        reader reader containing record
     */
    public PppRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * Create a new PppRecord based on the snapshot.
     * 
     * @param        reader reader containing the record
     * @return concreate object of PppRecord, constructed from the 
     *         reader
     */
    public Record create(LineNumberReader reader) {
        return new PppRecord(reader);
    }
    
    /**
     * Execute the specified action on a PPP record.
     * 
     * @param        action adminction object
     */
    public void execute(RecordAction action) throws CSSException {
        // Passing this selects the action's PppRecord overload, so every record class has to
        // override execute itself.
        action.execute(this);
    }

    /**
     * Get record name
     * 
     * @return    record name
     */
    public String getRecordName() {
        return "PppRecord";
    }

    /**
     * Get the profile name of this record.
     * 
     * @return    profile name
     */
    public String getProfileName() {
        return "PPP_Interface_Profile";
    }

} // end of PppRecord class
