/*
 * Reads one record of the Mtac_Test profile and hands it to a RecordAction. readHead reads three
 * head lines (label, action, timestamp). readInstanceAttrs reads three instance lines and keeps
 * the middle one as the integer index. instanceAttrsToString prints that index. create makes a new
 * instance on a given reader.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class MtacRecord extends Record
{
    /**
     * Instance key; starts at 0 and changes only through readInstanceAttrs or setIndex.
     */
    private int index = 0;

    public MtacRecord(){}

    public MtacRecord( LineNumberReader reader )
    {
        super(reader);
    }

    public Record create( LineNumberReader reader )
    {
        return new MtacRecord(reader);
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
            // Unlike the action line, the timestamp line is parsed as read, so any surrounding
            // blank makes parseLong throw, and that is reported as a SyntaxException.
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
            // Input lines "x", " 5 ", "y" give index 5; the first and last lines are read only to
            // advance the reader.
            index = Integer.parseInt(reader.readLine().trim());
            reader.readLine();
        }
        catch (NumberFormatException exp)
        {
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    public void setIndex(int index) { this.index = index; }
    public int getIndex() { return index; }

    public String getRecordName() { return "MtacRecord"; }
    public String getProfileName() { return "Mtac_Test"; }

    /**
     * For index 5 this yields "index = 5".
     */
    public String instanceAttrsToString()
    {
        return "index = " + index;
    }
}
