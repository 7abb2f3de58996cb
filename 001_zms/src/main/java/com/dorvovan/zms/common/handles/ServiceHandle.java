/*
 * Abstract base for handles of services owned by a subscriber: it keeps a group and an integer
 * service id, writes them with the type into a Hashtable of attribute holders, and reads the group
 * and id back under the fixed keys "Service_Group" and "Service_Id". Those keys stay the same
 * whatever type string a subclass passes in.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public abstract class ServiceHandle extends EntityHandle {

	static final long serialVersionUID = -5730072050522800087L;

	/**
	 * Leaves serviceId at its initial 0 until a setter or extractSelfFromAttrList assigns it.
	 */
	protected ServiceHandle( String type, int groupId, SubscriberHandle parent ) {
		super( type, groupId, parent );
	}

	protected ServiceHandle(String type, int groupId, int serviceId,  SubscriberHandle parent) {
		super( type, groupId, parent );
		this.serviceId = serviceId;
	}

	public ServiceHandle(ServiceHandle other) {
		super( other );
		this.serviceId = other.getHandleId();
	}

	protected Hashtable appendAttrList( Hashtable list ) {

		if ( list == null ) list = new Hashtable();
		ZString aString;
		ZInteger aLong;

		aString = getType();
		list.put( aString.getAttrName(), aString );

		aLong = getGroupId();
		list.put( aLong.getAttrName(), aLong );

		aLong = getServiceId();
		list.put( aLong.getAttrName(), aLong );

		return list;
	}

	/**
	 * Missing keys keep the current values, so a partial table updates only what it carries.
	 */
	public void extractSelfFromAttrList( Hashtable attrsAsHashtable ) {
		ZInteger anAttr;


		anAttr = (ZInteger)attrsAsHashtable.get( "Service_Group" );
		if ( anAttr != null )
		{
			this.groupId = anAttr.getCurrentValue();
		}
		anAttr = (ZInteger)attrsAsHashtable.get( "Service_Id" );
		if ( anAttr != null )
		{
			this.serviceId = anAttr.getCurrentValue();
		}
	}

	/**
	 * Protected so subclasses can read the id directly; getHandleId and getId both report this
	 * field.
	 */
	protected int serviceId = 0;
	public void setServiceId( String id ) { serviceId = Integer.parseInt(id); }
	public void setServiceId( int id ) { serviceId = id; }
	public ZInteger getServiceId() {
		ZInteger longHolder = new ZInteger( "Service_Id" );
		longHolder.setCurrentValue(this.serviceId);
		return longHolder;
	}

	public ZAnyType getId() { return getServiceId(); }
	public int getHandleId() { return this.serviceId; }
	public void setHandleId( int id ) { setServiceId( id ); }

	public void setParentHandle( SubscriberHandle subscriberHandle ) {
		super.parent = subscriberHandle;
	}
}
