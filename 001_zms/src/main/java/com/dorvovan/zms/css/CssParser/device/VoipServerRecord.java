/*
 * Parses a record whose instance section holds two integers, an application index and a server
 * index, after a head holding an action and a timestamp. Both indexes are read together by
 * readInstanceAttrs and printed as a pair; only applIndex has a setter.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class VoipServerRecord extends Record
{
	//firstIndex
	protected int applIndex;
    //secondIndex
	protected int serverIndex;

    public VoipServerRecord()
    {}

    public VoipServerRecord(LineNumberReader reader)
    {
        super(reader);
    }

    public Record create(LineNumberReader reader)
    {
        return new VoipServerRecord(reader);
    }

    public void execute(RecordAction action) throws CSSException
    {
        action.execute(this);
    }

    public void readHead() throws SyntaxException, IOException
    {
        try
        {
            // Head layout: a discarded line, the trimmed action, then the untrimmed timestamp.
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
    	try
    	{	reader.readLine();
    		// Four lines in all: discard, applIndex, serverIndex, discard; e.g. "-", "2", "5", "-"
    		// give 2 and 5.
    		applIndex = Integer.parseInt(reader.readLine().trim());
    		serverIndex = Integer.parseInt(reader.readLine().trim());
            reader.readLine();
        }
        catch (NumberFormatException exp)
        {
            // If only the second value is bad, applIndex has already been assigned before this
            // exception is thrown.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }
    

    public int getApplIndex()
	{
		return applIndex;
	}

	public int getServerIndex()
	{
		return serverIndex;
	}

    /**
     * Writes applIndex, the same field getApplIndex returns.
     */
    public void setTrafficDescrIndex(int descIndex)
    {
    	applIndex = descIndex;
    }

    public String getRecordName()
    {
        return "VoipServerRecord";
    }

    public String getProfileName()
    {
        return "Voip_Server_Entry";
    }

    public String instanceAttrsToString()
    {
        // Joins both indexes with a slash; applIndex 2 and serverIndex 5 give "trafficDescIndex =
        // 2/5".
        return "trafficDescIndex = " + applIndex +
        	   "/" + serverIndex;
    }
}
