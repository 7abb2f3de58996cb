package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.io.LineNumberReader;

/**
* <code>SdslProfileRecord</code> class represents SDSL2/SDSL MIB profile line.  It 
* is a <code>CiDbRecord</code>.
* 
* @see DSLProfileRecord, ShdslProfileRecord
*/
public class SdslProfileRecord extends DSLProfileRecord {

    /***********************************************************************
    * Constructors
    ***********************************************************************/
    /**
    * Constructs an empty instance.
    */
    public SdslProfileRecord() {
        super();
    }

    /**
     * Parse a record from a LineNumberReader; leaves reader at next record.
     *
     * @param reader the reader from which to parse
     */
    public SdslProfileRecord(LineNumberReader reader) {
        super(reader);
    }

    /***********************************************************************
    * implements abstract methods in CiDbRecord
    ***********************************************************************/

    /**
     * Create a new record from the RecordRouter.
     * Creates a new record of the proper class for the CiDbRecord being parsed, 
     * using the LineNumberReader specified. Relies on the object passed being 
     * current instance of the class. The invariant that makes this work is that
     * routers are subclasses of the Record class, which is our generic base.
     *
     * @param reader the reader from which to parse
     * @return a new record initialized with the contents of the reader
     */
    public com.dorvovan.zms.css.CssParser.common.Record create(LineNumberReader reader) {
        // The router calls create on a prototype instance, so each subclass must return its own
        // type here. If it did not, records would be parsed as the wrong class.
        return new SdslProfileRecord (reader);
    }

    /**
     * Execute the RecordAction for this Record; invokes the callback.
     *
     * @param action the RecordAction asking for this Record.
     * @exception CSSException if the RecordAction callback fails.
     */
    public void execute(RecordAction action) throws CSSException {
        action.execute(this);
    }

    /**
    * Returns the CI name associated with the record.
    * CI name is a fixed constant associated with each class.  
    *
    * @return a string containing the CI name.
    */
    public String getRecordName() {
        // Parsing and attributes come from DSLProfileRecord. This class adds only its names and
        // factory.
        return "SdslProfileRecord";
    }

    /**
    * Retrieves a profile name string which may be used to display this record
    * to user.
    */
    public String getProfileName() {
        // The profile name differs from the record name returned above.
        return "SdslConfigProfile";
    }
}
