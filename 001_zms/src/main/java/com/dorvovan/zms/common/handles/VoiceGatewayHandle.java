/*
 * Identifies a voice gateway under a device handle by a group and an integer id. The id starts at
 * 0 unless it is copied, set through setHandleId, or read from an attribute table by
 * extractSelfFromAttrList. appendAttrList writes the type, group and id into a Hashtable, creating
 * one when given null. Reading that table back restores the id under the key VoiceGateway_Id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class VoiceGatewayHandle
    extends EntityHandle
{

    public VoiceGatewayHandle()
    {
        // The default handle has type VoiceGateway, group 0, no parent and id 0.
        super( "VoiceGateway", 0, null );
    }

    protected VoiceGatewayHandle( String type, int groupId,
            DeviceHandle parentHandle )
    {
        super( type, groupId, parentHandle );
    }

    public VoiceGatewayHandle( DeviceHandle parentHandle, int group )
    {
        super( "VoiceGateway", group, parentHandle );
    }

    public VoiceGatewayHandle( VoiceGatewayHandle toClone )
    {
        super( toClone );
        // The id is read through getHandleId, so an override of that method decides what the copy
        // gets.
        voiceGatewayId = toClone.getHandleId();
    }

    public void setParentHandle( DeviceHandle newParent )
    {
        parent = newParent;
        setLevel( parent );
    }

    public void setHandleId( int newId )
    {
        voiceGatewayId = newId;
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
        // With id 9 this adds a ZInteger named VoiceGateway_Id holding 9.
        currGroupId = getVoiceGatewayId();
        retHash.put( currGroupId.getAttrName(), currGroupId );
        return retHash;
    }

    public void extractSelfFromAttrList( Hashtable attrList )
    {
        // A missing key leaves the field unchanged. A value that is not a ZInteger throws
        // ClassCastException.
        ZInteger attr = (ZInteger)attrList.get( "VoiceGateway_Group" );

        if( attr != null )
        {
            groupId = attr.getCurrentValue();
        }

        attr = (ZInteger)attrList.get( "VoiceGateway_Id" );

        if( attr != null )
        {
            voiceGatewayId = attr.getCurrentValue();
        }
    }

    public int getHandleId()
    {
        return voiceGatewayId;
    }

    public ZAnyType getId()
    {
        return getVoiceGatewayId();
    }

    public ZInteger getVoiceGatewayId()
    {
        // Each call returns a new ZInteger, separate from the stored int.
        ZInteger retInt = new ZInteger( "VoiceGateway_Id" );
        retInt.setCurrentValue( voiceGatewayId );
        return retInt;
    }

    public Object clone()
    {
        return new VoiceGatewayHandle( this );
    }

    private int voiceGatewayId = 0;

}
