/*
 * Parses a record made of a head holding an action and a timestamp and an instance section holding
 * one integer index. create gives a reader-bound instance, readHead fills action and timeStamp,
 * readInstanceAttrs fills index, and execute hands the record to a RecordAction. index can also be
 * read or replaced through its accessors.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class VideoMulticastSourceRecord extends Record
{
    /**
     * Defaults to 0 until parsed or set.
     */
    private int index;

    public VideoMulticastSourceRecord()
    {
        super();
    }

    public VideoMulticastSourceRecord(LineNumberReader reader)
    {
        super(reader);
    }

    public Record create(LineNumberReader reader)
    {
        return new VideoMulticastSourceRecord(reader);
    }

    public void execute(RecordAction action) throws CSSException
    {
        action.execute(this);
    }

    public void readHead() throws SyntaxException, IOException
    {
        try
        {
            // The first head line is discarded; the second, trimmed, is turned into the action by
            // parseAction.
            reader.readLine();
            action = parseAction(reader.readLine().trim());
            // The timestamp is trimmed and parsed as a long. Non-digits or values outside the long
            // range raise a syntax error naming the head section.
            timeStamp = Long.parseLong(reader.readLine().trim());
        }
        catch (NumberFormatException exp)
        {
            throw createSyntaxException(getProfileName() + "Head Section");
        }

    }

    protected void readInstanceAttrs() throws SyntaxException, IOException
    {
        try
        {
            // Reads three lines and keeps only the middle one; e.g. lines "x", " 3", "y" set index
            // to 3.
            reader.readLine();
            index = Integer.parseInt(reader.readLine().trim());
            reader.readLine();
        }
        catch (NumberFormatException exp)
        {
            // A middle line such as "abc", or one beyond int range, becomes a SyntaxException
            // labelled with the profile name followed directly by "Instance Attributes"; a missing
            // line instead fails in trim with NullPointerException.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    public String getRecordName()
    {
        return "VideoMulticastSourceRecord";
    }

    public String getProfileName()
    {
        return "Video_Multicast_Source";
    }

    public String instanceAttrsToString()
    {
        // Produces text such as "index = 3".
        return "index = " + index;
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }
}
