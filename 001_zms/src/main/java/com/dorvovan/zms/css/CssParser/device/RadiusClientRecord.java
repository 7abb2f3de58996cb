/*
 * Reads one record of the Radius_Client_Entry profile and hands it to a RecordAction. readHead
 * reads the head lines: label, action and timestamp. readInstanceAttrs reads four lines: a skipped
 * opener, index, id and a skipped closer. instanceAttrsToString prints both keys on separate
 * lines.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class RadiusClientRecord extends Record
{

    /**
     * First integer of the instance section; 0 until parsed or set.
     */
    private int index = 0;
    /**
     * Second integer of the instance section, read right after index.
     */
    private int id = 0;

    public RadiusClientRecord() {}

    public RadiusClientRecord(LineNumberReader reader)
    {
        super(reader);
    }

    public Record create(LineNumberReader reader)
    {
        return new RadiusClientRecord(reader);
    }

    public void execute( RecordAction action)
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
            // Parsed untrimmed, so padding around the timestamp is reported as a SyntaxException.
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
        // Order is fixed: the first value line is index and the next is id, so lines "2" then "9"
        // give index 2 and id 9. Neither parse is caught, so a non-numeric line escapes as a
        // NumberFormatException.
        index = Integer.parseInt(reader.readLine().trim());
        id = Integer.parseInt(reader.readLine().trim());
        reader.readLine();
    }

    public void setIndex(int index) { this.index = index; }
    public int getIndex() { return index; }

    public void setId(int id) { this.id = id; }
    public int getId() { return id; }

    public String getRecordName() { return "RadiusClientRecord"; }
    public String getProfileName() { return "Radius_Client_Entry"; }

    public String instanceAttrsToString()
    {
        // For index 2 and id 9 this builds "index = 2\nid = 9\n", which ends with a newline.
        StringBuffer stBuf = new StringBuffer();

        stBuf.append("index = ").append(index).append("\n");
        stBuf.append("id = ").append(id).append("\n");

        return stBuf.toString();
    }
}
