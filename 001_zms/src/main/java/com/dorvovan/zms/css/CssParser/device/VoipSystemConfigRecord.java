/*
 * Parses a record whose head holds an action and a timestamp and whose instance section is handed
 * to the inherited skip logic, so no instance values are stored. create yields a reader-bound
 * instance and execute passes it to a RecordAction.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class VoipSystemConfigRecord extends Record
{

    /**
     * ignore all the attributes
     */

    public VoipSystemConfigRecord()
    {}

    public VoipSystemConfigRecord(LineNumberReader reader)
    {
        super(reader);
    }

    public Record create(LineNumberReader reader)
    {
        return new VoipSystemConfigRecord(reader);
    }

    public void execute(RecordAction action) throws CSSException
    {
        action.execute(this);
    }

    public void readHead() throws SyntaxException, IOException
    {
        try
        {
            // Three head lines: one discarded, one trimmed into the action, one parsed as the
            // timestamp without trimming.
            reader.readLine();
            action = parseAction(reader.readLine().trim());
            timeStamp = Long.parseLong(reader.readLine());
        }
        catch (NumberFormatException exp)
        {
            // Non-digits, surrounding spaces, or a missing timestamp line all become a
            // SyntaxException for the head section.
            throw createSyntaxException(getProfileName() + "Head Section");
        }
    }

    protected void readInstanceAttrs() throws SyntaxException, IOException
    {
        // Delegates to the inherited skipInstanceAttrs and keeps nothing.
        skipInstanceAttrs();
    }

    public String getRecordName()
    {
        return "VoipSystemConfigRecord";
    }

    public String getProfileName()
    {
        return "Voip_System_Profile";
    }

    public String instanceAttrsToString()
    {
        // Empty because no instance values are held.
        return "";
    }
}
