/*
 * Base for card handles whose attribute names carry a nesting level, so a card inside another card
 * gets separate keys such as Card_Id_2 next to Card_Id_1. Each constructor stores the id and then
 * derives level by counting card-typed handles starting at the inherited parent field.
 * appendAttrList writes type, group and id under level-suffixed names, and extractSelfFromAttrList
 * reads group and id back under the same suffix. A table therefore round-trips only between
 * handles at the same level.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public abstract class CardHandle extends EntityHandle {
	
	/**
	 * Delegates with id 0 and no shelf, so level comes out as 1.
	 */
	protected CardHandle(String type, int groupId) {
		this(type, groupId, 0, (ShelfHandle)null);
	}
	protected CardHandle(String type, int groupId, int id, ShelfHandle parentHandle) {
		super(type, groupId, parentHandle);
		cardId = id;
		// Runs after super, so the parent it counts is the one the superclass constructor just
		// stored; a null or non-card parent gives level 1.
		setLevel(parent);
	}
	protected CardHandle(String type, int groupId, int id, PseudoDeviceHandle parentHandle) {
		super(type, groupId, parentHandle);
		cardId = id;
		setLevel(parent);
	}
	protected CardHandle(CardHandle handle) {
		super(handle);
		// Takes the id from the source but recomputes level from the parent rather than copying
		// it.
		cardId = handle.getHandleId();
		setLevel(parent);
	}

	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) { ht = new Hashtable(); }
		ZString s = getType();
		ht.put(s.getAttrName(), s);
		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);
		i = getCardId();
		ht.put(i.getAttrName(), i);
		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		StringBuffer buf = new StringBuffer();
		buf.append("Card").append("_Group");
		buf.append("_").append(level);
		// Keys depend on the current level, so a table written at level 2 yields nothing at level
		// 1. Missing keys leave the fields unchanged, and a value that is not a ZInteger throws
		// ClassCastException.
		ZInteger i = (ZInteger)ht.get(buf.toString());
		if (i != null) { groupId = i.getCurrentValue(); }
		buf = new StringBuffer();
		buf.append("Card").append("_Id");
		buf.append("_").append(level);
		i = (ZInteger)ht.get(buf.toString());
		if (i != null) { cardId = i.getCurrentValue(); }
	}
	
	public int getLevel() {
		return level;
	}
	
	/** Counts the chain of card handles above the given handle to find the nesting level. */
	public static int getLevel(EntityHandle eh) {
		// Trace: eh is a card whose parent is a shelf. The card adds 1, giving 2, and the shelf's
		// type lacks Card and ends the walk, so the result is 2. A null eh returns 1.
		int curLevel = 1;
		EntityHandle parent = eh;
		if (parent != null) {
			do {
				 if (parent.getTypeAsString().indexOf("Card") > -1) { 
					curLevel++; 
				 } else {
				 	break;
				 }
				 parent = parent.getParentHandle();
			} while (parent != null);
		}
		return curLevel;
	}
	
	protected void setLevel(EntityHandle parentHandle) {
		level = getLevel(parentHandle);
	}
	
	public void setCardId(String id) {
		// Non-numeric text throws NumberFormatException and leaves the id as it was.
		cardId = Integer.parseInt(id);
	}
	public void setCardId(int id) {
		cardId = id;
	}
	
	public ZString getType() {
		StringBuffer buf = new StringBuffer();
		buf.append("Card").append("_Type");
		buf.append("_").append(level);
		ZString z = new ZString(buf.toString());
		z.setCurrentValue(type);
		return z;
	}
	
	public ZInteger getGroupId() {
		StringBuffer buf = new StringBuffer();
		buf.append("Card").append("_Group");
		buf.append("_").append(level);
		ZInteger z = new ZInteger(buf.toString());
		z.setCurrentValue(groupId);
		return z;
	}
	
	public ZInteger getCardId() {
		StringBuffer buf = new StringBuffer();
		buf = new StringBuffer();
		buf.append("Card").append("_Id");
		buf.append("_").append(level);
		ZInteger z = new ZInteger(buf.toString());
		z.setCurrentValue(cardId);
		return z;
	}
	public String getCardIdToDisplay() {
		return String.valueOf(cardId);
	}
	public ZAnyType getId() {
		return getCardId();
	}
	public int getHandleId() {
		return cardId;
	}
	public void setHandleId(int id) {
		setCardId(id);
	}
	
	public String getIdAttrName() {
		// Capacity 9 fits Card_Id_1 exactly; a two-digit level makes the buffer grow.
		StringBuffer buf = new StringBuffer(9);
		buf.append("Card").append("_Id");
		buf.append("_").append(level);
		return buf.toString();
	}
	
	public String getGroupAttrName() {
		// Capacity 12 fits Card_Group_1 exactly.
		StringBuffer buf = new StringBuffer(12);
		buf.append("Card").append("_Group");
		buf.append("_").append(level);
		return buf.toString();
	}
	
	public void setParentHandle(ShelfHandle handle) {
		// Only replaces the parent; level keeps its constructor value, so the attribute names stay
		// the same.
		parent = handle;
	}
	
	/** card's id */
	protected int cardId = 0;
	/** Level this card handle is set at: 1, 2, 3, etc. */
	protected int level = 1;
	
	static final long serialVersionUID = -7630636548051776423L;

}
