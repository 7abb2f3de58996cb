/*
 * Reads one record of the Sip_Expires_Timer_Cfg profile and hands it to a RecordAction. readHead
 * reads the label, action and timestamp lines. readInstanceAttrs reads three lines and keeps the
 * middle one as applIndex. instanceAttrsToString prints applIndex, and execute calls back into the
 * action with this type.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class SipExpiresTimerRecord extends Record
{
    /**
     * Instance key from the middle line of the instance section; 0 until parsed or set.
     */
    protected int applIndex;



    public SipExpiresTimerRecord(){}

    public SipExpiresTimerRecord( LineNumberReader reader )
    {
        super(reader);
    }

    public Record create( LineNumberReader reader )
    {
        // Makes a new record on the given reader, so each parsed entry gets its own object.
        return new SipExpiresTimerRecord(reader);
    }

    public void execute( RecordAction action )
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
            // Untrimmed, so a padded timestamp fails and is reported as a SyntaxException naming
            // the head section.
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
        try
        {
            reader.readLine();
            // The trimmed value line " 3 " gives applIndex 3; non-numeric text becomes a
            // SyntaxException for the instance section.
            applIndex = Integer.parseInt(reader.readLine().trim());
            reader.readLine();
        }
        catch (NumberFormatException exp)
        {
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    public int getApplIndex() { return applIndex; }
    public void setApplIndex( int index ) { applIndex = index; }


    public String getRecordName() { return "SipExpiresTimerRecord"; }
    public String getProfileName() { return "Sip_Expires_Timer_Cfg"; }

    /**
     * For applIndex 3 this yields "applIndex = 3".
     */
    public String instanceAttrsToString()
    {
        return "applIndex = " + applIndex;
    }
}
