/*
 * Parses one DHCP_Client_Resource record into a shelf and slot pair and hands it to a
 * RecordAction. readInstanceAttrs reads four lines from the bound reader, two of them numeric, and
 * instanceAttrsToString prints both numbers on separate lines.
 */
package com.dorvovan.zms.css.CssParser.ip;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public final class IpDhcpClientResourceRecord extends Record {

    /**
     * The shelf number of the dhcp Resource
     */
    public int shelf;

    /**
     * The slot number of the dhcp Resource
     */
    public int slot;


    /**
     * Default constructor
     */
    public IpDhcpClientResourceRecord() {
    }

    /**
     * @param aReader line number reader
     */
    public IpDhcpClientResourceRecord(LineNumberReader aReader) {
        super(aReader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#create(java.io.LineNumberReader)
     */
    public Record create(LineNumberReader aReader) {
        return new IpDhcpClientResourceRecord(aReader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#execute(com.dorvovan.zms.css.CssAction.RecordAction)
     */
    public void execute(RecordAction aAction)
            throws CSSException {
        // Overload resolution on the static type IpDhcpClientResourceRecord picks the RecordAction
        // method; CSSException passes through.
        aAction.execute(this);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getRecordName()
     */
    public String getRecordName() {
        return "IpDhcpClientResourceRecord";
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName() {
        return "DHCP_Client_Resource";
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
            //Parse shelf and slot
            reader.readLine();
            // Shelf precedes slot in the input; swapping these two reads would silently exchange
            // the values, since both are plain ints.
            shelf = Integer.parseInt(reader.readLine().trim());
            // If shelf parses but this line does not, shelf holds the new value and slot the old
            // one when the SyntaxException is thrown.
            slot = Integer.parseInt(reader.readLine().trim());
            // The fourth line is consumed unread, leaving the reader after the attribute block.
            reader.readLine();

        } catch (NumberFormatException exp) {
            // Either unparsable numeric line leads here.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString() {
        // Shelf 1 and slot 4 give "shelf = 1\nslot = 4\n".
        return new StringBuffer().append("shelf = ")
                .append(shelf).append("\n")
                .append("slot = ")
                .append(slot).append("\n").toString();
    }
}
