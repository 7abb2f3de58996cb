/*
 * Identifies a ShelfTemperature entity under a shelf by a group number and an integer id, and
 * converts that identity to and from a Hashtable of typed attribute holders keyed by attribute
 * name. appendAttrList adds the type, group and id to a given or new table.
 * extractSelfFromAttrList reads "ShelfTemperature_Group" and "ShelfTemperature_Id", the latter
 * matching the name getShelfTemperatureId gives its holder.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ShelfTemperatureHandle extends EntityHandle { 
	
	public ShelfTemperatureHandle() {
		this(0, 0, null );
	}
	

	public ShelfTemperatureHandle(int groupId, int shelfTemperatureId, ShelfHandle handle ) {
		super( "ShelfTemperature", groupId, handle );
		this.shelfTemperatureId = shelfTemperatureId;
	}

	/**
	 * super(other) copies the inherited state; the id is then read through getHandleId, which
	 * returns the raw field.
	 */
	public ShelfTemperatureHandle(ShelfTemperatureHandle other ) {
		super( other );
		this.shelfTemperatureId = other.getHandleId();
	}

	
	protected Hashtable appendAttrList( Hashtable list ) {

		if ( list == null ) list = new Hashtable();
		ZString aString;
		ZInteger aLong;
		
		aString = getType();
		list.put( aString.getAttrName(), aString );

		aLong = getGroupId();
		list.put( aLong.getAttrName(), aLong );

		aLong = getShelfTemperatureId();
		list.put( aLong.getAttrName(), aLong );

		return list;
	}

	
	/**
	 * Each field changes only when its key is present, so an empty table leaves the handle as it
	 * was.
	 */
	public void extractSelfFromAttrList( Hashtable attrsAsHashtable ) {
		ZInteger anAttr;

		
		anAttr = (ZInteger)attrsAsHashtable.get( "ShelfTemperature_Group" );
		if ( anAttr != null )  this.groupId = anAttr.getCurrentValue();

		anAttr = (ZInteger)attrsAsHashtable.get( "ShelfTemperature_Id" );
		if ( anAttr != null )  this.shelfTemperatureId = anAttr.getCurrentValue();
	}

	
	private int shelfTemperatureId = 0;
	/**
	 * parseInt("7") stores 7; malformed or null text throws NumberFormatException.
	 */
	public void setShelfTemperatureId( String id ) { shelfTemperatureId = Integer.parseInt(id); }
	public void setShelfTemperatureId( int id ) { shelfTemperatureId = id; }
	public ZInteger getShelfTemperatureId() { 
		ZInteger longHolder = new ZInteger( "ShelfTemperature_Id" );
		longHolder.setCurrentValue(this.shelfTemperatureId);
		return longHolder;
	}

	public ZAnyType getId() { return getShelfTemperatureId(); }
	public int getHandleId() { return this.shelfTemperatureId; }
	public void setHandleId( int id ) { setShelfTemperatureId(id); }

	public Object clone() {
		return new ShelfTemperatureHandle(this);
	}

	static final long serialVersionUID = -999051760921112779L;
}
