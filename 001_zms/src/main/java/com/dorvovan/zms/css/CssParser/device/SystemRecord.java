/*
 * Parses a record that is identified by its head alone, an action and a timestamp, while its
 * instance section is skipped rather than stored. After parsing, removeIpAttr can drop a
 * placeholder IP address from the inherited attribute map.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class SystemRecord extends Record
{

    /**
     * all attributes are specify in the profile
     */

    public SystemRecord()
    {}

    public SystemRecord(LineNumberReader reader)
    {
        super(reader);
    }

    public Record create(LineNumberReader reader)
    {
        return new SystemRecord(reader);
    }

    public void execute(RecordAction action) throws CSSException
    {
        action.execute(this);
    }

    /**
     * Reads the head as three lines: the first is discarded, the second is trimmed and turned into
     * the action by parseAction, and the third is parsed as the timestamp without trimming, so "
     * 123" fails.
     */
    public void readHead() throws SyntaxException, IOException
    {
        try
        {
            reader.readLine();
            action = parseAction(reader.readLine().trim());
            timeStamp = Long.parseLong(reader.readLine());
        }
        catch (NumberFormatException exp)
        {
            // A missing timestamp line also lands here, since Long.parseLong throws
            // NumberFormatException for null as well as for non-digits.
            throw createSyntaxException(getProfileName() + "Head Section");
        }
    }

    protected void readInstanceAttrs() throws SyntaxException, IOException
    {
        skipInstanceAttrs();
    }

    public String getRecordName()
    {
        return "SystemRecord";
    }

    public String getProfileName()
    {
        return "System_Profile";
    }

    public String instanceAttrsToString()
    {
        // Empty because no instance values are kept.
        return "";
    }
    
    public void removeIpAttr()
    {
        String deviceIp = (String)attrs.get("dorvovanSystemConfigurationIpAddress");
        if(deviceIp != null && deviceIp.trim().equals("0.0.0.0")) {
            attrs.remove("dorvovanSystemConfigurationIpAddress");
        }
    }
}
