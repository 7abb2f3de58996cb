package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

/**
 * CSS ADSL CPE Profile object.
 */
public class AdslCpeProfileRecord extends DSLProfileRecord {
    /**
     * All parsing is inherited from DSLProfileRecord. Only the names and the dispatch differ from
     * the other profile records.
     */
    public AdslCpeProfileRecord() {
        super();
    }

    /**
     * Constructor
     *
     * @param        reader reader containing record
     */
    public AdslCpeProfileRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * Create a new AdslCpeProfileRecord based on the snapshot.
     *
     * @param        reader reader containing the record
     * @return concreate object of AdslCpeProfileRecord, constructed from the
     *         reader
     */
    public Record create(LineNumberReader reader) {
        return new AdslCpeProfileRecord(reader);
    }

    /**
     * Execute the specified action on a ADSL CPE profile record.
     *
     * @param        action profileAction object
     */
    public void execute(RecordAction action) throws CSSException {
        // Passing this selects the action's AdslCpeProfileRecord overload, which is why execute is
        // repeated in each subclass.
        action.execute(this);
    }

    /**
     * Get record name
     *
     * @return    record name
     */
    public String getRecordName() {
        return "AdslCpeProfileRecord";
    }

    /**
     * Get the profile name of this record.
     *
     * @return    profile name
     */
    public String getProfileName() {
        return "Adsl_Cpe_Profile";
    }

} // end of AdslCpeProfileRecord class
