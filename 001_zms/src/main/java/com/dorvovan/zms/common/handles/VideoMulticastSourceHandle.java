/*
 * Identifies a video multicast source by a group and an integer id, under a ZRGDeviceHandle
 * parent. The handle turns itself into a Hashtable holding its type, group and id through
 * appendAttrList. extractSelfFromAttrList reads the group and id back from such a table and leaves
 * any field whose key is missing unchanged. The id is kept as a plain int and is wrapped in a
 * fresh ZInteger whenever it is read as an attribute.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Handle referencing a video multicast source.
 */
public class VideoMulticastSourceHandle
    extends EntityHandle
{

    public VideoMulticastSourceHandle()
    {
        // The default handle has no parent, group 0 and id 0.
        this( null, 0, 0 );
    }

    /**
     * All the functionality is via the handle
     * 
     * @param parentHandle
     * @param group
     * @param id
     */
    public VideoMulticastSourceHandle( ZRGDeviceHandle parentHandle, int group, int id )
    {
        super( "VideoMulticastSource", group, parentHandle );
        this.videoMulticastSourceId = id;
    }

    public VideoMulticastSourceHandle( VideoMulticastSourceHandle toClone )
    {
        super( toClone );
        // The id is taken through getHandleId rather than the field, so an override of that method
        // controls what the copy receives.
        this.videoMulticastSourceId = toClone.getHandleId();
    }
    
    public void setParentHandle( ZRGDeviceHandle newParent )
    {
        parent = newParent;
        // The parent is stored first because setLevel is given that same parent.
        setLevel( parent );
    }
   
    public void setHandleId( int newId )
    {
        setVideoMulticastSourceId( newId );
    }

    public void setVideoMulticastSourceId( int newId )
    {
        this.videoMulticastSourceId = newId;
    }

    /**
     * Instances should override this so that it retrieves and returns the
     * "primitive" id
     */
    public int getHandleId()
    {
        return videoMulticastSourceId;
    }

    public ZAnyType getId()
    {
        return getVideoMulticastSourceId();
    }

    /**
     * Instances should return new EntityHandle.Concrete(this) For a deep copy
     * of the object
     */
    public Object clone()
    {
        return new VideoMulticastSourceHandle( this );
    }

    public void extractSelfFromAttrList( Hashtable attrList )
    {
        // The keys are fixed strings. A key that is not present keeps the current value, and a
        // non-ZInteger value under the key throws ClassCastException.
        ZInteger attr = (ZInteger)attrList.get( "VideoMulticastSource_Group" );
        if( attr != null )
        {
            groupId = attr.getCurrentValue();
        }
        attr = (ZInteger)attrList.get( "VideoMulticastSource_Id" );
        if( attr != null )
        {
            videoMulticastSourceId = attr.getCurrentValue();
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
        // The id attribute is named VideoMulticastSource_Id. With id 3, the table gets that name
        // mapped to a ZInteger holding 3, next to the type and group entries.
        currGroupId = getVideoMulticastSourceId();
        retHash.put( currGroupId.getAttrName(), currGroupId );
        return retHash;
    }

    /**
     * Id of this multicast source
     * 
     * @return id attribute
     */
    public ZInteger getVideoMulticastSourceId()
    {
        // Each call builds a new ZInteger, so callers can change it without touching this handle's
        // int id.
        ZInteger retInt = new ZInteger( "VideoMulticastSource_Id" );
        retInt.setCurrentValue( videoMulticastSourceId );
        return retInt;
    }


    protected int videoMulticastSourceId = 0;

}
