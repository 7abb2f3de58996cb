/*
 * Concrete VDSL line configuration profile record: it inherits all parsing from VdslProfileRecord
 * and only fixes the record and profile names.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.io.LineNumberReader;

/**
 * <code>VdslConfigProfileRecord</code> class represents VDSL Line
 *  Configuration profile.  It is a 
 * <code>CiDbRecord</code>.
 */
public class VdslConfigProfileRecord extends VdslProfileRecord {

    public VdslConfigProfileRecord() {
        super();
    }

    public VdslConfigProfileRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * Factory that parses the next record of this type from the reader into a fresh instance.
     */
    public com.dorvovan.zms.css.CssParser.common.Record create(LineNumberReader reader) {
        return new VdslConfigProfileRecord (reader);
    }

    /**
     * Passes this, typed as this class, to the action's callback.
     */
    public void execute(RecordAction action) throws CSSException {
        action.execute(this);
    }

    public String getRecordName() {
        return "VdslRecord";
    }

    public String getProfileName() {
        return "VdslConfigProfile";
    }
}
