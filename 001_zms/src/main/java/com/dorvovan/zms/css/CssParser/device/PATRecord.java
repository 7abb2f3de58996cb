/*
 * Reads one record of the PAT_Bind profile and hands it to a RecordAction. readHead reads three
 * head lines: label, action and timestamp. readInstanceAttrs reads three instance lines and stores
 * the middle one as index. create makes a new record on the given reader, and execute calls back
 * into the action with this type.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class PATRecord extends Record{
    /**
     * Instance key; starts at 0 and is changed only by readInstanceAttrs or setIndex.
     */
    private int index = 0;

    public PATRecord(){}

    public PATRecord( LineNumberReader reader ){ super(reader); }

    public Record create( LineNumberReader reader ){ return new PATRecord(reader); }

    public void execute( RecordAction action ) throws CSSException
    {
        action.execute(this);
    }
    
    public void readHead() throws SyntaxException, IOException
    {
        try
        {
            reader.readLine();   // read the field name
            action = parseAction(reader.readLine().trim());
            // The timestamp line is not trimmed, so padding around the number is reported as a
            // SyntaxException.
            timeStamp = Long.parseLong(reader.readLine());
        }
        catch (NumberFormatException exp)
        {
            throw createSyntaxException( getProfileName() + "Head Section");
        }
    }

    protected void readInstanceAttrs() throws SyntaxException, IOException
    {
        try
        {
            reader.readLine();
            // Only this trimmed middle line is kept; the lines before and after it are read just
            // to move the reader through the section.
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

    public String getRecordName() { return "PATRecord"; }
    public String getProfileName() { return "PAT_Bind"; }

    /**
     * For index 12 this yields "index = 12".
     */
    public String instanceAttrsToString() { return "index = " + index; }
}
