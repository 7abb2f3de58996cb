/*
 * Parses one Resolv_Resource record, holding only an integer index, from a line-oriented stream
 * and dispatches it to a RecordAction. The reader bound at construction is shared with the
 * inherited head parsing that readHead triggers, and readInstanceAttrs takes three lines from it.
 */
package com.dorvovan.zms.css.CssParser.ip;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public final class IpDnsResolverConfigRecord extends Record {

    /**
     * IP Dns Resolver Config Resource index
     */
    public int index;

    /**
     * Default constructor
     */
    public IpDnsResolverConfigRecord() {
    }

    /**
     * @param aReader line number reader
     */
    public IpDnsResolverConfigRecord(LineNumberReader aReader) {
        super(aReader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#create(java.io.LineNumberReader)
     */
    public Record create(LineNumberReader aReader) {
        return new IpDnsResolverConfigRecord(aReader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#execute(com.dorvovan.zms.css.CssAction.RecordAction)
     */
    public void execute(RecordAction aAction)
            throws CSSException {
        // Dispatches by the static type of this, selecting the RecordAction overload for this
        // record type.
        aAction.execute(this);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getRecordName()
     */
    public String getRecordName() {
        return "IpDnsResolverConfigRecord";
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName() {
        // The profile text differs from the record name returned above; it is also the prefix of
        // the syntax error text.
        return "Resolv_Resource";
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
            //Parse Ip Dns Resolver Config Index
            reader.readLine();
            // The middle of three lines; trimming drops spaces and tabs, so "\t8\t" parses to 8.
            index = Integer.parseInt(reader.readLine().trim());
            // Discarded but required, so the reader does not stop inside this record's attribute
            // block.
            reader.readLine();
        } catch (NumberFormatException exp) {
            // Raised for text like "eight"; index is left at its previous value.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString() {
        // Index 8 gives "index = 8\n".
        return new StringBuffer().append("index = ").append(index).append("\n").toString();
    }
}
