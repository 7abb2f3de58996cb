/*
 * Identifies a voice card map under a device by a group and an integer id, and converts that
 * identity to and from a Hashtable of attributes. No constructor except the copy constructor sets
 * the id, so it stays 0 until setHandleId or extractSelfFromAttrList assigns it. Both
 * appendAttrList and extractSelfFromAttrList use the attribute name VoiceCardMap_Id for the id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class VoiceCardMapHandle
    extends EntityHandle
{
    static final long serialVersionUID = 3393329860653358326L;

    public VoiceCardMapHandle()
    {
        // Type VoiceCardMap, group 0, no parent and id 0.
        super( "VoiceCardMap", 0, null );
    }

    public VoiceCardMapHandle( DeviceHandle parentHandle, int group )
    {
        super( "VoiceCardMap", group, parentHandle );
    }

    /**
     * This constructor takes any type string and any EntityHandle as parent, and it leaves the id
     * at 0.
     */
    protected VoiceCardMapHandle( String type, int groupId,
            EntityHandle parentHandle )
    {
        super( type, groupId, parentHandle );
    }

    public VoiceCardMapHandle( VoiceCardMapHandle toClone )
    {
        super( toClone );
        // The id comes from getHandleId, which an overriding subclass could change.
        mapId = toClone.getHandleId();
    }

    public void setParentHandle( DeviceHandle newParent )
    {
        parent = newParent;
    }

    public void setHandleId( int newId )
    {
        mapId = newId;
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
        // With id 2, the table gets a ZInteger named VoiceCardMap_Id holding 2.
        currGroupId = getMapId();
        retHash.put( currGroupId.getAttrName(), currGroupId );
        return retHash;
    }

    public void extractSelfFromAttrList( Hashtable attrList )
    {
        // A missing key keeps the current value. A non-ZInteger value under the key throws
        // ClassCastException.
        ZInteger attr = (ZInteger)attrList.get( "VoiceCardMap_Group" );

        if( attr != null )
        {
            groupId = attr.getCurrentValue();
        }

        attr = (ZInteger)attrList.get( "VoiceCardMap_Id" );

        if( attr != null )
        {
            mapId = attr.getCurrentValue();
        }
    }

    public int getHandleId()
    {
        return mapId;
    }

    public ZAnyType getId()
    {
        return getMapId();
    }

    public ZInteger getMapId()
    {
        // A new ZInteger is built on every call, so changing it never affects mapId.
        ZInteger retInt = new ZInteger( "VoiceCardMap_Id" );
        retInt.setCurrentValue( mapId );
        return retInt;
    }

    public Object clone()
    {
        return new VoiceCardMapHandle( this );
    }

    private int mapId = 0;

}
