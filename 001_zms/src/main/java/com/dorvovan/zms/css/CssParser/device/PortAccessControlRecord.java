/*
 * Reads one record of the Port_Access profile and hands it to a RecordAction. readHead reads the
 * label, action and timestamp lines. readInstanceAttrs reads three lines and keeps the middle one
 * as accessIndex. instanceAttrsToString prints that value under a different label from the field
 * name.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class PortAccessControlRecord extends Record
{
    /**
     * Instance key; 0 until readInstanceAttrs or setAccessIndex sets it.
     */
    private int accessIndex = 0;
    
    public PortAccessControlRecord(){}
    public PortAccessControlRecord( LineNumberReader reader ){ super(reader); }
    public Record create( LineNumberReader reader ){ return new PortAccessControlRecord(reader); }
    public void execute( RecordAction action ) throws CSSException{ action.execute(this);}

    public void readHead() throws SyntaxException, IOException
    {
        try
        {
            reader.readLine();   // read the field name
            action = parseAction(reader.readLine().trim());
            // Not trimmed, so blanks around the timestamp raise NumberFormatException, which is
            // turned into a SyntaxException.
            timeStamp = Long.parseLong(reader.readLine());
        }
        catch (NumberFormatException exp)
        {
            throw createSyntaxException( getProfileName() + "Head Section");
        }
    }
    
    /**
     * This method has no catch, so a non-numeric value line leaves it as a NumberFormatException,
     * not a SyntaxException as in readHead.
     */
    protected void readInstanceAttrs() throws SyntaxException, IOException
    {
        reader.readLine();
        accessIndex = Integer.parseInt(reader.readLine().trim());
        reader.readLine();
    }

    public void setAccessIndex(int accessIndex) { this.accessIndex = accessIndex; }
    public int getAccessIndex() { return accessIndex; }


    public String getRecordName() { return "PortAccessControlRecord"; }
    public String getProfileName() { return "Port_Access"; }
    /**
     * The label printed is portAccessNumber, so accessIndex 5 shows as "portAccessNumber = 5".
     */
    public String instanceAttrsToString(){ return "portAccessNumber = " + accessIndex ;}

}
