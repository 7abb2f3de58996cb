/*
 * Reads one record of the Ntp_Client_Config_Profile and hands it to a RecordAction. The head is
 * read the same way as in the other device records. The instance section is passed over with
 * skipInstanceAttrs, so the record carries no instance key. For that reason instanceAttrsToString
 * returns an empty string.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class NtpRecord extends Record
{
    public NtpRecord() {}

    public NtpRecord(LineNumberReader reader )
    {
        super(reader);
    }

    /**
     * Makes a new record bound to the given reader.
     */
    public Record create(LineNumberReader reader)
    {
        return new NtpRecord(reader);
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
            // Not trimmed, so the timestamp line must hold only digits (with an optional sign);
            // anything else becomes a SyntaxException.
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
        // The instance section is consumed without being parsed, so no field here depends on its
        // contents.
        skipInstanceAttrs();
    }
    
    public String getRecordName() { return "NtpRecord"; }
    public String getProfileName() { return "Ntp_Client_Config_Profile"; }

    /**
     * Empty because the record has no instance key to print.
     */
    public String instanceAttrsToString(){ return ""; }
}
