package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

import java.util.Hashtable;

/**
 * Handle pointing to a specific data item. These handles wrap unique keys to
 * CSData objects.
 * 
 */

public abstract class DeviceHandle extends EntityHandle {
    /**
     * Starts with id 0 and no parent, so the id must be set before the handle names a real device.
     */
    protected DeviceHandle( String type, int groupId ) {
        this( type, groupId, 0, null );
    }

    protected DeviceHandle( String type, int groupId, int id, EntityHandle handle ) {
        super( type, groupId, handle );
        deviceId = id;
    }

    protected DeviceHandle( DeviceHandle handle ) {
        super( (EntityHandle) handle );
        deviceId = handle.getHandleId();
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

        // Stored under "Device_Id", the same key extractSelfFromAttrList reads back.
        i = getDeviceId();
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
        ZInteger i = (ZInteger) ht.get( "Device_Group" );
        if ( i != null )
            groupId = i.getCurrentValue();

        i = (ZInteger) ht.get( "Device_Id" );
        if ( i != null )
            deviceId = i.getCurrentValue();
    }

    public void setDeviceId( String id ) {
        // Throws NumberFormatException on null or non-numeric text; the id is left unchanged then.
        deviceId = Integer.parseInt( id );
    }

    public void setDeviceId( int id ) {
        deviceId = id;
    }

    public void setParentHandle( EntityHandle handle ) {
        parent = handle;
    }

    public ZInteger getDeviceId() {
        ZInteger z = new ZInteger( "Device_Id" );
        z.setCurrentValue( deviceId );
        return z;
    }

    public int getHandleId() {
        return deviceId;
    }

    /**
     * Each concrete device kind supplies the data object that matches it.
     */
    public abstract CSDeviceData createData();

    public void setHandleId( int id ) {
        setDeviceId( id );
    }

    public ZAnyType getId() {
        return getDeviceId();
    }

    private int deviceId = 0;

    static final long serialVersionUID = -217891804870167798L;
}
