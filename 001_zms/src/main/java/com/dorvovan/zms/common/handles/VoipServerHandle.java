/*
 * Identifies a VoIP server under a device handle by a group and an integer id. Its constructors
 * take the group either from the parent device or from an argument. appendAttrList writes the
 * type, group and id into a Hashtable. extractSelfFromAttrList reads them back under
 * VoipServer_Group and VoipServer_Id and leaves a field unchanged when its key is absent.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class VoipServerHandle
    extends EntityHandle
{

    public VoipServerHandle()
    {
        // The default handle has group 0, no parent and id 0.
        super( "VoipServer", 0, null );
    }

    public VoipServerHandle( DeviceHandle parentHandle )
    {
        // parentHandle must not be null, because its group is read here. The id is set to 0 rather
        // than taken from the device, so a device with group 3 gives a server handle with group 3
        // and id 0.
        super( "VoipServer", parentHandle.getGroup(), parentHandle );
        this.voipServerId = 0;
    }

    public VoipServerHandle( DeviceHandle parentHandle, int group, int id )
    {
        super( "VoipServer", group, parentHandle );
        this.voipServerId = id;
    }

    public VoipServerHandle( VoipServerHandle toCopy )
    {
        super( toCopy );
        // The id comes from getHandleId, so an overriding subclass decides the copied id.
        this.voipServerId = toCopy.getHandleId();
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
        currGroupId = getVoipServerId();
        retHash.put( currGroupId.getAttrName(), currGroupId );
        return retHash;

    }

    public void extractSelfFromAttrList( Hashtable attrList )
    {
        // A non-ZInteger value under either key throws ClassCastException, and an empty table
        // changes nothing.
        ZInteger attr = (ZInteger)attrList.get( "VoipServer_Group" );
        if( attr != null )
        {
            groupId = attr.getCurrentValue();
        }

        attr = (ZInteger)attrList.get( "VoipServer_Id" );
        if( attr != null )
        {
            voipServerId = attr.getCurrentValue();
        }
    }

    public ZInteger getVoipServerId()
    {
        // A new ZInteger is built per call, so the returned attribute is separate from the stored
        // int.
        ZInteger retInt = new ZInteger( "VoipServer_Id" );
        retInt.setCurrentValue( this.voipServerId );
        return retInt;
    }
    
    public void setVoipServerId( int voipId )
    {
        this.voipServerId = voipId;
    }

    public ZAnyType getId()
    {
        return getVoipServerId();
    }

    public int getHandleId()
    {
        return this.voipServerId;
    }

    public void setHandleId( int objId )
    {
        setVoipServerId( objId );
    }

    public void setParentHandle( DeviceHandle parentHandle )
    {
        // Only the parent field is replaced, and the group and id are left as they are.
        this.parent = parentHandle;
    }

    public Object clone()
    {
        return new VoipServerHandle( this );
    }

    private int voipServerId = 0;
}
