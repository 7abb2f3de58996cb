package com.dorvovan.zms.css.CssParser.ppp;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.LongHeadRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * CSS PPP LCP Profile object.
 */
public class PppLcpRecord extends LongHeadRecord { 
    public PppLcpRecord() {
        super();
    }

    /**
     * Constructor
     * 
     * @param        reader reader containing record
     */
    public PppLcpRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * Create a new PppLcpRecord based on the snapshot.
     * 
     * @param        reader reader containing the record
     * @return concreate object of PppLcpRecord, constructed from the 
     *         reader
     */
    public Record create(LineNumberReader reader) {
        return new PppLcpRecord(reader);
    }
    
    /**
     * Execute the specified action on a PPPLcp record.
     *
     * @param        action adminction object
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
        return "PppLcpRecord";
    }

    /**
     * Get the profile name of this record.
     * 
     * @return    profile name
     */
    public String getProfileName() {
        return "PPP_LCP_Profile";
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
            // The instance section is three lines and only the middle one is parsed. A missing
            // line gives a NullPointerException from trim(), not a SyntaxException.
            ifIndex = Integer.parseInt(reader.readLine().trim());
            reader.readLine();
        }
        catch (NumberFormatException exp) {
            // Only a non-numeric ifIndex becomes a syntax error. The profile name and the text are
            // joined with no separator.
            throw createSyntaxException(getProfileName() + 
                                        "Instance Attributes");
        }

    }
              
    public int getIfIndex() {
        return ifIndex;
    }

    public void setIfIndex(int ifIndex) {
        this.ifIndex = ifIndex;
    }
    
    /**
     * Get a string representation of the instance attributes
     * section of current record.
     *
     * @returns        string representation of the instance attributes
     *                 section
     */
    public String instanceAttrsToString() {
        // ifIndex is appended after the inherited attribute text, for example ", ifIndex=5".
        return (super.instanceAttrsToString() + 
                ", ifIndex=" + ifIndex);
    }
    
    /**
     * This field is public, so it can also be set without setIfIndex.
     */
    public int ifIndex;

} // end of PppLcpRecord class
