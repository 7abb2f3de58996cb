/*
 * Parses one DHCP_Server_Lease record into a lease index and its IP address text, then hands the
 * record to a RecordAction. readInstanceAttrs reads four lines from the reader supplied through
 * create or the constructor, and instanceAttrsToString reports both values on one line.
 */
package com.dorvovan.zms.css.CssParser.ip;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public final class DHCPLeaseRecord extends Record {

    /**
     * DHCP Lease record index
     */
    public int index;

    /**
     * The lease record IP address
     */
    public String ipAddr;


    /**
     * Default constructor
     */
    public DHCPLeaseRecord() {
    }

    /**
     * @param aReader line number reader
     */
    public DHCPLeaseRecord(LineNumberReader aReader) {
        super(aReader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#create(java.io.LineNumberReader)
     */
    public Record create(LineNumberReader aReader) {
        return new DHCPLeaseRecord(aReader);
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
        return "DHCPLeaseRecord";
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName() {
        return "DHCP_Server_Lease";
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
            //Parse DHCP Lease Record Index
            reader.readLine();
            // Only the index is numeric; the address on the next line is stored as trimmed text
            // with no format check, so any content is accepted.
            index = Integer.parseInt(reader.readLine().trim());

            //Parse DHCP Lease Record IP address
            ipAddr = reader.readLine().trim();
            // Skips the fourth line; with the index and address lines before it, the reader ends
            // past the record's attributes.
            reader.readLine();
        } catch (NumberFormatException exp) {
            // Raised only when the index line is not an int; in that case the address line has not
            // been read yet and ipAddr keeps its prior value.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString() {
        // Index and address share one line, separated by three spaces: index 2 with address text A
        // gives "index = 2   ipAddr=A\n".
        return new StringBuffer().append("index = ").append(index).append("   ipAddr=").append(ipAddr).append("\n")
                .toString();
    }
}
