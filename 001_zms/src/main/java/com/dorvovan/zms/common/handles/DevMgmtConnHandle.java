package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Handle pointing to a specific data item.  These handles wrap
 * unique keys to CSData objects.
 *
 */

public class DevMgmtConnHandle extends EntityHandle {

public DevMgmtConnHandle() {
    this( 0, 0, null );
}

public DevMgmtConnHandle( int group, int dev, RegionHandle parent ) {
    super( "DevMgmtConn", group, parent );
    deviceId = dev;
}

public DevMgmtConnHandle( DevMgmtConnHandle handle ) {
    super((EntityHandle)handle );
    // The copied id comes from getHandleId(), so a subclass overriding it decides what is copied.
    deviceId = handle.getHandleId();
}

public DevMgmtConnHandle( DeviceHandle handle ) {
    super((EntityHandle)handle );
    deviceId = handle.getHandleId();
}

/**
*   Appends contents of this entity to the input list
*   @param ht Hashtable that will be returned with the entity's contents appended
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

    i = getDeviceId();
    ht.put( i.getAttrName(), i );

    return ht;
}

/**
*   Extracts this entity from the input list
*   @param ht Hashtable containing the entity's contents
*/
@Override
public void extractSelfFromAttrList( Hashtable ht ) {
    // Keys not present leave the current fields untouched, so a partial table updates only what it
    // holds.
    ZInteger i = (ZInteger)ht.get( "DevMgmtConn_Group" );
    if ( i != null )
        groupId = i.getCurrentValue();

    i = (ZInteger)ht.get( "DevMgmtConn_Id" );
    if ( i != null )
        deviceId = i.getCurrentValue();
}

public void setDeviceId( int id ) {
    deviceId = id;
}

public ZInteger getDeviceId() {
    ZInteger z = new ZInteger( "DevMgmtConn_Id" );
    z.setCurrentValue( deviceId );
    return z;
}

public ZAnyType getId() {
    return getDeviceId();
}


public int getHandleId()
{
    return deviceId;
}

public void setHandleId(int id)
{
    setDeviceId(id);
}

/**
 * Copies through the copy constructor, so group, parent and id carry over.
 */
public Object clone() {
    return new DevMgmtConnHandle( this );
}

private int deviceId = 0;

static final long serialVersionUID = 8857281068512621265L;
}
