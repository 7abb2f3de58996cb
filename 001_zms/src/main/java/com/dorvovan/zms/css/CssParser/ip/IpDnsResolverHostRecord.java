/*
 * Parses one Hosts_Resource record, an integer index plus the address text of the entry, and
 * passes it to a RecordAction. readInstanceAttrs fills both public fields from four consecutive
 * reader lines, and instanceAttrsToString renders only the index.
 */
package com.dorvovan.zms.css.CssParser.ip;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public final class IpDnsResolverHostRecord extends Record {

    /**
     * Host resource index
     */
    public int index;

    /**
     * The ip address of this entry
     */
    public String ipAddr;


    /**
     * Default constructor
     */
    public IpDnsResolverHostRecord() {
    }

    /**
     * @param aReader line number reader
     */
    public IpDnsResolverHostRecord(LineNumberReader aReader) {
        super(aReader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#create(java.io.LineNumberReader)
     */
    public Record create(LineNumberReader aReader) {
        // New instance on aReader; index and ipAddr of the receiver are not carried over.
        return new IpDnsResolverHostRecord(aReader);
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
        return "IpDnsResolverHostRecord";
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName() {
        return "Hosts_Resource";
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
            //Parse Ip Dns Resolver Host Index and IP address
            reader.readLine();
            // Line one is skipped and line two parsed as the index, e.g. "11" gives 11.
            index = Integer.parseInt(reader.readLine().trim());
            // The address is kept as trimmed text with no check, so an address line of letters is
            // accepted; a missing line makes trim throw NullPointerException.
            ipAddr = reader.readLine().trim();
            // Consumed without use, so the reader ends after the fourth line.
            reader.readLine();
        } catch (NumberFormatException exp) {
            // Only the index line can cause this; ipAddr stays unchanged because it is read after
            // the failing parse.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString() {
        // The output holds the index alone, e.g. "index = 11\n"; ipAddr does not appear.
        return new StringBuffer().append("index = ").append(index).append("\n").toString();
    }
}
