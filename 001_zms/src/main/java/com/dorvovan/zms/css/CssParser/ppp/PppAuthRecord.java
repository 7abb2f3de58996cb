package com.dorvovan.zms.css.CssParser.ppp;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Record for a PPP_Auth_Profile entry whose head holds only the action and time stamp, and whose
 * instance attributes hold a sub index and an auth index.
 */
public class PppAuthRecord extends Record {
   
    /**
     * default constructor
     */
    public PppAuthRecord() {
        super();
    }

    /**
     * Constructor
     * 
     * @param        reader reader containing record
     */
    public PppAuthRecord(LineNumberReader reader) {
        super(reader);
    }
    
    /**
     * Create a new PppAuthRecord based on the snapshot.
     *
     * @param        reader reader containing the record
     * @return concreate object of PppAuthRecord, constructed from the reader
     */
    public Record create(LineNumberReader reader) {
        return new PppAuthRecord(reader);
    }
    
    /**
     * Execute the specified action on a PPPAuth record.
     * 
     * @param        action adminction object
     */
    public void execute(RecordAction action) throws CSSException {
        action.execute(this);
    }
    
    /**
     * Read the head section of the current PppAuth record, which 
     * includes only the action and time stamp.
     */
    public void readHead() throws SyntaxException, IOException {

        // Only the action and time stamp are read here, so a head line carrying shelf, slot or
        // port values would be taken as the action.
        readHeadWithActionTimeOnly();
    }

    
    
    /**
     * Read the instance attributes section of current PppAuth
     * record.
     */
    protected void readInstanceAttrs() throws SyntaxException, IOException { 
        try {
            // The first and last lines of the instance section are read and discarded, so exactly
            // four lines are consumed. Each number must sit alone on its line.
            reader.readLine();
            // readLine returns null at end of stream, so a truncated section fails on trim() with
            // a NullPointerException and never reaches the syntax exception below.
            subId = Integer.parseInt(reader.readLine().trim());
            authId = Integer.parseInt(reader.readLine().trim());    
            reader.readLine();
        } catch (NumberFormatException exp) {
            // Only a non-numeric index is reported as a syntax error. The profile name is joined
            // to the text with no separator.
            throw createSyntaxException(getProfileName() + 
                                        "Instance Attributes");
        }
    }

    /**
     * Set sub index of Physical level
     * 
     * @param     subId sub index of Physical level
     */
    public void setSubId(int subId) {
        this.subId = subId;
    }

    /**
     *
     * @return    sub index of Physical level
     */
    public int getSubId() {
        return subId;
    }

    /**
     * Set auth index
     *
     * @param     authId auth index
     */
    public void setLgId(int authId) {
        // This setter writes authId even though its name differs from getAuthId.
        this.authId = authId;
    }
    
    /**
     * Get auth index
     *
     * @return    auth index
     */
    public int getAuthId() {
        return authId;
    }

    /**
     * Get record name
     * 
     * @return    record name
     */
    public String getRecordName() {
        return "PppAuthRecord";
    }

    /**
     * Get the profile name of this record.
     * 
     * @return    profile name
     */
    public String getProfileName() {
        return "PPP_Auth_Profile";
    }

    /**
     * Get a string representation of the instance attributes
     * section of current record.
     * 
     * @return     string representation of the instance attributes
     *             section
     */
    public String instanceAttrsToString() {
        StringBuffer stBuf = new StringBuffer();
        // Each attribute goes on its own line, unlike the LCP and NCP records, which append ",
        // ifIndex=" after the inherited text.
        stBuf.append("subId = ").append(subId).append("\n");
        stBuf.append("authId = ").append(authId).append("\n");
                                                
        return stBuf.toString();
    }
    
    /**
     * Both indexes stay 0 until readInstanceAttrs or a setter runs.
     */
    private int subId = 0;
    private int authId = 0;
}
