/*
 * Holds one static bridge entry parsed from a line-oriented text block. ShortHeadRecord handles
 * the head section, and readInstanceAttrs fills the five public fields from consecutive lines,
 * with the last value optional. execute passes the record to a RecordAction overload, and
 * instanceAttrsToString renders the fields one per line.
 */
package com.dorvovan.zms.css.CssParser.bridge;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;
import com.dorvovan.zms.css.CssParser.common.ShortHeadRecord;

import java.io.IOException;
import java.io.LineNumberReader;

public final class StaticBridgeRecord extends ShortHeadRecord
{
    public int ifIndex;
    public int addrType;
    public int vlanId;
    public String macAddr;
    /**
     * Remains 0 when the instance block ends right after macAddr, because readInstanceAttrs
     * assigns it only when an extra line is present.
     */
    public int stagId;
    
    public StaticBridgeRecord() { }
    public StaticBridgeRecord(LineNumberReader reader) {
        super(reader);
    }
    public Record create(LineNumberReader reader) {
        return new StaticBridgeRecord(reader);
    }
    public void execute(RecordAction action) throws CSSException {
        action.execute(this);
    }

    public String getRecordName() {
        return "StaticBridgeRecord";
    } 

    public String getProfileName() {
        return "Static_Bridge";
    }
    
    protected void readInstanceAttrs() throws SyntaxException, IOException 
    {
        try
        {
            // Skips the line that opens the instance block; the values that follow come in a fixed
            // order with no labels.
            reader.readLine(); 
            ifIndex = Integer.parseInt(reader.readLine().trim());
            addrType = Integer.parseInt(reader.readLine().trim());
            vlanId = Integer.parseInt(reader.readLine().trim());
            // The MAC address is kept as trimmed text with no format check.
            macAddr = reader.readLine().trim();
            String line = reader.readLine().trim();
            // The line after the MAC is either the block terminator, which ends the read here, or
            // a stagId, after which one more line, the terminator, is consumed.
            if(!line.equals("#EndInstance"))
            {
                stagId=Integer.parseInt(line);
                reader.readLine();
            }
        } 
        catch(NumberFormatException exp) 
        {
            throw createSyntaxException(
                getProfileName() + "Instance Attributes");
        }
    } 

    public String instanceAttrsToString() {
        StringBuffer stBuf = new StringBuffer();
        stBuf.append("ifIndex = ").append(ifIndex).append("\n")
             .append("addrType = ").append(addrType).append("\n")
             .append("vlanId = ").append(vlanId).append("\n")
             .append("macAddr = ").append(macAddr).append("\n")
             .append("stagId = ").append(stagId).append("\n");
        return stBuf.toString();
    }

}
