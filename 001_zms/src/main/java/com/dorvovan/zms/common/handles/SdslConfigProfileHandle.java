/*
 * Identifies an SDSL configuration profile under a device by a group number and an integer profile
 * id, and converts that identity to and from a Hashtable of typed attribute holders keyed by
 * attribute name. appendAttrList writes the type, group and id holders into a table, and
 * extractSelfFromAttrList reads the group and id back. The id key "SdslConfigProfile_Id" is the
 * same name getSdslConfigProfileId gives its holder, so a table built by one restores the id in
 * the other.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class SdslConfigProfileHandle extends EntityHandle { 


	public SdslConfigProfileHandle() {
		this( 0,  0, null );
	}
	
	public SdslConfigProfileHandle( int gId,  int sdslConfigProfileId, DeviceHandle parent) {
		super( "SdslConfigProfile", gId, parent );		
		this.sdslConfigProfileId = sdslConfigProfileId;
	}

	public SdslConfigProfileHandle( SdslConfigProfileHandle other ) {
		super( other );
		// The id is read through getHandleId, which returns the other handle's raw int field.
		this.sdslConfigProfileId = other.getHandleId();
	}
	
	
	protected Hashtable appendAttrList( Hashtable list ) {

		if ( list == null ) list = new Hashtable();
		ZString aString;
		ZInteger aLong;


		aString = getType();
		list.put( aString.getAttrName(), aString );

		aLong = getGroupId();
		list.put( aLong.getAttrName(), aLong );

		aLong = getSdslConfigProfileId();
		list.put( aLong.getAttrName(), aLong );

		return list;
	}

	/**
	 * A key that is absent leaves its field as it was; a value under either key that is not a
	 * ZInteger fails the cast with ClassCastException.
	 */
	public void extractSelfFromAttrList( Hashtable attrsAsHashtable ) {
		ZInteger anAttr;


		anAttr = (ZInteger)attrsAsHashtable.get( "SdslConfigProfile_Group" );
		if ( anAttr != null )
		{
			this.groupId = anAttr.getCurrentValue();
		}

		anAttr = (ZInteger)attrsAsHashtable.get( "SdslConfigProfile_Id" );
		if ( anAttr != null )
		{
			this.sdslConfigProfileId = anAttr.getCurrentValue();
		}
	}


	private int sdslConfigProfileId = 0;
	/**
	 * Integer.parseInt turns "12" into 12 and throws NumberFormatException for null or non-numeric
	 * text, leaving the field unchanged.
	 */
	public void setSdslConfigProfileId( String id ) { sdslConfigProfileId = Integer.parseInt(id); }
	public void setSdslConfigProfileId( int id ) { sdslConfigProfileId = id; }
	public ZInteger getSdslConfigProfileId() {
		ZInteger longHolder = new ZInteger( "SdslConfigProfile_Id" );
		longHolder.setCurrentValue( this.sdslConfigProfileId );
		return longHolder;
	}

	public ZAnyType getId() { return getSdslConfigProfileId(); }
	public int getHandleId() { return sdslConfigProfileId; }
	public void setHandleId( int id ) { setSdslConfigProfileId( id ); }


	public Object clone() {
		return new SdslConfigProfileHandle(this);
	}

	static final long serialVersionUID = -8431091334956678514L;
}
