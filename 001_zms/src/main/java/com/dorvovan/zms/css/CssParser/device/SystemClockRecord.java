/*
 * Parses and holds one record whose instance section carries a single integer, ifIndex, on top of
 * whatever the inherited LongHeadRecord reads for the head. create builds a copy bound to a
 * reader, readInstanceAttrs fills ifIndex from that reader, and execute passes the record to a
 * RecordAction.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.LongHeadRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class SystemClockRecord extends LongHeadRecord
{
    /**
     * Stays 0 until readInstanceAttrs or setIfIndex assigns it.
     */
    private int    ifIndex = 0;

    public SystemClockRecord()
    {

    }

    public SystemClockRecord(LineNumberReader reader)
    {
        super(reader);
    }

    public Record create(LineNumberReader reader)
    {
        return new SystemClockRecord(reader);
    }

    public void execute(RecordAction action) throws CSSException
    {
        action.execute(this);
    }

    protected void readInstanceAttrs() throws SyntaxException, IOException
    {
        try
        {
            // Reads exactly three lines and keeps only the middle one, trimmed and parsed; e.g.
            // lines "a", " 5 ", "b" give ifIndex 5.
            reader.readLine();
            ifIndex = Integer.parseInt(reader.readLine().trim());
            reader.readLine();
        }
        catch (NumberFormatException exp)
        {
            // A non-integer or out-of-range value such as "eth0" becomes a SyntaxException, with
            // the profile name and the section label joined without a space.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    public void setIfIndex(int ifIndex)
    {
        this.ifIndex = ifIndex;
    }

    public int getIfIndex()
    {
        return ifIndex;
    }

    public String getRecordName()
    {
        return "SystemClockRecord";
    }

    public String getProfileName()
    {
        return "SystemClockProfile";
    }

    public String instanceAttrsToString()
    {
        // Adds to the inherited text; e.g. ifIndex 5 appends ", ifIndex=5".
        return super.instanceAttrsToString() + ", ifIndex=" + ifIndex;
    }
}
