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

public class DeviceLockHandle extends EntityHandle {
    public DeviceLockHandle() {
        // Default handle has group 0, id 0 and no device parent.
        this( 0, 0, null );
    }

    public DeviceLockHandle( int groupId, int id, DeviceHandle parentHandle ) {
        super( "DeviceLock", groupId, parentHandle );
        deviceLockId = id;
    }

    public DeviceLockHandle( DeviceLockHandle handle ) {
        super( (EntityHandle) handle );
        deviceLockId = handle.getHandleId();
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

        i = getDeviceLockId();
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
        ZInteger i = (ZInteger) ht.get( "DeviceLock_Group" );
        if ( i != null )
            groupId = i.getCurrentValue();

        i = (ZInteger) ht.get( "DeviceLock_Id" );
        if ( i != null )
            deviceLockId = i.getCurrentValue();
    }

    public void setDeviceLockId( String id ) {
        // Throws NumberFormatException on null or non-numeric text, leaving the id unchanged.
        deviceLockId = Integer.parseInt( id );
    }

    public void setDeviceLockId( int id ) {
        deviceLockId = id;
    }

    public ZInteger getDeviceLockId() {
        ZInteger z = new ZInteger( "DeviceLock_Id" );
        z.setCurrentValue( deviceLockId );
        return z;
    }

    @Override
    public ZAnyType getId() {
        return getDeviceLockId();
    }

    public int getHandleId() {
        return deviceLockId;
    }

    public void setHandleId( int id ) {
        setDeviceLockId( id );
    }

    /**
     * Only a device handle is accepted as parent here, matching the constructor.
     */
    public void setParentHandle( DeviceHandle handle ) {

        parent = handle;
    }

    @Override
    public Object clone() {
        return new DeviceLockHandle( this );
    }

    private int deviceLockId = 0;

    static final long serialVersionUID = -8184607795596228632L;
}
