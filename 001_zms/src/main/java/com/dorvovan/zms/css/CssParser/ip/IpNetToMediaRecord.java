/*
 * Parses one IPNetToMedia_Resource record from a line-oriented stream: the head is read through
 * readHeadWithActionTimeOnly, and the instance section yields an integer interface index and an
 * address kept as text. create builds a new record bound to a given reader, and execute hands the
 * record to the matching RecordAction overload. instanceAttrsToString renders the two parsed
 * values.
 */
package com.dorvovan.zms.css.CssParser.ip;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public final class IpNetToMediaRecord extends Record {

    public IpNetToMediaRecord() {
    }

    public IpNetToMediaRecord(LineNumberReader reader) {
        super(reader);
    }

    public Record create(LineNumberReader reader) {
        return new IpNetToMediaRecord(reader);
    }

    public void execute(RecordAction recordAction) throws CSSException {
        recordAction.execute(this);
    }

    public String getRecordName() {
        return "IpNetToMediaRecord";
    }

    public String getProfileName() {
        return "IPNetToMedia_Resource";
    }

    public void readHead() throws SyntaxException, IOException {
        // readHead with actionTime only
        readHeadWithActionTimeOnly();
    }

    /**
     * Consumes four lines: one skipped, the index, the address, one skipped. A non-numeric index
     * such as "x1" becomes a SyntaxException. An end of stream makes trim throw a
     * NullPointerException instead.
     */
    protected void readInstanceAttrs() throws SyntaxException, IOException {
        try {
            reader.readLine();
            ifIndex = Integer.parseInt(reader.readLine().trim());
            // the IP address is kept as a string
            ipAddr = reader.readLine().trim();
            reader.readLine();
        } catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName()
                    + "Instance Attributes");
        }
    }

    public String instanceAttrsToString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ifIndex = ").append(ifIndex).append("\n");
        buffer.append("ipAddr = ").append(ipAddr).append("\n");
        return buffer.toString();
    }

    public int ifIndex;

    public String ipAddr;
}
