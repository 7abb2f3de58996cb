/*
 * Parses a record identified only by its head, an action and a timestamp, and stores no instance
 * values. A reader-bound instance comes from create, and execute hands it to a RecordAction.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class VASPConfigRecord extends Record
{

    /**
     * all attributes are specify in the profile
     */

    public VASPConfigRecord()
    {}

    public VASPConfigRecord(LineNumberReader reader)
    {
        super(reader);
    }

    public Record create(LineNumberReader reader)
    {
        return new VASPConfigRecord(reader);
    }

    public void execute(RecordAction action) throws CSSException
    {
        action.execute(this);
    }

    public void readHead() throws SyntaxException, IOException
    {
        try
        {
            // Three lines in order: one discarded, the action, then the timestamp; a timestamp
            // such as "17 " fails because it is not trimmed.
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
        // Delegates to the inherited skipInstanceAttrs; no field of this class receives a value.
        skipInstanceAttrs();
    }

    public String getRecordName()
    {
        return "VASPConfigRecord";
    }

    public String getProfileName()
    {
        return "Voice_DSP_Default_Profile";
    }

    public String instanceAttrsToString()
    {
        // Empty, matching the absence of stored instance values.
        return "";
    }
}
