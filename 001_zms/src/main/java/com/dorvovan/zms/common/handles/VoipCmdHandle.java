package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Subclasses differ only by type name, and every attribute key is derived from it, for example
 * "VoipToEbsCmd_Id".
 */
public abstract class VoipCmdHandle
    extends EntityHandle
{

    /**
     * @param type - Represents the Object name
     * @param groupId - This is the Version or subgroup
     * @param parent - for the object
     */    
    protected VoipCmdHandle( String type, int groupId, EntityHandle parent )
    {
        super( type, groupId, parent );
    }

    /**
     * The id comes from getHandleId on the source, so an overriding subclass controls what id the
     * copy receives.
     */
    public VoipCmdHandle( VoipCmdHandle copy )
    {
        super( copy );
        this.cmdId = copy.getHandleId();
    }

    /**
     * Only the parent is replaced; the level is not recomputed.
     */
    public void setParentHandle( DeviceHandle newHandle )
    {
        this.parent = newHandle;
    }

    public void setHandleId( int newHandleId )
    {
        this.cmdId = newHandleId;
    }


    protected Hashtable appendAttrList( Hashtable handleHash )
    {

        if( handleHash == null )
        {
            handleHash = new Hashtable();
        }

        ZString currType = getType();
        handleHash.put( currType.getAttrName(), currType );
        
        ZInteger currGroupId = getGroupId();        
        handleHash.put( currGroupId.getAttrName(), currGroupId );
        
        currGroupId = getBulkId();        
        handleHash.put( currGroupId.getAttrName(), currGroupId );

        return handleHash;
    }

    /**
     * The keys are built from type, so a type of "VoipToV52Cmd" reads "VoipToV52Cmd_Group" and
     * "VoipToV52Cmd_Id". The local groupId hides the field, which is why the assignment uses this.
     */
    public void extractSelfFromAttrList( Hashtable handleHash )
    {
        
        ZInteger groupId = (ZInteger)handleHash.get( type + "_Group" );
        if( groupId != null )
        {
            this.groupId = groupId.getCurrentValue();
        }
        
        ZInteger id = (ZInteger)handleHash.get( type + "_Id" );
        if( id != null )
        {
            this.cmdId = id.getCurrentValue();
        }
            
    }
    
    /**
     * Instances should override this so that it retrieves and returns the
     * "primitive" id
     */
    public int getHandleId()
    {
        return this.cmdId;
    }

    /**
     * Instances should override this so that it retrieves and returns their
     * correct IDs
     */
    public ZAnyType getId()
    {
        ZInteger id = new ZInteger( type + "_Id" );
        id.setCurrentValue( this.cmdId );
        return id;
    }
 
    /**
     * The cast holds because getId here always returns a ZInteger; an override that returns
     * another type would make it throw ClassCastException.
     */
    public ZInteger getBulkId()
    {
        return (ZInteger)getId();
    }    
    
    protected int cmdId = 0;

}
