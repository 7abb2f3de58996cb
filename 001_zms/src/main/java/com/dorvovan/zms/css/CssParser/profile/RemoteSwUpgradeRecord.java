package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;
import com.dorvovan.zms.css.CssParser.common.ShortHeadRecord;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.StringTokenizer;

/**
* <code>RemoteSwUpgradeProfile</code>.  It is a 
* <code>CiDbRecord</code>.
*/
public class RemoteSwUpgradeRecord extends ShortHeadRecord {

    /***********************************************************************
    * Instance Attributes
    ***********************************************************************/
    /** Profile Index. */
    private int profileIdx;

    /***********************************************************************
    * Constructors
    ***********************************************************************/
    /**
    * Constructs an empty instance.
    */
    public RemoteSwUpgradeRecord() {
        super();
    }

    /**
     * Parse a record from a LineNumberReader; leaves reader at next record.
     *
     * @param reader the reader from which to parse
     */
    public RemoteSwUpgradeRecord(LineNumberReader reader) {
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
    public Record create(LineNumberReader reader) {
        return new RemoteSwUpgradeRecord (reader);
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
        // Record name and profile name differ. Callers comparing names must use the matching
        // getter.
        return "RemoteSwUpgradeRecord";
    }

    /**
    * Returns the profile name associated with the record.
    * It is a fixed constant associated with each class.  
    *
    * @return a string containing the profile name.
    */
    public String getProfileName() {
        return "RemoteSwUpgradeProfile";
    }

    /***********************************************************************
    * Read routines
    ***********************************************************************/
    
    protected void readHead() throws SyntaxException, IOException {
        // Same four-integer location line as other headers, but this record keeps the timestamp
        // while PweStdConfigRecord discards it.
        try {
            StringTokenizer st1 = new StringTokenizer(reader.readLine());
    
            shelf = Integer.parseInt(st1.nextToken());
            slot = Integer.parseInt(st1.nextToken());
            port = Integer.parseInt(st1.nextToken());
            subPort = Integer.parseInt(st1.nextToken());
            
            action = parseAction(reader.readLine().trim());
            // The timestamp line is not trimmed, so leading or trailing spaces cause a
            // NumberFormatException, which is reported as a SyntaxException.
            timeStamp = Long.parseLong(reader.readLine());
            
        }
        catch (NumberFormatException exp) {
            // The colon separates the profile name from the section. The instance-section message
            // below has no separator.
            throw createSyntaxException(getProfileName() + ": head section");
        }
    }
    
    /**
     * Reads blank, profile index, blank. profileIdx keeps its default of 0 until this runs, and it
     * has no setter.
     */
    protected void readInstanceAttrs() throws SyntaxException, IOException {
        try {
            reader.readLine();  // skip empty line

            // 01. Profile Idx
            profileIdx = Integer.parseInt(reader.readLine().trim());

            reader.readLine();  // skip empty line
        }
        catch (NumberFormatException exp) {
            // The profile name and "Instance Attributes" are joined with no space, for example
            // "RemoteSwUpgradeProfileInstance Attributes".
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
    * Get the profile index.
    */
    public int getProfileIndex() {
        return profileIdx;
    }
}
