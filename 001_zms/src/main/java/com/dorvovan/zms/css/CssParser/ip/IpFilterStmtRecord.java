/*
 * Parses one IP_Filter_Statement record into two integers, specIndex then stmtIndex, and passes it
 * to a RecordAction. readInstanceAttrs reads four lines from the bound reader, parsing lines two
 * and three, and instanceAttrsToString prints each value on its own line.
 */
package com.dorvovan.zms.css.CssParser.ip;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public final class IpFilterStmtRecord extends Record {

    /**
     * IP filter spec index this statement belongs to
     */
    public int specIndex;

    /**
     * IP filter statement index
     */
    public int stmtIndex;


    /**
     * Default constructor
     */
    public IpFilterStmtRecord() {
    }

    /**
     * @param aReader line number reader
     */
    public IpFilterStmtRecord(LineNumberReader aReader) {
        super(aReader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#create(java.io.LineNumberReader)
     */
    public Record create(LineNumberReader aReader) {
        return new IpFilterStmtRecord(aReader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#execute(com.dorvovan.zms.css.CssAction.RecordAction)
     */
    public void execute(RecordAction aAction)
            throws CSSException {
        aAction.execute(this);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getRecordName()
     */
    public String getRecordName() {
        return "IpFilterStmtRecord";
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName() {
        return "IP_Filter_Statement";
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#readHead()
     */
    public void readHead()
            throws SyntaxException, IOException {
        readHeadWithActionTimeOnly();
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#readInstanceAttrs()
     */
    protected void readInstanceAttrs()
            throws SyntaxException, IOException {
        try {
            //Parse specIndex and stmtIndex
            reader.readLine();
            // specIndex comes before stmtIndex in the input; the order of these two reads must
            // match it, since a swap would not fail but would exchange the values.
            specIndex = Integer.parseInt(reader.readLine().trim());
            // If this line fails after specIndex parsed, the record holds the new specIndex with
            // the old stmtIndex when the SyntaxException is raised.
            stmtIndex = Integer.parseInt(reader.readLine().trim());
            // The fourth line is read and dropped so the reader leaves the attribute block.
            reader.readLine();

        } catch (NumberFormatException exp) {
            // Either numeric line can lead here; an IOException from the reader is declared and
            // not wrapped.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString() {
        // specIndex 2 and stmtIndex 7 give "specIndex = 2\nstmtIndex = 7\n".
        return new StringBuffer().append("specIndex = ")
                .append(specIndex).append("\n")
                .append("stmtIndex = ")
                .append(stmtIndex).append("\n")
                .toString();
    }
}
