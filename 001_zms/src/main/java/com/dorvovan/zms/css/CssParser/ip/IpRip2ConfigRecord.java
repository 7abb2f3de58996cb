/*
 * Reads a RIP_IfConfig record. The head is handled by readHeadWithActionTimeOnly, and the instance
 * section gives an integer index and an address kept as trimmed text. create produces a fresh
 * instance reading from the given reader, and execute passes this record to RecordAction. The
 * parsed values stay in public fields and are echoed by instanceAttrsToString.
 */
package com.dorvovan.zms.css.CssParser.ip;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public final class IpRip2ConfigRecord extends Record {
    public int rdIndex;

    public String ipAddr;

    /**
     * Default constructor.
     */
    public IpRip2ConfigRecord() {
        super();
    }

    public IpRip2ConfigRecord(LineNumberReader reader) {
        super(reader);
    }

    public Record create(LineNumberReader reader) {
        return new IpRip2ConfigRecord(reader);
    }

    public void execute(RecordAction recordAction) throws CSSException {
        recordAction.execute(this);
    }

    public String getRecordName() {
        return "IpRip2ConfigRecord";
    }

    public String getProfileName() {
        return "RIP_IfConfig";
    }

    public void readHead() throws SyntaxException, IOException {
        // readHead with actionTime only
        readHeadWithActionTimeOnly();
    }

    protected void readInstanceAttrs() throws SyntaxException, IOException {
        try {
            reader.readLine();
            rdIndex = Integer.parseInt(reader.readLine().trim());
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
        buffer.append("rdIndex = ").append(rdIndex).append("\n");
        buffer.append("ipAddr = ").append(ipAddr).append("\n");
        return buffer.toString();
    }
}
