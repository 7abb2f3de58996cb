/*
 * Identifies a voice system under a device handle by a group and an integer id. The constructor
 * that takes a device copies both the group and the handle id from that device. appendAttrList
 * writes the type, group and id into a Hashtable. extractSelfFromAttrList reads them back under
 * VoiceSystem_Group and VoiceSystem_Id, which is the name getVoipSystemId gives the id, so the id
 * survives a round trip.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class VoiceSystemHandle
    extends EntityHandle
{

    public VoiceSystemHandle()
    {
        // The default handle has group 0, no parent and id 0.
        super( "VoiceSystem", 0, null );
    }

    public VoiceSystemHandle( DeviceHandle parentHandle )
    {
        // parentHandle must not be null, because its group and id are read here. A device with
        // group 2 and id 5 gives a voice-system handle with group 2 and id 5.
        super( "VoiceSystem", parentHandle.getGroup(), parentHandle );
        this.voiceSystemId = parentHandle.getHandleId();
    }

    public VoiceSystemHandle( VoiceSystemHandle toCopy )
    {
        super( toCopy );
        this.voiceSystemId = toCopy.getHandleId();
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
        // The id attribute is named VoiceSystem_Id, the same key that extractSelfFromAttrList
        // reads.
        currGroupId = getVoipSystemId();
        retHash.put( currGroupId.getAttrName(), currGroupId );
        return retHash;

    }

    public void extractSelfFromAttrList( Hashtable attrList )
    {
        // A missing key keeps the current value. A non-ZInteger value under the key throws
        // ClassCastException.
        ZInteger attr = (ZInteger)attrList.get( "VoiceSystem_Group" );
        if( attr != null )
        {
            groupId = attr.getCurrentValue();
        }

        attr = (ZInteger)attrList.get( "VoiceSystem_Id" );
        if( attr != null )
        {
            voiceSystemId = attr.getCurrentValue();
        }
    }

    public ZInteger getVoipSystemId()
    {
        ZInteger retInt = new ZInteger( "VoiceSystem_Id" );
        // A new ZInteger is made on every call, so changing it does not alter voiceSystemId.
        retInt.setCurrentValue( this.voiceSystemId );
        return retInt;
    }

    public void setVoipSystemId( int voipId )
    {
        this.voiceSystemId = voipId;
    }

    public ZAnyType getId()
    {
        return getVoipSystemId();
    }

    public int getHandleId()
    {
        return this.voiceSystemId;
    }

    public void setHandleId( int objId )
    {
        setVoipSystemId( objId );
    }

    public void setParentHandle( DeviceHandle parentHandle )
    {
        // Only the parent field is replaced, and the group and id stay as they were.
        this.parent = parentHandle;
    }

    public Object clone()
    {
        return new VoiceSystemHandle( this );
    }

    private int voiceSystemId = 0;
}
