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
 * CSS CPE Manager Group Dictionary.
 */
public class CpeMgrGroupRecord extends ShortHeadRecord { 

    /**
     * Constructor
     */
    public CpeMgrGroupRecord() {
        super();
    }

    /**
     * Constructor
     *
     * @param        reader reader containing record
     */
    public CpeMgrGroupRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * Create a new CpeMgrGroupRecord based on the snapshot
     *
     * @param        reader reader containing the record
     * @return concreate object of CpeMgrGroupRecord, constructed from the
     *         reader
     */
    public Record create(LineNumberReader reader) {
        return new CpeMgrGroupRecord(reader);
    }
    
    /**
     * Execute the specified action on a CpeMgrGroupRecord record
     *
     * @param        action CpeMgrGroupRecordAction object
     */
    public void execute(RecordAction action) throws CSSException {
        action.execute(this);
    }

    /**
     * Get record name
     *
     * @return    record name
     */
    public String getRecordName() {
        // The record name is unique, but the profile name below is shared with the other CPE
        // manager records.
        return "CpeMgrGroupRecord";
    }

    /**
     * Get the profile name of this record.
     *
     * @return    profile name
     */
    public String getProfileName() {
        return "CpeConfigMgrProf";
    }

    /**
     * Read the HEAD section of a record
     * @exception SyntaxException
     * @exception IOException
     */
    protected void readHead() throws SyntaxException, IOException { 
        try {
            // The first head line must hold at least four whitespace-separated integers: shelf,
            // slot, port and sub port. Fewer tokens throw NoSuchElementException, which is not
            // caught here.
            StringTokenizer tokens = new StringTokenizer(reader.readLine());
            shelf = Integer.parseInt(tokens.nextToken());
            slot = Integer.parseInt(tokens.nextToken());
            port = Integer.parseInt(tokens.nextToken());
            subPort = Integer.parseInt(tokens.nextToken());
            // The action line is trimmed but the time stamp line is not, so spaces around the time
            // stamp give a SyntaxException.
            action = parseAction(reader.readLine().trim());
            timeStamp = Long.parseLong(reader.readLine());
        }
        catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName() + ": head section");
        }
    }

    /**
     * Read the INSTANCE ATTRIBUTES section of a record
     * @exception SyntaxException
     * @exception IOException
     */
    protected void readInstanceAttrs() throws SyntaxException, 
                                              IOException { 
      try {
            reader.readLine();
            // The instance section is three lines and only the middle profile index is parsed. A
            // missing line gives a NullPointerException.
            profileIdx = Integer.parseInt(reader.readLine().trim());
            reader.readLine();
        }
        catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName() + 
                                        "Instance Attributes");
        }

    }            
    
    /**
     * Get profile index
     *
     */
    public int getProfileIndex() {
        return profileIdx;
    }

    // Member variables
    private int profileIdx;
}
