/*
 * Identifies a shelf, parented either by a device or by a location, through a group number and an
 * integer shelf id, and converts that identity to and from a Hashtable of typed attribute holders.
 * Constructors that omit the group copy it from the parent's getGroup(), while those that take a
 * group use the argument as given. appendAttrList and extractSelfFromAttrList share the id key
 * "Shelf_Id", so a table built by one restores the id in the other.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ShelfHandle extends EntityHandle {

	public ShelfHandle() {
		this(0, 0, null);
	}


	public ShelfHandle(int groupId, int shelfId, DeviceHandle parent ) {
		super( "Shelf", groupId, parent );
		this.shelfId = shelfId;
	}


	/**
	 * Dereferences the parent to read its group, so a null parent throws NullPointerException
	 * before any field is set.
	 */
	public ShelfHandle(int shelfId, DeviceHandle parent ) {
		super( "Shelf", parent.getGroup(), parent );
		this.shelfId = shelfId;
	}


	/**
	 * Integer.parseInt("3") gives 3; text that is not a decimal integer throws
	 * NumberFormatException.
	 */
	public ShelfHandle(String shelfId, DeviceHandle parent ) {
		super( "Shelf", parent.getGroup(), parent );
		this.shelfId = Integer.parseInt(shelfId);
	}


	/**
	 * The parameter order differs from the device form: group, then location parent, then shelf
	 * id.
	 */
	public ShelfHandle( int groupId, LocationHandle parent, int shelfId ) {
		super( "Shelf", groupId, parent );
		this.shelfId = shelfId;
	}


	public ShelfHandle( LocationHandle parent, int shelfId ) {
		super( "Shelf", parent.getGroup(), parent );
		this.shelfId = shelfId;
	}


	public ShelfHandle( LocationHandle parent, String shelfId ) {
		super( "Shelf", parent.getGroup(), parent );
		this.shelfId = Integer.parseInt(shelfId);
	}


	public ShelfHandle(ShelfHandle other ) {
		super( other );
		this.shelfId = other.getHandleId();
	}


	protected Hashtable appendAttrList( Hashtable list ) {

		if ( list == null ) list = new Hashtable();
		ZString aString;
		ZInteger aLong;

		aString = getType();
		list.put( aString.getAttrName(), aString );

		aLong = getGroupId();
		list.put( aLong.getAttrName(), aLong );

		aLong = getShelfId();
		list.put( aLong.getAttrName(), aLong );

		return list;
	}


	public void extractSelfFromAttrList( Hashtable attrsAsHashtable ) {
		ZInteger anAttr;


		anAttr = (ZInteger)attrsAsHashtable.get( "Shelf_Group" );
		if ( anAttr != null )
		{
			this.groupId = anAttr.getCurrentValue();
		}

		anAttr = (ZInteger)attrsAsHashtable.get( "Shelf_Id" );
		if ( anAttr != null )
		{
			this.shelfId = anAttr.getCurrentValue();
		}
	}


	private int shelfId = 0;
	public ZInteger getShelfId() {
		ZInteger longHolder = new ZInteger( "Shelf_Id" );
		longHolder.setCurrentValue(this.shelfId);
		return longHolder;
	}
	public void setShelfId( String id ) { shelfId = Integer.parseInt(id); }
	public void setShelfId( int id ) { shelfId = id; }

	public ZAnyType getId() { return getShelfId(); }
	public int getHandleId() { return this.shelfId; }
	public void setHandleId( int id ) { setShelfId(id); }

	/**
	 * Only a device parent can be set after construction, and the group id keeps its prior value.
	 */
	public void setParentHandle( DeviceHandle deviceHandle ) { super.parent = deviceHandle; }

	public Object clone() {
		return new ShelfHandle(this);
	}

	static final long serialVersionUID = 9070265889525981117L;	
}
