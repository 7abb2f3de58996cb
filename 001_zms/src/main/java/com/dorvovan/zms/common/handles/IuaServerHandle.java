package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Handle for IuaServer
 */
public class IuaServerHandle extends EntityHandle {

    private static final long serialVersionUID = 1L;
    /**
     * Type string used as the prefix of the attribute keys "IuaServer_Group" and "IuaServer_Id".
     */
    private static final String IUA_SERVER = "IuaServer";

    // Id of this IUA server
    private int iuaServerId = 0;

    /**
     * Constructor
     */
    public IuaServerHandle(){
        super(IUA_SERVER, 0, null);
    }
    
    /**
     * Constructor
     * @param parentHandle
     */
    public IuaServerHandle(DeviceHandle parentHandle){
        // The group id is taken from the parent device, so parentHandle must not be null here; the
        // server id starts at zero.
        super(IUA_SERVER, 
        		parentHandle.getGroup(),
                parentHandle);
        this.iuaServerId = 0;
    }
    
    /**
     * Constructor.
     */
    public IuaServerHandle(DeviceHandle parentHandle, 
                        int groupId, 
                        int primarySigenalLinkId)
    {
        super(IUA_SERVER, 
                groupId, 
                parentHandle);
        // The third argument becomes the server id.
        this.iuaServerId = primarySigenalLinkId;
    }

    /**
     * Copy constructor
     * 
     * @param srcServerHandle source IUA server handle
     */
    public IuaServerHandle(IuaServerHandle srcServerHandle){
        super(srcServerHandle);
        // The server id is copied after the base state, since the base copy does not carry it.
        this.iuaServerId = srcServerHandle.getHandleId();
    }

    /**
     * Append this handle's attributes to the attribute list given.
     * If attribute list is null, then create and return a new one 
     * having this handle's attributes. If attribute list is not 
     * null, append this handle's attributes to the attribute list 
     * given and return the updated attribute list.
     * 
     * @param attrList attribute list
     * @return  updated attribute list 
     */
    protected Hashtable appendAttrList(Hashtable attrList)
    {
        ZString attr;
        ZInteger z;

        if (attrList == null)
        	{
            attrList = new Hashtable();
        	}
        
        attr = getType();
        attrList.put(attr.getAttrName(), attr);

        z = getGroupId();
        attrList.put(z.getAttrName(), z);

        z = getIuaServerId();
        attrList.put(z.getAttrName(), z);

        return attrList;
    }

    /**
     * Extract handle's attributes from the given list
     */
    public void extractSelfFromAttrList(Hashtable attrList)
    {
        // A missing key leaves the current value unchanged; a non-ZInteger value fails the cast.
        ZInteger z = ((ZInteger)attrList.get("IuaServer_Group"));
        if (z != null)
        	{
            groupId = z.getCurrentValue();
            }
        
        z = ((ZInteger)attrList.get("IuaServer_Id"));
        if (z != null)
        	{
            iuaServerId = z.getCurrentValue();
            }
    }

    /**
     * Return id of this instance
     */
    public ZInteger getIuaServerId()
    {
        // Returns a new attribute each call; changing it does not change this handle.
        ZInteger iuaServerIdAttr = new ZInteger("IuaServer_Id");
        iuaServerIdAttr.setCurrentValue(this.iuaServerId);
        return iuaServerIdAttr;
    }

    /**
     * Update id of this instance with a new id
     * 
     * @param id id in Java int form
     */
    public void setIuaServerId(int id)
    {
        iuaServerId = id;
    }

    /**
     * Return id of this instance
     */
    public ZAnyType getId(){
        return getIuaServerId();
    }

    /**
     * Return id of this instance
     */
    public int getHandleId(){
        return this.iuaServerId;
    }

    /**
     * Update id of this instance with a new id
     */
    public void setHandleId(int switchId){
        setIuaServerId(switchId);
    }

    /**
     * Update parent of this handle
     */
    public void setParentHandle(DeviceHandle parent){
        this.parent = parent;
    }

    /**
     * Clone this object into another IUA server handle 
     */
    public Object clone(){
        return new IuaServerHandle(this);
    }
}
