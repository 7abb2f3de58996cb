/*
 * Concrete VDSL profile record for the co variant: it inherits all parsing from VdslProfileRecord
 * and only fixes the record and profile names.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.io.LineNumberReader;

/**
 * <code>VdslCoConfigProfileRecord</code> class represents VDSL Line
 *  Configuration profile (co).  It is a 
 * <code>CiDbRecord</code>.
 */
public class VdslCoConfigProfileRecord extends VdslProfileRecord {

    public VdslCoConfigProfileRecord() {
        super();
    }

    public VdslCoConfigProfileRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * Factory that parses the next record of this type from the reader into a fresh instance.
     */
    public com.dorvovan.zms.css.CssParser.common.Record create(LineNumberReader reader) {
        return new VdslCoConfigProfileRecord (reader);
    }

    /**
     * Passes this, typed as this class, to the action's callback.
     */
    public void execute(RecordAction action) throws CSSException {
        action.execute(this);
    }

    public String getRecordName() {
        return "VdslCoConfigProfileRecord";
    }

    public String getProfileName() {
        return "VdslCoConfigProfile";
    }
}
