/*
 * Identifies a fan on a shelf by a group number and an integer fan id, and converts that identity
 * to and from a Hashtable of typed attribute holders keyed by attribute name. appendAttrList adds
 * the type, group and id. extractSelfFromAttrList reads "ShelfFan_Group" and "ShelfFan_Id", the
 * latter being the name getShelfFanId gives its holder.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ShelfFanHandle extends EntityHandle {

	public ShelfFanHandle() {
		this(0, 0, null );
	}


	/**
	 * The parent must be a ShelfHandle here, and the group comes from the argument, not from the
	 * parent.
	 */
	public ShelfFanHandle(int groupId, int shelfFanId, ShelfHandle handle ) {
		super( "ShelfFan", groupId, handle );
		this.shelfFanId = shelfFanId;
	}

	public ShelfFanHandle(ShelfFanHandle other ) {
		super( other );
		this.shelfFanId = other.getHandleId();
	}


	protected Hashtable appendAttrList( Hashtable list ) {

		if ( list == null ) list = new Hashtable();
		ZString aString;
		ZInteger aLong;

		aString = getType();
		list.put( aString.getAttrName(), aString );

		aLong = getGroupId();
		list.put( aLong.getAttrName(), aLong );

		aLong = getShelfFanId();
		list.put( aLong.getAttrName(), aLong );

		return list;
	}


	/**
	 * Absent keys leave fields unchanged; a non-ZInteger value under a key throws
	 * ClassCastException.
	 */
	public void extractSelfFromAttrList( Hashtable attrsAsHashtable ) {
		ZInteger anAttr;


		anAttr = (ZInteger)attrsAsHashtable.get( "ShelfFan_Group" );
		if ( anAttr != null )
		{
			this.groupId = anAttr.getCurrentValue();
		}

		anAttr = (ZInteger)attrsAsHashtable.get( "ShelfFan_Id" );
		if ( anAttr != null )
		{
			this.shelfFanId = anAttr.getCurrentValue();
		}
	}


	private int shelfFanId = 0;
	/**
	 * Throws NumberFormatException when the text is not a decimal integer.
	 */
	public void setShelfFanId( String id ) { shelfFanId = Integer.parseInt(id); }
	public void setShelfFanId( int id ) { shelfFanId = id; }
	public ZInteger getShelfFanId() {
		ZInteger longHolder = new ZInteger( "ShelfFan_Id" );
		longHolder.setCurrentValue(this.shelfFanId);
		return longHolder;
	}

	public ZAnyType getId() { return getShelfFanId(); }
	public int getHandleId() { return this.shelfFanId; }
	public void setHandleId( int id ) { setShelfFanId(id); }

	public Object clone() {
		return new ShelfFanHandle(this);
	}

	static final long serialVersionUID = -999051760921112779L;
}
