/*
 * Identifies a VoIP system configuration under a device handle. The constructor that takes a
 * device copies both the group and the id from that device. appendAttrList writes the type, group
 * and id into a Hashtable. extractSelfFromAttrList reads them back under VoipSystemConfig_Group
 * and VoipSystemConfig_Id, which is the name getVoipSystemId gives the id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class VoipSystemConfigHandle
    extends EntityHandle
{

    public VoipSystemConfigHandle()
    {
        // The default handle has group 0, no parent and id 0.
        super( "VoipSystemConfig", 0, null );
    }

    public VoipSystemConfigHandle( DeviceHandle parentHandle )
    {
        // parentHandle must not be null. A device with group 1 and id 6 gives a config handle with
        // group 1 and id 6.
        super( "VoipSystemConfig", parentHandle.getGroup(), parentHandle );
        this.voipSystemId = parentHandle.getHandleId();
    }

    public VoipSystemConfigHandle( VoipSystemConfigHandle toCopy )
    {
        super( toCopy );
        // The id is read through getHandleId, so an override of that method controls the copy.
        this.voipSystemId = toCopy.getHandleId();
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
        currGroupId = getVoipSystemId();
        retHash.put( currGroupId.getAttrName(), currGroupId );
        return retHash;

    }

    public void extractSelfFromAttrList( Hashtable attrList )
    {
        // A missing key leaves the field unchanged. A value that is not a ZInteger throws
        // ClassCastException.
        ZInteger attr = (ZInteger)attrList.get( "VoipSystemConfig_Group" );
        if( attr != null )
        {
            groupId = attr.getCurrentValue();
        }

        attr = (ZInteger)attrList.get( "VoipSystemConfig_Id" );
        if( attr != null )
        {
            voipSystemId = attr.getCurrentValue();
        }
    }

    public ZInteger getVoipSystemId()
    {
        // Each call makes a new ZInteger, so changing it never alters voipSystemId.
        ZInteger retInt = new ZInteger( "VoipSystemConfig_Id" );
        retInt.setCurrentValue( this.voipSystemId );
        return retInt;
    }
    
    public void setVoipSystemId( int voipId )
    {
        this.voipSystemId = voipId;
    }

    public ZAnyType getId()
    {
        return getVoipSystemId();
    }

    public int getHandleId()
    {
        return this.voipSystemId;
    }

    public void setHandleId( int objId )
    {
        setVoipSystemId( objId );
    }

    public void setParentHandle( DeviceHandle parentHandle )
    {
        // Only the parent field changes, and the group and id stay the same.
        this.parent = parentHandle;
    }

    public Object clone()
    {
        return new VoipSystemConfigHandle( this );
    }

    private int voipSystemId = 0;
}
