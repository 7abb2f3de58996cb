/*
 * Reads one physical port description record from a line reader and hands it to a RecordAction.
 * readHead, placed last in the class, reads the label, action and timestamp lines.
 * readInstanceAttrs reads three lines and keeps the middle one as the description index.
 * getRecordName and getProfileName give the labels used to identify this record and in syntax
 * error text.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Parser for the physical port description record
 *
 */
public class PhysicalPortDescriptionRecord extends Record
{
    /**
     * Instance key from the instance section; 0 until parsed or set through the setter.
     */
    protected int dorvovanIfXDescriptionIndex;

    public PhysicalPortDescriptionRecord(){}

    public PhysicalPortDescriptionRecord( LineNumberReader reader ){ super(reader);}
    public Record create(LineNumberReader reader){ return new PhysicalPortDescriptionRecord(reader); }
    /**
     * Calls back into the action so the overload for this record type is chosen.
     */
    public void execute(RecordAction action) throws CSSException { action.execute(this);}

    protected void readInstanceAttrs() throws SyntaxException, IOException
    {
        try
        {
            reader.readLine();
            // Trimmed, so " 7 " gives 7; a non-numeric line becomes a SyntaxException for the
            // instance section.
            dorvovanIfXDescriptionIndex = Integer.parseInt(reader.readLine().trim());
            reader.readLine();
        }
        catch (NumberFormatException exp)
        {
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    public int getDorvovanIfXDescriptionIndex(){ return dorvovanIfXDescriptionIndex; }
    public void setDorvovanIfXDescriptionIndex(int descIndex){ dorvovanIfXDescriptionIndex = descIndex; }

    public String getRecordName(){ return "PhysicalPortDecriptionRecord"; }
    public String getProfileName(){ return "Description_Profile"; }
    /**
     * For index 7 this gives "dorvovanIfXDescriptionIndex = 7".
     */
    public String instanceAttrsToString(){ return "dorvovanIfXDescriptionIndex = " + dorvovanIfXDescriptionIndex; }

    public void readHead() throws SyntaxException, IOException
    {
        try
        {
            reader.readLine();   // read the field name
            action = parseAction(reader.readLine().trim());
            // Both the action line and this timestamp line are trimmed before use.
            timeStamp = Long.parseLong(reader.readLine().trim());
        }
        catch (NumberFormatException exp)
        {
            throw createSyntaxException( getProfileName() + "Head Section");
        }
    }
}
