/*
 * Reads one DHCP_Client_Lease_Resource record, keeping the ifIndex of the interface its DHCP
 * client is attached to, and hands it to a RecordAction. The profile and record names returned
 * here are fixed strings, and parsing consumes a head via the inherited routine plus three
 * attribute lines from the bound reader.
 */
package com.dorvovan.zms.css.CssParser.ip;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public final class IpDhcpClientIfRecord extends Record {

    /**
     * The ifIndex of the interface the DHCP client is attached to
     */
    public int ifIndex;

    /**
     * Default constructor
     */
    public IpDhcpClientIfRecord() {
    }

    /**
     * @param aReader line number reader
     */
    public IpDhcpClientIfRecord(LineNumberReader aReader) {
        super(aReader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#create(java.io.LineNumberReader)
     */
    public Record create(LineNumberReader aReader) {
        return new IpDhcpClientIfRecord(aReader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#execute(com.dorvovan.zms.css.CssAction.RecordAction)
     */
    public void execute(RecordAction aAction)
            throws CSSException {
        // The concrete static type of this selects the matching RecordAction overload.
        aAction.execute(this);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getRecordName()
     */
    public String getRecordName() {
        return "IpDhcpClientIfRecord";
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName() {
        return "DHCP_Client_Lease_Resource";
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
            //Parse ifIndex
            reader.readLine();
            // Lines are consumed strictly in order: a skipped line, the ifIndex, a skipped line;
            // values beyond int range such as "3000000000" throw NumberFormatException.
            ifIndex = Integer.parseInt(reader.readLine().trim());
            // Read for position only; its content is never inspected.
            reader.readLine();

        } catch (NumberFormatException exp) {
            // Turns the parse failure into a SyntaxException; a reader IOException is declared and
            // propagates instead.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString() {
        // ifIndex 12 yields "ifIndex = 12\n"; before any read it shows 0.
        return new StringBuffer().append("ifIndex = ").append(ifIndex).append("\n").toString();
    }
}
