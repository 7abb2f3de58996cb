/*
 * Parses a record identified only by an action and a timestamp in its head, with its instance
 * section passed to the inherited skip logic and no values stored. execute dispatches the record
 * to a RecordAction.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class VoiceSystemRecord extends Record
{

    public VoiceSystemRecord()
    {}

    public VoiceSystemRecord(LineNumberReader reader)
    {
        super(reader);
    }

    public Record create(LineNumberReader reader)
    {
        return new VoiceSystemRecord(reader);
    }

    public void execute(RecordAction action) throws CSSException
    {
        action.execute(this);
    }

    public void readHead() throws SyntaxException, IOException
    {
        try
        {
            // The head is three lines: a discarded one, the trimmed action, and the timestamp,
            // which must be digits with no surrounding spaces.
            reader.readLine();
            action = parseAction(reader.readLine().trim());
            timeStamp = Long.parseLong(reader.readLine());
        }
        catch (NumberFormatException exp)
        {
            // A missing or non-numeric timestamp line both reach this branch.
            throw createSyntaxException(getProfileName() + "Head Section");
        }
    }

    protected void readInstanceAttrs() throws SyntaxException, IOException
    {
        // Relies on the inherited skipInstanceAttrs; nothing here is assigned.
        skipInstanceAttrs();
    }

    public String getRecordName()
    {
        return "VoiceSystemRecord";
    }

    public String getProfileName()
    {
        return "Voice_System_Profile";
    }

    public String instanceAttrsToString()
    {
        // Empty since no instance values exist.
        return "";
    }
}
