/*
 * Parses one IP_Alias_Record, an interface ifIndex plus an alias address string, from a shared
 * LineNumberReader and dispatches it to a RecordAction. create yields a reader-bound instance,
 * readInstanceAttrs fills the two public fields from four lines, and instanceAttrsToString prints
 * them.
 */
package com.dorvovan.zms.css.CssParser.ip;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public final class IpAliasAddrRecord extends Record {

    /**
     * The ifIndex of the interface that this alias address is attached
     */
    public int ifIndex;

    /**
     * The alias IP address
     */
    public String ipAddr;

    /**
     * Default constructor
     */
    public IpAliasAddrRecord() {
    }

    /**
     * @param aReader line number reader
     */
    public IpAliasAddrRecord(LineNumberReader aReader) {
        super(aReader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#create(java.io.LineNumberReader)
     */
    public Record create(LineNumberReader aReader) {
        return new IpAliasAddrRecord(aReader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#execute(com.dorvovan.zms.css.CssAction.RecordAction)
     */
    public void execute(RecordAction aAction)
            throws CSSException {
        // The call binds at compile time to the RecordAction overload that best matches this
        // record type.
        aAction.execute(this);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getRecordName()
     */
    public String getRecordName() {
        return "IpAliasAddrRecord";
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName() {
        return "IP_Alias_Record";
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
            // The ifIndex line must be a decimal int after trimming, e.g. " 3 " gives 3; a blank
            // line throws NumberFormatException.
            ifIndex = Integer.parseInt(reader.readLine().trim());

            //Parse alias IP address
            ipAddr = reader.readLine().trim();
            // The alias address was kept as trimmed text without validation; this last line is
            // read only to move past the block.
            reader.readLine();
        } catch (NumberFormatException exp) {
            // ifIndex and ipAddr both keep earlier values when the ifIndex line fails, since the
            // address is read after it.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString() {
        // Two lines result: ifIndex 3 with address text A gives "ifIndex = 3\nipAddr = A\n".
        return new StringBuffer().append("ifIndex = ").append(ifIndex).append("\n")
                .append("ipAddr = ").append(ipAddr).append("\n").toString();
    }
}
