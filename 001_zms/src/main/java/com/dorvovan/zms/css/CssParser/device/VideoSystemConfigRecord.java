/*
 * Reads and holds a record whose head carries an action and a timestamp and whose instance section
 * carries one integer index. The head and instance parts are read by separate overrides from the
 * same reader, and execute passes the finished record to a RecordAction. The index stays available
 * through getIndex and setIndex.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class VideoSystemConfigRecord extends Record
{
    /**
     * 0 until readInstanceAttrs or setIndex assigns it.
     */
    private int index;

    public VideoSystemConfigRecord()
    {}

    public VideoSystemConfigRecord(LineNumberReader reader)
    {
        super(reader);
    }

    public Record create(LineNumberReader reader)
    {
        return new VideoSystemConfigRecord(reader);
    }

    public void execute(RecordAction action) throws CSSException
    {
        action.execute(this);
    }

    public void readHead() throws SyntaxException, IOException
    {
        try
        {
            // Skips the first head line, then trims the second and converts it to the action
            // through parseAction.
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
            // Consumes three lines and parses only the middle one; e.g. "-", " 12 ", "-" give
            // index 12.
            reader.readLine();
            index = Integer.parseInt(reader.readLine().trim());
            reader.readLine();
        }
        catch (NumberFormatException exp)
        {
            // Bad input such as "1.5" or a value above 2147483647 ends here as a SyntaxException;
            // a null line from end of stream fails earlier in trim.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    public String getRecordName()
    {
        return "VideoSystemConfigRecord";
    }

    public String getProfileName()
    {
        return "Video_System_Profile";
    }

    public String instanceAttrsToString()
    {
        // Gives text such as "index = 12".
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
