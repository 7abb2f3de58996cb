/*
 * Identifies an SHDSL configuration profile under a device by a group number and an integer
 * profile id, and converts that identity to and from a Hashtable of typed attribute holders.
 * appendAttrList writes the type, group and id into a supplied or new table, and
 * extractSelfFromAttrList reads the group and id back. The id key "ShdslConfigProfile_Id" is the
 * same name getShdslConfigProfileId gives its holder, so the id round-trips.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ShdslConfigProfileHandle extends EntityHandle { 


	public ShdslConfigProfileHandle() {
		this( 0,  0, null );
	}
	
	public ShdslConfigProfileHandle( int gId,  int shdslConfigProfileId, DeviceHandle parent) {
		super( "ShdslConfigProfile", gId, parent );		
		this.shdslConfigProfileId = shdslConfigProfileId;
	}

	public ShdslConfigProfileHandle( ShdslConfigProfileHandle other ) {
		super( other );
		this.shdslConfigProfileId = other.getHandleId();
	}
	
	
	/**
	 * A null list is replaced by a new table; otherwise entries with the same keys are overwritten
	 * in the caller's table, which is also the one returned.
	 */
	protected Hashtable appendAttrList( Hashtable list ) {

		if ( list == null ) list = new Hashtable();
		ZString aString;
		ZInteger aLong;


		aString = getType();
		list.put( aString.getAttrName(), aString );

		aLong = getGroupId();
		list.put( aLong.getAttrName(), aLong );

		aLong = getShdslConfigProfileId();
		list.put( aLong.getAttrName(), aLong );

		return list;
	}

	/**
	 * A missing key leaves its field as it was; a value that is not a ZInteger fails the cast with
	 * ClassCastException.
	 */
	public void extractSelfFromAttrList( Hashtable attrsAsHashtable ) {
		ZInteger anAttr;


		anAttr = (ZInteger)attrsAsHashtable.get( "ShdslConfigProfile_Group" );
		if ( anAttr != null )
		{
			this.groupId = anAttr.getCurrentValue();
		}

		anAttr = (ZInteger)attrsAsHashtable.get( "ShdslConfigProfile_Id" );
		if ( anAttr != null )
		{
			this.shdslConfigProfileId = anAttr.getCurrentValue();
		}
	}


	private int shdslConfigProfileId = 0;
	public void setShdslConfigProfileId( String id ) { shdslConfigProfileId = Integer.parseInt(id); }
	public void setShdslConfigProfileId( int id ) { shdslConfigProfileId = id; }
	public ZInteger getShdslConfigProfileId() {
		ZInteger longHolder = new ZInteger( "ShdslConfigProfile_Id" );
		longHolder.setCurrentValue( this.shdslConfigProfileId );
		return longHolder;
	}

	public ZAnyType getId() { return getShdslConfigProfileId(); }
	public int getHandleId() { return shdslConfigProfileId; }
	public void setHandleId( int id ) { setShdslConfigProfileId( id ); }

	/**
	 * Sets the inherited parent field directly, without touching the group or profile id.
	 */
	public void setParentHandle( DeviceHandle parentHandle ) { super.parent = parentHandle; }

	public Object clone() {
		return new ShdslConfigProfileHandle(this);
	}

	static final long serialVersionUID = 6649889212204695024L;
}
