/*
 * Parses a record of the profile returned by getProfileName, carrying one dscpIndex held as a
 * string. readHead reads an action word and a time stamp, and readInstanceAttrs reads the index
 * section. Each takes a fixed number of lines from the same inherited reader. create wraps a given
 * reader in a new instance, execute hands the record to RecordAction, and the getter and setter
 * expose the index.
 */
package com.dorvovan.zms.css.CssParser.ipsla;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * IpSlaCosMapRecord reflects the profile DorvovanIpSLACosMapEntry,
 * <code>DorvovanIpSLACosMapEntry</code> object's field.
 * 
 */
public class IpSlaCosMapRecord extends Record {

    //the object's field
    private String dscpIndex;

    /**
     * Default constructor.
     */
    public IpSlaCosMapRecord() {
        super();
    }

    public IpSlaCosMapRecord(LineNumberReader reader) {
        super(reader);
    }

    public com.dorvovan.zms.css.CssParser.common.Record create(
            LineNumberReader reader) {
        return new IpSlaCosMapRecord(reader);
    }

    public void execute(RecordAction recordAction) throws CSSException {
        recordAction.execute(this);
    }

    /** 
     *  Reads a head section that carries an action (such as MODIFY,
     *  DELETE, etc.) and a time stamp.
     */
    public void readHead() throws SyntaxException, IOException {
        // Consumes three lines. parseAction gets the trimmed action text, but the time stamp is
        // parsed without trim. Only a NumberFormatException from that parse is turned into a
        // SyntaxException tagged with the profile name and "Head Section".
        try {
            reader.readLine();
            action = parseAction(reader.readLine().trim());
            timeStamp = Long.parseLong(reader.readLine());
        } catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName() + "Head Section");
        }
    }

    /**
     * Keeps the middle of three lines, trimmed. The index is never checked to be numeric.
     */
    protected void readInstanceAttrs() throws SyntaxException, IOException {
        reader.readLine();
        dscpIndex = reader.readLine().trim();
        reader.readLine();
    }

    /**
     * @param dscpIndex The dscpIndex to set.
     */
    public void setDscpIndex(String dscpIndex) {
        this.dscpIndex = dscpIndex;
    }

    /**
     * @return Returns the dscpIndex.
     */
    public String getDscpIndex() {
        return dscpIndex;
    }

    public String getRecordName() {
        return "IpSlaCosMapRecord";
    }

    public String getProfileName() {
        return "DorvovanIpSLACosMapEntry";
    }

    public String instanceAttrsToString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("dscpIndex = ").append(dscpIndex);

        return buffer.toString();
    }
}
