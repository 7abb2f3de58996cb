/*
 * Identifies a SIP dial plan entry under a device by a group number and an integer index, and
 * converts that identity to and from a Hashtable of typed attribute holders. Besides copying, a
 * handle is built with no parent and group and index 0, from a device whose group is copied with
 * index 0, or from an explicit device, group and index. extractSelfFromAttrList restores the group
 * and index from the keys "SipDialPlan_Group" and "SipDialPlan_Id".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class SipDialPlanHandle extends EntityHandle { 


	public SipDialPlanHandle() {
		super( "SipDialPlan", 0, null );		
	}

	public SipDialPlanHandle(DeviceHandle handle) {
		// Reads the group from the device, so a null device throws NullPointerException.
		super( "SipDialPlan", handle.getGroup(), handle );		
		sipDialPlanId = 0;
	}
	
	public SipDialPlanHandle(DeviceHandle parent, int group, int sipDialPlanId) {
		super( "SipDialPlan", group, parent );		
		this.sipDialPlanId = sipDialPlanId;
	}
	
	public SipDialPlanHandle(SipDialPlanHandle other) {
		super(other);
		this.sipDialPlanId = other.getHandleId();
	}
	
	
	/**
	 * Entries go into the caller's table when one is given, replacing any with the same keys, and
	 * that same table is returned.
	 */
	protected Hashtable appendAttrList( Hashtable list ) {

		if ( list == null ) list = new Hashtable();
		ZString aString;
		ZInteger aLong;


		aString = getType();
		list.put( aString.getAttrName(), aString );

		aLong = getGroupId();
		list.put( aLong.getAttrName(), aLong );

		aLong = getSipDialPlanId();
		list.put( aLong.getAttrName(), aLong );

		return list;
	}

	public void extractSelfFromAttrList( Hashtable attrsAsHashtable ) {
		ZInteger anAttr;


		anAttr = (ZInteger)attrsAsHashtable.get( "SipDialPlan_Group" );
		if ( anAttr != null )
		{
			this.groupId = anAttr.getCurrentValue();
		}

		anAttr = (ZInteger)attrsAsHashtable.get( "SipDialPlan_Id" );
		if ( anAttr != null )
		{
			this.sipDialPlanId = anAttr.getCurrentValue();
		}
	}


	private int sipDialPlanId = 0;  //index 
	public ZInteger getSipDialPlanId() {
		ZInteger longHolder = new ZInteger( "SipDialPlan_Id" );
		longHolder.setCurrentValue( this.sipDialPlanId );
		return longHolder;
	}
	public void setSipDialPlanId( int id ) { sipDialPlanId = id; }
	
	public ZAnyType getId() { return getSipDialPlanId(); }
	public int getHandleId() { return sipDialPlanId; }
	public void setHandleId( int id ) { setSipDialPlanId( id ); }

	public void setParentHandle(DeviceHandle parentDeviceHandle) { super.parent = parentDeviceHandle; 	}

	public Object clone() {
		return new SipDialPlanHandle(this);
	}
}
