/*
 * Reads the head of one ZhoneS100Env record into the inherited action and timestamp fields and
 * skips its instance section. execute passes the record to a RecordAction, and create makes a new
 * record on a given reader.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Record for the DorvovanS100Env profile. It has no instance key and skips its instance section.
 */
public class S100EnvRecord extends Record
{
    public S100EnvRecord() {}

    public S100EnvRecord(LineNumberReader reader )
    {
        super(reader);
    }

    public Record create(LineNumberReader reader)
    {
        return new S100EnvRecord(reader);
    }


    public void execute(RecordAction action)
        throws CSSException
    {
        action.execute(this);
    }

    
    public void readHead() 
        throws SyntaxException, IOException
    {
        try
        {
            reader.readLine();   // read the field name
            action = parseAction(reader.readLine().trim());
            // The action line is trimmed but this line is not, so a padded timestamp fails and
            // becomes a SyntaxException.
            timeStamp = Long.parseLong(reader.readLine());
        }
        catch (NumberFormatException exp)
        {
            throw createSyntaxException( getProfileName() + "Head Section");
        }
    }

    protected void readInstanceAttrs() 
        throws SyntaxException, IOException
    {
        // Moves the reader past the instance section without keeping any value from it.
        skipInstanceAttrs();
    }
    
    public String getRecordName() { return "S100EnvRecord"; }
    public String getProfileName() { return "ZhoneS100Env"; }

    /**
     * Empty because the record keeps no instance attributes.
     */
    public String instanceAttrsToString(){ return ""; }
}
