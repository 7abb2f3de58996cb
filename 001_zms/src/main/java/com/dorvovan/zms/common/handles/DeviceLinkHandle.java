package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Handle pointing to a specific data item. These handles wrap unique keys to
 * CSData objects.
 * 
 */

public class DeviceLinkHandle extends EntityHandle {
    public DeviceLinkHandle() {
        // Default handle has group 0, id 0 and no region parent.
        this( 0, 0, null );
    }

    public DeviceLinkHandle(int groupId, int id, RegionHandle regionHandle ) {
        super( "DeviceLink", groupId, regionHandle );
        deviceLinkId = id;
    }

    public DeviceLinkHandle( DeviceLinkHandle handle ) {
        super( (EntityHandle) handle );
        deviceLinkId = handle.getHandleId();
    }

    /**
     * Appends contents of this entity to the input list
     * 
     * @param ht
     *            Hashtable that will be returned with the entity's contents
     *            appended
     */
    @Override
    protected Hashtable appendAttrList( Hashtable ht ) {
        // A null list is allowed and starts a fresh table, so callers can begin a chain with null.
        if ( ht == null )
            ht = new Hashtable();

        ZString s = getType();
        ht.put( s.getAttrName(), s );

        ZInteger i = getGroupId();
        ht.put( i.getAttrName(), i );

        i = getDeviceLinkId();
        ht.put( i.getAttrName(), i );

        return ht;
    }

    /**
     * Extracts this entity from the input list
     * 
     * @param ht
     *            Hashtable containing the entity's contents
     */
    @Override
    public void extractSelfFromAttrList( Hashtable ht ) {
        // Missing keys leave the current group and id unchanged, so a partial table updates only
        // what it holds.
        ZInteger i = (ZInteger) ht.get( "DeviceLink_Group" );
        if ( i != null )
            groupId = i.getCurrentValue();

        i = (ZInteger) ht.get( "DeviceLink_Id" );
        if ( i != null )
            deviceLinkId = i.getCurrentValue();
    }

    public void setDeviceLinkId( String id ) {
        // Throws NumberFormatException on null or non-numeric text, leaving the id unchanged.
        deviceLinkId = Integer.parseInt( id );
    }

    public void setDeviceLinkId( int id ) {
        deviceLinkId = id;
    }

    public ZInteger getDeviceLinkId() {
        ZInteger z = new ZInteger( "DeviceLink_Id" );
        z.setCurrentValue( deviceLinkId );
        return z;
    }

    @Override
    public ZAnyType getId() {
        return getDeviceLinkId();
    }

    public int getHandleId() {
        return deviceLinkId;
    }

    public void setHandleId( int id ) {
        setDeviceLinkId( id );
    }

    /**
     * Only a region handle is accepted as parent here, matching the constructor.
     */
    public void setParentHandle( RegionHandle handle ) {

        parent = handle;
    }

    @Override
    public Object clone() {
        return new DeviceLinkHandle( this );
    }

    private int deviceLinkId = 0;

    static final long serialVersionUID = -7886122914902452235L;
}
