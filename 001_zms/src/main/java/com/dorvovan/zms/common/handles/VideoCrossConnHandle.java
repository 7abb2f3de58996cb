/*
 * Identifies one video cross-connection entry by a group and an integer id, with a device handle
 * as its parent. It converts that identity to and from a Hashtable of named attributes.
 * appendAttrList writes the type, group and id into the table, and extractSelfFromAttrList reads
 * the group and id back, so a handle can be passed around as an attribute map and rebuilt from it.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * This class provides a mechanism for referencing a virtual setting for the
 * crossconnection map. The target object is kept in parent object of this
 * class.
 */
public class VideoCrossConnHandle
    extends EntityHandle
{

    public VideoCrossConnHandle()
    {
        // A default handle has no parent, group 0 and id 0.
        this( null, 0, 0 );
    }

    public VideoCrossConnHandle( DeviceHandle parentHandle, int group, int id )
    {
        super( "VideoCrossConn", group, parentHandle );
        this.videoCrossConnId = id;
    }

    public VideoCrossConnHandle( VideoCrossConnHandle toClone )
    {
        super( toClone );
        // The id is read through getHandleId, so a subclass that overrides that method decides
        // which id the copy receives.
        this.videoCrossConnId = toClone.getHandleId();
    }

    public void setParentHandle( DeviceHandle newParent )
    {
        parent = newParent;
        setLevel( parent );
    }

    public void setHandleId( int newId )
    {
        setVideoCrossConnId( newId );
    }

    public void setVideoCrossConnId( int newId )
    {
        this.videoCrossConnId = newId;
    }

    /**
     * Instances should override this so that it retrieves and returns the
     * "primitive" id
     */
    public int getHandleId()
    {
        return videoCrossConnId;
    }

    public ZAnyType getId()
    {
        return getVideoCrossConnId();
    }

    /**
     * Instances should return new EntityHandle.Concrete(this) For a deep copy
     * of the object
     */
    public Object clone()
    {
        return new VideoCrossConnHandle( this );
    }

    public void extractSelfFromAttrList( Hashtable attrList )
    {
        // An absent key leaves the field as it was, so an empty table changes nothing. A value
        // under the key that is not a ZInteger throws ClassCastException.
        ZInteger attr = (ZInteger)attrList.get( "VideoCrossConn_Group" );
        if( attr != null )
        {
            groupId = attr.getCurrentValue();
        }
        attr = (ZInteger)attrList.get( "VideoCrossConn_Id" );
        if( attr != null )
        {
            videoCrossConnId = attr.getCurrentValue();
        }
    }

    protected Hashtable appendAttrList( Hashtable retHash )
    {
        if( retHash == null )
        {
            retHash = new Hashtable();
        }
        ZString currType = getType();
        retHash.put( currType.getAttrName(), currType );
        ZInteger currGroupId = getGroupId();
        retHash.put( currGroupId.getAttrName(), currGroupId );
        // The group local is reused for the id. With id 7 this puts a ZInteger named
        // VideoCrossConn_Id holding 7 under its own attribute name.
        currGroupId = getVideoCrossConnId();
        retHash.put( currGroupId.getAttrName(), currGroupId );
        return retHash;
    }

    public ZInteger getVideoCrossConnId()
    {
        // A new ZInteger is built on every call, so changing the returned object never alters the
        // int kept in this handle.
        ZInteger retInt = new ZInteger( "VideoCrossConn_Id" );
        retInt.setCurrentValue( videoCrossConnId );
        return retInt;
    }


    protected int videoCrossConnId = 0;
}
