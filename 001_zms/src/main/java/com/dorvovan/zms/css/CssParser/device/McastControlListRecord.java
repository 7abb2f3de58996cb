/*
 * Reads one record of the MCast_Control_List_Entry profile and hands it to a RecordAction through
 * execute. readHead reads the label, action and timestamp lines of the head. readInstanceAttrs
 * reads four lines: a skipped first line, two integer value lines in fixed order, and a skipped
 * last line. The two parsed integers form the record's key, which instanceAttrsToString prints on
 * a single line.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class McastControlListRecord extends Record
{
    /**
     * First integer of the instance section; 0 until it is parsed or set.
     */
    protected int controlId;
    /**
     * Second integer of the instance section, read right after controlId.
     */
    protected int precedence;

    public McastControlListRecord(){}

    public McastControlListRecord( LineNumberReader reader )
    {
        super(reader);
    }

    /**
     * Makes a new record on the given reader, so each parsed entry gets its own object.
     */
    public Record create(LineNumberReader reader)
    {
        return new McastControlListRecord(reader);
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
            // Trimmed before parsing, so surrounding blanks around the timestamp are accepted
            // here.
            timeStamp = Long.parseLong(reader.readLine().trim());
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
            // Position decides meaning: the first value line is always controlId and the next is
            // precedence. Input lines "3" then "10" give controlId 3 and precedence 10, and
            // swapping the lines swaps the values.
            controlId = Integer.parseInt(reader.readLine().trim());
            precedence = Integer.parseInt(reader.readLine().trim());
            // Consumes the closing line so the reader is left just past the instance section.
            reader.readLine();
        }
        catch (NumberFormatException exp)
        {
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    public int getControlId()
    {
        return controlId;
    }

    public int getPrecedence()
    {
        return precedence;
    }

    public void setControlId(int ctlId)
    {
        controlId = ctlId;
    }

    public void setPrecedence(int preced)
    {
        precedence = preced;
    }

    public String getRecordName()
    {
        return "McastControlListRecord";
    }

    public String getProfileName()
    {
        return "MCast_Control_List_Entry";
    }

    public String instanceAttrsToString()
    {
        // For controlId 3 and precedence 10 the result is "controlId=3 precedence=10".
        StringBuffer stBuf = new StringBuffer(200);
        stBuf.append("controlId=").append(controlId);
        stBuf.append(" precedence=").append(precedence);
        return stBuf.toString();
    }
}
