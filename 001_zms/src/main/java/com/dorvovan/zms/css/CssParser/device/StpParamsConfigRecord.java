/*
 * Reads one record of the Stp_Params profile and hands it to a RecordAction. readHead reads the
 * label, action and timestamp lines into inherited fields. readInstanceAttrs reads three lines and
 * keeps the middle one as a trimmed string, not a number. instanceAttrsToString prints that
 * string.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class StpParamsConfigRecord extends Record
{

    /**
     * Kept as text; it is null until readInstanceAttrs or the setter assigns it.
     */
    private String bridgePriority = null;

    public StpParamsConfigRecord() {}
    public StpParamsConfigRecord(LineNumberReader reader) {super(reader);}
    
    
    public Record create(LineNumberReader reader) { return new StpParamsConfigRecord(reader);}
    public void execute( RecordAction action ) throws CSSException { action.execute(this);}
    
    
    public void readHead() 
        throws SyntaxException, IOException
    {
        try
        {
            reader.readLine();   // read the field name
            action = parseAction(reader.readLine().trim());
            // Not trimmed, so blanks around the timestamp make it fail to parse, and that is
            // reported as a SyntaxException.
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
        reader.readLine();
        // No numeric parse is done, so any text is accepted: " 32768 " is stored as "32768".
        bridgePriority = reader.readLine().trim();
        reader.readLine();
    }

    public void setBridgePriority( String bridgePriority ) { this.bridgePriority = bridgePriority; }
    public String getBridgePriority() { return bridgePriority; }

    public String getRecordName() { return "StpParamsConfigRecord"; }
    public String getProfileName() { return "Stp_Params"; }

    /**
     * Before any read or set, this prints "bridgePriority = null".
     */
    public String instanceAttrsToString(){ return "bridgePriority = " + bridgePriority; }
}
