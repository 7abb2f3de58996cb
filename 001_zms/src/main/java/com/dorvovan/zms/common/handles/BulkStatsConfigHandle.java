package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * This is the handle for the BulkStatsConfig table
 *
 */
public class BulkStatsConfigHandle extends EntityHandle
{

    /**
     * Row id of this entry. It is 0 until set through the constructor, setHandleId or
     * extractSelfFromAttrList.
     */
    private int BulkStatsConfigId = 0;

     /** 
     * create an empty handle with its parent to be null
     */
    public BulkStatsConfigHandle()
    {
        // Chains to the full constructor with no parent, group 0 and id 0.
        this(null, 0, 0);
    }
    
    public BulkStatsConfigHandle(DeviceHandle parent, int grpId, int BulkStatsConfigId)
    {
            // "BulkStatsConfig" is the prefix of the "_Group" and "_Id" keys that
            // extractSelfFromAttrList expects.
            super("BulkStatsConfig",grpId, parent);
            this.BulkStatsConfigId = BulkStatsConfigId;
    }

     
    /**
     * Copy constructor used by clone. The row id is copied through getHandleId.
     */
    protected BulkStatsConfigHandle(BulkStatsConfigHandle handle)
    {
        super(handle);
        this.BulkStatsConfigId = handle.getHandleId();
    }
     
    /**
     * A null argument gets a new Hashtable. Entries with the same attribute name are overwritten,
     * not duplicated.
     */
    protected Hashtable appendAttrList(Hashtable attrList)
    {
        if(attrList == null) {
            attrList = new Hashtable();
        }
                ZString type = getType();
                attrList.put(type.getAttrName(), type);        
                ZInteger zInt = getGroupId();
                attrList.put(zInt.getAttrName(), zInt);
                // The id goes under "BulkStatsConfig_Id", which matches the key read back in
                // extractSelfFromAttrList.
                zInt = getBulkStatsConfigId();
                attrList.put(zInt.getAttrName(), zInt);
        return attrList;
    }
    
    /**
     * extract my own handle info from the given Hashtable.
     */	
    public void extractSelfFromAttrList(Hashtable ht)
    {
        // Absent keys leave fields as they are. A non-ZInteger value throws ClassCastException.
        ZInteger field = (ZInteger) ht.get("BulkStatsConfig_Group");
        if(field != null)
        {
            this.groupId = field.getCurrentValue();
        }
        field = (ZInteger) ht.get("BulkStatsConfig_Id");
        if(field != null)
        {
            this.BulkStatsConfigId = field.getCurrentValue();
        }
    }

    public void setBulkStatsConfigId(int BulkStatsConfigId)
    {
        this.BulkStatsConfigId = BulkStatsConfigId;
    }

    /**
     * Returns a new ZInteger on each call, so callers cannot change the stored id through it.
     */
    public ZInteger getBulkStatsConfigId()
    {
        ZInteger bulkStatsConfigId = new ZInteger("BulkStatsConfig_Id");
        bulkStatsConfigId.setCurrentValue(this.BulkStatsConfigId);
        
        return bulkStatsConfigId;
    }
    public ZAnyType getId()
    {
        return getBulkStatsConfigId();
    }

    public int getHandleId()
    {
        return this.BulkStatsConfigId;
    }

    public void setHandleId(int id) {
        setBulkStatsConfigId(id);
    }

    /**
     * Cloning goes through the copy constructor, so group, parent and id come across.
     */
    public Object clone()
    {
        return new BulkStatsConfigHandle(this);
    }
        
    /** Required: In order to serialize a class properly, not only must it
     * extend a class which implements Serializable, but it must never change
     * the serialVersionUID value.  If it is changed the serialized value will
     * not transfer properly over the wire.
    */
    static final long serialVersionUID = 5331788105664580911L;


}
