/*
 * Parses one IP_Filter_Spec record, whose single kept attribute is the integer specIndex, from a
 * line-oriented reader and hands the record to a RecordAction. readInstanceAttrs takes three lines
 * from the reader bound through create or the constructor.
 */
package com.dorvovan.zms.css.CssParser.ip;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public final class IpFilterSpecRecord extends Record {

    /**
     * IP filter spec index
     */
    public int specIndex;

    /**
     * Default constructor
     */
    public IpFilterSpecRecord() {
    }

    /**
     * @param aReader line number reader
     */
    public IpFilterSpecRecord(LineNumberReader aReader) {
        super(aReader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#create(java.io.LineNumberReader)
     */
    public Record create(LineNumberReader aReader) {
        // Returns a new spec record that reads from aReader.
        return new IpFilterSpecRecord(aReader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#execute(com.dorvovan.zms.css.CssAction.RecordAction)
     */
    public void execute(RecordAction aAction)
            throws CSSException {
        // The RecordAction overload for IpFilterSpecRecord, chosen at compile time, receives this
        // record.
        aAction.execute(this);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getRecordName()
     */
    public String getRecordName() {
        return "IpFilterSpecRecord";
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName() {
        return "IP_Filter_Spec";
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#readHead()
     */
    public void readHead()
            throws SyntaxException, IOException {
        // Only the inherited head routine runs; spec attributes are read separately in
        // readInstanceAttrs.
        readHeadWithActionTimeOnly();
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#readInstanceAttrs()
     */
    protected void readInstanceAttrs()
            throws SyntaxException, IOException {
        try {
            //Parse specIndex
            reader.readLine();
            // Of three lines, the second is trimmed and parsed; "+4" is accepted and gives 4,
            // while "" throws NumberFormatException.
            specIndex = Integer.parseInt(reader.readLine().trim());
            // Skipping the third line keeps later reads aligned past the spec's attributes.
            reader.readLine();

        } catch (NumberFormatException exp) {
            // specIndex keeps its old value, and the message text passed begins with
            // "IP_Filter_Spec".
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString() {
        // specIndex 4 produces "specIndex = 4\n".
        return new StringBuffer().append("specIndex = ").append(specIndex).append("\n").toString();
    }
}
