/*
 * Reads one record of the Malicious_Caller_Profile from a line-oriented reader and passes it to a
 * RecordAction. create makes a new instance tied to a given reader. readHead reads a three-line
 * head: a skipped label, the action and the timestamp. readInstanceAttrs reads a three-line
 * instance section and keeps only its middle line, as the integer id. execute calls back into the
 * action with this concrete type, so the action's overload for this record runs.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class MaliciousCallerRecord extends Record
{   
    /**
     * Instance key taken from the instance section; it stays 0 until readInstanceAttrs or setId
     * assigns it.
     */
    protected int id;



    public MaliciousCallerRecord(){}

    public MaliciousCallerRecord( LineNumberReader reader )
    {
        super(reader);
    }

    /**
     * Returns a new record bound to the given reader and leaves this one untouched, so an instance
     * made with the no-argument constructor can produce reader-bound records.
     */
    public Record create( LineNumberReader reader )
    {
        return new MaliciousCallerRecord(reader);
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
            // This line is not trimmed, unlike the action line, so a padded value such as " 12"
            // fails to parse and is reported as a SyntaxException.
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
            // The value line is trimmed, so "  42 " yields id 42; a non-numeric line becomes a
            // SyntaxException that names the instance section.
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


    public String getRecordName() { return "MaliciousCallerRecord"; }
    public String getProfileName() { return "Malicious_Caller_Profile"; }

    public String instanceAttrsToString()
    {
        return "id = " + id;
    }
}
