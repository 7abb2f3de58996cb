/*
 * Parses a card entry located by shelf and slot, and exposes selected card attributes as integers.
 * readHead takes shelf and slot from the first head line, then the action and time stamp;
 * readInstanceAttrs reads shelf and slot again from the instance block, so the later values win.
 * The three OID constants are keys into the inherited attrs collection, and the getters at the end
 * parse those string values on each call.
 */
package com.dorvovan.zms.css.CssParser.card;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.StringTokenizer;

public class CardRecord extends Record 
{
    /**
     * Key names used to look up string-valued card attributes in attrs; each is read back by one
     * of the getters at the end.
     */
    public static final String CARD_TYPE_OID = "cardDorvovanType";
    public static final String CARD_LINE_TYPE_OID = "dorvovanSysCardLineType";
    public static final String CG_ID_OID = "dorvovanSysCardRedundancyGroupId";

	protected int shelf = 0;
	protected int slot = 0;
	
	public CardRecord()
	{
	}
	
	public CardRecord(LineNumberReader reader)
	{
	    super(reader);
	}
	
	public Record create(LineNumberReader reader)
	{
		return new CardRecord(reader);
	}
	
	public void execute(RecordAction action) throws CSSException
	{
		action.execute(this);
	}
		
    protected void readHead() throws SyntaxException, IOException
    {
        try
        {
            // The first head line holds space-separated numbers, e.g. "1 4" gives shelf 1 and slot
            // 4; extra tokens are ignored, and a missing token throws NoSuchElementException,
            // which the catch below does not handle.
            StringTokenizer tokens = 
                      new StringTokenizer(reader.readLine().trim());
            shelf = Integer.parseInt(tokens.nextToken());
            slot = Integer.parseInt(tokens.nextToken());
            
            action = parseAction(reader.readLine().trim());
            // The time stamp line is not trimmed.
            timeStamp = Long.parseLong(reader.readLine());
        }
       catch(NumberFormatException exp)
       {
           throw createSyntaxException(getProfileName() + ": Instance Attrs");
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
    
	protected void readInstanceAttrs() throws SyntaxException, IOException 
    {
        try
        {
            reader.readLine();
            // Overwrites the shelf and slot taken from the head with the instance block values.
            shelf = Integer.parseInt(reader.readLine().trim());
            slot = Integer.parseInt(reader.readLine().trim());
            reader.readLine();    
        } 
        catch(NumberFormatException exp) 
        {
            throw createSyntaxException(getProfileName() + ": Instance Attrs");
        }
	} 

	public String getRecordName()
	{
		return "CardRecord";
	} 

	public String getProfileName()
	{
	    return "Card_Profile";
	}
	
	public String instanceAttrsToString()
	{
		StringBuffer stBuf = new StringBuffer();
		stBuf.append("shelf = ").append(shelf);
		stBuf.append(", slot = ").append(slot);
		return stBuf.toString();
	}
    
	public int getCardDorvovanType()
	{
		// Parses on every call; if no entry exists and get yields null, Integer.parseInt throws
		// NumberFormatException.
		return Integer.parseInt((String)attrs.get(CARD_TYPE_OID));
	}

	public int getCardLineType()
	{
		return Integer.parseInt((String)attrs.get(CARD_LINE_TYPE_OID));
	}
    
	public int getCgId()
	{
		return Integer.parseInt((String)attrs.get(CG_ID_OID));
	}
}
