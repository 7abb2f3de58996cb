/*
 * Parses a record whose head holds an action and a timestamp and whose instance section holds one
 * IP address kept as text. ipAddr is filled by readInstanceAttrs or setIpAddr and shown by
 * instanceAttrsToString.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class TrapConfigRecord extends Record
{
    /**
     * Null until read or set; holds the trimmed text with no address check.
     */
    private String ipAddr = null;
    
    public TrapConfigRecord()
    {}

    public TrapConfigRecord(LineNumberReader reader)
    {
        super(reader);
    }

    public Record create(LineNumberReader reader)
    {
        return new TrapConfigRecord(reader);
    }

    public void execute(RecordAction action) throws CSSException
    {
        action.execute(this);
    }

    public void readHead() throws SyntaxException, IOException
    {
        try
        {
            // Same three-line head layout as the other records: a discarded line, the trimmed
            // action, then the untrimmed timestamp.
            reader.readLine();
            action = parseAction(reader.readLine().trim());
            timeStamp = Long.parseLong(reader.readLine());
        }
        catch (NumberFormatException exp)
        {
            throw createSyntaxException(getProfileName() + "Head Section");
        }
    }

    protected void readInstanceAttrs() throws SyntaxException, IOException
    {
		// No parse step follows, so any text on the middle line is accepted; the first and third
		// lines are thrown away. If the stream ends before the middle line, trim throws
		// NullPointerException.
		reader.readLine();
		ipAddr = reader.readLine().trim();
		reader.readLine();
	}

	public void setIpAddr(String ipAddr)
	{
		this.ipAddr = ipAddr;
	}

	public String getIpAddr()
	{
		return ipAddr;
	}
	
    public String getRecordName()
    {
        return "TrapConfigRecord";
    }

    public String getProfileName()
    {
        return "Trap_Destination";
    }

    public String instanceAttrsToString()
    {
        // Prints "ipAddr = null" when nothing has been read or set.
        return "ipAddr = " + ipAddr;
    }
}
