/*
 * Reads one record of the Atm_Vcl_To_Multicast_Map_Profile and hands it to a RecordAction. The
 * head holds a label, an action and a timestamp. The instance section has three lines, and only
 * the middle line is kept, as index. getLogicalIfIndex reads a separate value from the inherited
 * attrs lookup, not from the instance section.
 */
package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class MulticastMapRecord extends Record {
    /**
     * Instance key from the middle line of the instance section; 0 until parsed or set.
     */
    private int index;

    public MulticastMapRecord(){}
    public MulticastMapRecord( LineNumberReader reader ){ super(reader); }

    public Record create( LineNumberReader reader )
    {
        return new MulticastMapRecord(reader);
    }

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
            // Trimmed, so a timestamp line such as " 1700 " still parses.
            timeStamp = Long.parseLong(reader.readLine().trim());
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
            // A non-numeric value line makes parseInt throw, and that is reported as a
            // SyntaxException naming the instance section.
            index = Integer.parseInt(reader.readLine().trim());            
            reader.readLine();
        }
        catch (NumberFormatException exp)
        {
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    public String getRecordName() { return "MulticastMapRecord"; }
    public String getProfileName() { return "Atm_Vcl_To_Multicast_Map_Profile"; }

    public String instanceAttrsToString(){ return "index = " + index; }

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getLogicalIfIndex() {
    	// The value stored under atmVclToMulticastMapIfIndex is cast to String and parsed. If the
    	// key is absent, parseInt receives null and throws NumberFormatException, which this
    	// method does not catch. A value such as "1105" returns 1105.
    	String value = (String)attrs.get("atmVclToMulticastMapIfIndex");
    	return Integer.parseInt(value);
    } 
}
