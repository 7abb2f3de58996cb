/*
 * Parses a RIP_Global_Config record whose instance section carries only an integer index. The head
 * is read by readHeadWithActionTimeOnly. create returns a new record on the given reader, and
 * execute passes this record to the RecordAction overload for its type.
 */
package com.dorvovan.zms.css.CssParser.ip;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public final class IpRip2GlobalRecord extends Record {

    public int rdIndex;

    /**
     * Default constructor.
     */
    public IpRip2GlobalRecord() {
        super();
    }

    public IpRip2GlobalRecord(LineNumberReader reader) {
        super(reader);
    }

    public Record create(LineNumberReader reader) {
        return new IpRip2GlobalRecord(reader);
    }

    public void execute(RecordAction recordAction) throws CSSException {
        recordAction.execute(this);
    }

    public String getRecordName() {
        return "IpRip2GlobalRecord";
    }

    public String getProfileName() {
        return "RIP_Global_Config";
    }

    /**
     * Reads three lines: a skipped line, the index, and another skipped line. Whitespace around
     * the number is trimmed, so " 7 " gives 7. Anything that is not an int, including values
     * beyond the int range, becomes a SyntaxException.
     */
    public void readInstanceAttrs() throws SyntaxException, IOException {
        try {
            reader.readLine();
            rdIndex = Integer.parseInt(reader.readLine().trim());
            reader.readLine();
        } catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName()
                    + "Instance Attributes");
        }
    }

    public void readHead() throws SyntaxException, IOException {
        readHeadWithActionTimeOnly();
    }

    public String instanceAttrsToString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("rdIndex = ").append(rdIndex).append("\n");
        return buffer.toString();
    }
}
