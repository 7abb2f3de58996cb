/*
 * Represents an external relay on a card, identified by shelf, slot and relay number. It overrides
 * both parsing steps of Record: readHead takes the action and time stamp from a three-line head,
 * and readInstanceAttrs reads the three numbers from a five-line instance block. A non-numeric
 * value is reported as a SyntaxException naming the section. The fields are protected and reached
 * through final getters and setters.
 */
package com.dorvovan.zms.css.CssParser.card;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class CardExternalRelayRecord extends Record 
{
	protected int shelf = 0;
	protected int slot = 0;
	protected int relayId;	
	
	public CardExternalRelayRecord()
	{
	}
	
	public CardExternalRelayRecord(LineNumberReader reader)
	{
	    super(reader);
	}
	
	public Record create(LineNumberReader reader)
	{
		return new CardExternalRelayRecord(reader);
	}
	
	public void execute(RecordAction action) throws CSSException
	{
		action.execute(this);
	}
		
    protected void readHead() throws SyntaxException, IOException
    {
        try
        {
            // The first head line is read and its trimmed value discarded; shelf and slot come
            // from the instance block instead.
            reader.readLine().trim();
            action = parseAction(reader.readLine().trim());
            // The third head line is the time stamp. It is not trimmed, so surrounding spaces make
            // it fail.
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
     * @return Returns the relayId.
     */
    public final int getRelayId() {
        return relayId;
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
     * @param relayId The relayId to set.
     */
    public final void setRelayId(int relayId) {
        this.relayId = relayId;
    }

	protected void readInstanceAttrs() throws SyntaxException, IOException 
    {
        try
        {
            // Skips the opening line, reads shelf, slot and relayId in that order, then skips the
            // closing line; at end of stream readLine returns null and trim throws
            // NullPointerException, which this catch does not handle.
            reader.readLine();
            shelf = Integer.parseInt(reader.readLine().trim());
            slot = Integer.parseInt(reader.readLine().trim());
            relayId = Integer.parseInt(reader.readLine().trim());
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
	    return "Num2Str_Profile";
	}
	
	public String instanceAttrsToString()
	{
		StringBuffer stBuf = new StringBuffer();
		// Produces one line such as "shelf = 1, slot = 3, reLayId = 2".
		stBuf.append("shelf = ").append(shelf);
		stBuf.append(", slot = ").append(slot);
		stBuf.append(", reLayId = ").append(relayId);
		return stBuf.toString();
	}
}
