/*
 * Reads one record of the Sip_Dial_Plan_Profile and hands it to a RecordAction. readHead reads
 * three head lines: a label, the action and the timestamp. readInstanceAttrs reads three lines and
 * stores the middle one as the integer id. create makes a new record on a given reader, and
 * instanceAttrsToString prints the id.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class SipDialPlanRecord extends Record
{   
    /**
     * Instance key; 0 until readInstanceAttrs or setId sets it.
     */
    protected int id;



    public SipDialPlanRecord(){}

    public SipDialPlanRecord( LineNumberReader reader )
    {
        super(reader);
    }

    /**
     * Returns a separate record for the given reader, so no parse state is shared with this
     * instance.
     */
    public Record create( LineNumberReader reader )
    {
        return new SipDialPlanRecord(reader);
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
            // Parsed without trimming, so only a bare number is accepted here; any other text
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
        try
        {
            reader.readLine();
            // " 4 " gives id 4; the lines before and after are read only to move the reader
            // through the section.
            id = Integer.parseInt(reader.readLine().trim());
            reader.readLine();
        }
        catch (NumberFormatException exp)
        {
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    public int getId() { return id; }
    public void setId( int id ) { this.id = id; }


    public String getRecordName() { return "SipDialPlanRecord"; }
    public String getProfileName() { return "Sip_Dial_Plan_Profile"; }

    /**
     * For id 4 this yields "id = 4".
     */
    public String instanceAttrsToString()
    {
        return "id = " + id;
    }
}
