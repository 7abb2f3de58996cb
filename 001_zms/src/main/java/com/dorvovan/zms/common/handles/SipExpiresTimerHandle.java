/*
 * Identifies a SIP expires-timer entry under a device by a group number and an integer index, and
 * converts that identity to and from a Hashtable of typed attribute holders. Besides copying, a
 * handle is built with no parent and group and index 0, from a device whose group is copied with
 * index 0, or from an explicit device, group and index. The id key "SipExpiresTimer_Id" is the
 * name getSipExpiresTimerId gives its holder, so appendAttrList output restores the index through
 * extractSelfFromAttrList.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class SipExpiresTimerHandle extends EntityHandle { 


	public SipExpiresTimerHandle() {
		super( "SipExpiresTimer", 0, null );		
	}

	public SipExpiresTimerHandle(DeviceHandle handle) {
		// Reads the group from the device, so a null device throws NullPointerException.
		super( "SipExpiresTimer", handle.getGroup(), handle );		
		sipExpiresTimerId = 0;
	}
	
	public SipExpiresTimerHandle(DeviceHandle parent, int group, int sipExpiresTimerId) {
		super( "SipExpiresTimer", group, parent );		
		this.sipExpiresTimerId = sipExpiresTimerId;
	}
	
	public SipExpiresTimerHandle(SipExpiresTimerHandle other) {
		super(other);
		this.sipExpiresTimerId = other.getHandleId();
	}
	
	
	protected Hashtable appendAttrList( Hashtable list ) {

		if ( list == null ) list = new Hashtable();
		ZString aString;
		ZInteger aLong;


		aString = getType();
		list.put( aString.getAttrName(), aString );

		aLong = getGroupId();
		list.put( aLong.getAttrName(), aLong );

		aLong = getSipExpiresTimerId();
		list.put( aLong.getAttrName(), aLong );

		return list;
	}

	/**
	 * Missing keys leave fields as they were; a value of another type under a key throws
	 * ClassCastException.
	 */
	public void extractSelfFromAttrList( Hashtable attrsAsHashtable ) {
		ZInteger anAttr;


		anAttr = (ZInteger)attrsAsHashtable.get( "SipExpiresTimer_Group" );
		if ( anAttr != null )
		{
			this.groupId = anAttr.getCurrentValue();
		}

		anAttr = (ZInteger)attrsAsHashtable.get( "SipExpiresTimer_Id" );
		if ( anAttr != null )
		{
			this.sipExpiresTimerId = anAttr.getCurrentValue();
		}
	}


	private int sipExpiresTimerId = 0;  //index 
	public ZInteger getSipExpiresTimerId() {
		ZInteger longHolder = new ZInteger( "SipExpiresTimer_Id" );
		longHolder.setCurrentValue( this.sipExpiresTimerId );
		return longHolder;
	}
	public void setSipExpiresTimerId( int id ) { sipExpiresTimerId = id; }
	
	public ZAnyType getId() { return getSipExpiresTimerId(); }
	public int getHandleId() { return sipExpiresTimerId; }
	public void setHandleId( int id ) { setSipExpiresTimerId( id ); }

	/**
	 * Replaces only the inherited parent; the group and timer id keep their values.
	 */
	public void setParentHandle(DeviceHandle parentDeviceHandle) { super.parent = parentDeviceHandle; 	}

	public Object clone() {
		return new SipExpiresTimerHandle(this);
	}
}
