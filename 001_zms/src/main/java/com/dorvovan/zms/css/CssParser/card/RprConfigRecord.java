/*
 * Parses an RPR configuration entry addressed by shelf, slot and port, whose instance block
 * carries a single interface index. readHead splits the first head line into those three numbers
 * and then reads the action and time stamp; readInstanceAttrs reads ifIndex between an opening and
 * a closing line. Non-numeric values become a SyntaxException naming the section, and
 * instanceAttrsToString shows all four numbers.
 */
package com.dorvovan.zms.css.CssParser.card;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.StringTokenizer;

public class RprConfigRecord extends Record 
{
	protected int shelf = 0;
	protected int slot = 0;
	/**
	 * Set only from the head line; it has no getter or setter and is read only by
	 * instanceAttrsToString.
	 */
	protected int port = 0;
	protected int ifIndex = 0;	
	
	public RprConfigRecord()
	{
	}
	
	public RprConfigRecord(LineNumberReader reader)
	{
	    super(reader);
	}
	
	public Record create(LineNumberReader reader)
	{
		return new RprConfigRecord(reader);
	}
	
	public void execute(RecordAction action) throws CSSException
	{
		action.execute(this);
	}
		
    protected void readHead() throws SyntaxException, IOException
    {
        try
        {
            // Expects three whitespace-separated numbers, e.g. "1 3 2" gives shelf 1, slot 3, port
            // 2; fewer tokens throw NoSuchElementException, which is not caught here.
            StringTokenizer tokens = new StringTokenizer(reader.readLine().trim());
            shelf = Integer.parseInt(tokens.nextToken());
            slot = Integer.parseInt(tokens.nextToken());
            port = Integer.parseInt(tokens.nextToken());
            action = parseAction(reader.readLine().trim());
            // Unlike the first two lines, the time stamp line is not trimmed, so padding around
            // the number causes a NumberFormatException.
            timeStamp = Long.parseLong(reader.readLine());
        }
       catch(NumberFormatException exp)
       {
           throw createSyntaxException(getProfileName() + ": head section");
       }
    }

    /**
     * @return Returns the shelf.
     */
    public final int getShelf() {
        return shelf;
    }

    /**
     * @return Returns the slot.
     */
    public final int getSlot() {
        return slot;
    }
    /**
     * @return Returns the ifIndex.
     */
    public final int getIfIndex() {
        return ifIndex;
    }

    /**
     * @param shelf The shelf to set.
     */
    public final void setShelf(int shelf) {
        this.shelf = shelf;
    }

    /**
     * @param slot The slot to set.
     */
    public final void setSlot(int slot) {
        this.slot = slot;
    }

    /**
     * @param ifIndex The ifIndex to set.
     */
    public final void setifIndex(int ifIndex) {
        this.ifIndex = ifIndex;
    }
    
	protected void readInstanceAttrs() throws SyntaxException, IOException 
    {
        try
        {
            reader.readLine();
            ifIndex = Integer.parseInt(reader.readLine().trim());
            reader.readLine();    
        } 
        catch(NumberFormatException exp) 
        {
            throw createSyntaxException(getProfileName() + ": Instance Attrs");
        }
	} 

	public String getRecordName()
	{
		return "RprConfigRecord";
	} 

	public String getProfileName()
	{
	    return "Rpr_Profile";
	}
	
	public String instanceAttrsToString()
	{
		StringBuffer stBuf = new StringBuffer();
		// Example output: "shelf = 1, slot = 3, port= 2, ifIndex= 7".
		stBuf.append("shelf = ").append(shelf);
		stBuf.append(", slot = ").append(slot);
		stBuf.append(", port= ").append(port);
		stBuf.append(", ifIndex= ").append(ifIndex);
		return stBuf.toString();
	}
}
