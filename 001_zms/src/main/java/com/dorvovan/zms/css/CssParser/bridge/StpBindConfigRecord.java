/*
 * Parses a binding between a line group and an instance, reading its head through LongHeadRecord
 * and its two numeric values through readInstanceAttrs. The values are public fields with matching
 * getters and setters, and instanceAttrsToString joins them into one line for display.
 */
package com.dorvovan.zms.css.CssParser.bridge;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.LongHeadRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class StpBindConfigRecord extends LongHeadRecord
{
    public int lineGroupId;
    public int instanceId;
    
	public StpBindConfigRecord() { }
	
	public StpBindConfigRecord(LineNumberReader reader)
	{
	    super(reader);
	}
	
	public Record create(LineNumberReader reader)
	{
		return new StpBindConfigRecord(reader);
	}
	
	public void execute(RecordAction action) throws CSSException
	{
		action.execute(this);
	}
	
	protected void readInstanceAttrs() throws SyntaxException, IOException 
	{
		// Discards the block's opening line; after the two values, the closing line is discarded
		// too, so exactly four lines are consumed.
		reader.readLine();
        // No catch surrounds these parses, so a non-numeric line lets NumberFormatException reach
        // the caller instead of a SyntaxException.
        lineGroupId = Integer.parseInt(reader.readLine().trim());
        instanceId = Integer.parseInt(reader.readLine().trim());
			
		reader.readLine();
	}

	/**
     * @param lineGroupId The lineGroupId to set.
     */
    public void setLineGroupId(int lineGroupId) {
        this.lineGroupId = lineGroupId;
    }

    /**
     * @param instanceId The instanceId to set.
     */
    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }
    
    /**
     * @return Returns the lineGroupId.
     */
    public int getLineGroupId() {
        return lineGroupId;
    }

    /**
     * @return Returns the instanceId.
     */
    public int getInstanceId() {
        return instanceId;
    }

	public String getRecordName()
	{
		return "StpBindConfigRecord";
	} 

	public String getProfileName()
	{
	    return "Stp_Bind";
	}
	
	public String instanceAttrsToString()
	{
		// Yields a single line, e.g. lineGroupId 3 and instanceId 5 give "lineGroupId =
		// 3,instanceId=5".
		StringBuffer stBuf = new StringBuffer();
        stBuf.append("lineGroupId = ").append(lineGroupId)
             .append(",instanceId=")
             .append(instanceId);
		return stBuf.toString();
	}
}
