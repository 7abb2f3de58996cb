/*
 * Identifies a video system configuration entry under a device handle by a group and an integer
 * id. appendAttrList writes the type, group and id into a Hashtable, creating one when given null.
 * extractSelfFromAttrList reads the group and id back under the fixed keys VideoSystemConfig_Group
 * and VideoSystemConfig_Id. Any key missing from the table leaves the field unchanged.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class VideoSystemConfigHandle
    extends EntityHandle
{

    public VideoSystemConfigHandle()
    {
        // A default handle has no parent, group 0 and id 0.
        this( null, 0, 0 );
    }

    public VideoSystemConfigHandle( DeviceHandle parentHandle, int group, int id )
    {
        super( "VideoSystemConfig", group, parentHandle );
        this.videoSystemConfigId = id;
    }

    public VideoSystemConfigHandle( VideoSystemConfigHandle toClone )
    {
        super( toClone );
        // The source id is read through getHandleId, so an overriding subclass decides the copied
        // id.
        this.videoSystemConfigId = toClone.getHandleId();
    }

    public void setParentHandle( DeviceHandle newParent )
    {
        parent = newParent;
        setLevel( parent );
    }

    public void setHandleId( int newId )
    {
        setVideoSystemConfigId( newId );
    }

    public void setVideoSystemConfigId( int newId )
    {
        this.videoSystemConfigId = newId;
    }

    /**
     * Instances should override this so that it retrieves and returns the
     * "primitive" id
     */
    public int getHandleId()
    {
        return videoSystemConfigId;
    }

    public ZAnyType getId()
    {
        return getVideoSystemConfigId();
    }

    /**
     * Instances should return new EntityHandle.Concrete(this) For a deep copy
     * of the object
     */
    public Object clone()
    {
        return new VideoSystemConfigHandle( this );
    }

    public void extractSelfFromAttrList( Hashtable attrList )
    {
        // An empty table changes nothing. A value under either key that is not a ZInteger throws
        // ClassCastException.
        ZInteger attr = (ZInteger)attrList.get( "VideoSystemConfig_Group" );
        if( attr != null )
        {
            groupId = attr.getCurrentValue();
        }
        attr = (ZInteger)attrList.get( "VideoSystemConfig_Id" );
        if( attr != null )
        {
            videoSystemConfigId = attr.getCurrentValue();
        }
    }

    protected Hashtable appendAttrList( Hashtable retHash )
    {
        if( retHash == null )
        {
            // A null table is replaced by a new one, so callers can start a fresh attribute map by
            // passing null.
            retHash = new Hashtable();
        }
        ZString currType = getType();
        retHash.put( currType.getAttrName(), currType );
        ZInteger currGroupId = getGroupId();
        retHash.put( currGroupId.getAttrName(), currGroupId );
        // With id 4 this adds a ZInteger named VideoSystemConfig_Id holding 4.
        currGroupId = getVideoSystemConfigId();
        retHash.put( currGroupId.getAttrName(), currGroupId );
        return retHash;
    }

    public ZInteger getVideoSystemConfigId()
    {
        // A new ZInteger is made on each call, so the returned object is separate from the stored
        // int.
        ZInteger retInt = new ZInteger( "VideoSystemConfig_Id" );
        retInt.setCurrentValue( videoSystemConfigId );
        return retInt;
    }


    protected int videoSystemConfigId = 0;

}
