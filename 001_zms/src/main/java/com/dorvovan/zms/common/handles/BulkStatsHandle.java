package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * This is the handle for the BulkStats table
 *
 */
public class BulkStatsHandle extends EntityHandle
{

    /**
     * Row id, 0 until assigned.
     */
    private int BulkStatsId = 0;

     /** 
     * create an empty handle with its parent to be null
     */
    public BulkStatsHandle()
    {
        // Empty handle: null parent, group 0, id 0.
        this(null, 0, 0);
    }
    
    public BulkStatsHandle(DeviceHandle parent, int grpId, int BulkStatsId)
    {
            // "BulkStats" is the prefix of the attribute keys used in extractSelfFromAttrList.
            super("BulkStats",grpId, parent);
            this.BulkStatsId = BulkStatsId;
    }

     
    /**
     * Copy constructor used by clone. The id is copied through getHandleId.
     */
    protected BulkStatsHandle(BulkStatsHandle handle)
    {
        super(handle);
        this.BulkStatsId = handle.getHandleId();
    }
     
    /**
     * Creates the table when null is passed. Same-named entries are replaced.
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
                zInt = getBulkStatsId();
                attrList.put(zInt.getAttrName(), zInt);
        return attrList;
    }
    
    /**
     * extract my own handle info from the given Hashtable.
     */	
    public void extractSelfFromAttrList(Hashtable ht)
    {
        // A missing key keeps the current value. A value of the wrong type throws
        // ClassCastException.
        ZInteger field = (ZInteger) ht.get("BulkStats_Group");
        if(field != null)
        {
            this.groupId = field.getCurrentValue();
        }
        field = (ZInteger) ht.get("BulkStats_Id");
        if(field != null)
        {
            this.BulkStatsId = field.getCurrentValue();
        }
    }

    public void setBulkStatsId(int BulkStatsId)
    {
        this.BulkStatsId = BulkStatsId;
    }

    /**
     * A new ZInteger is built on each call, so changing it does not touch the handle.
     */
    public ZInteger getBulkStatsId()
    {
        ZInteger bulkStatsId = new ZInteger("BulkStats_Id");
        bulkStatsId.setCurrentValue(this.BulkStatsId);
        
        return bulkStatsId;
    }
    public ZAnyType getId()
    {
        return getBulkStatsId();
    }

    public int getHandleId()
    {
        return this.BulkStatsId;
    }

    public void setHandleId(int id) {
        setBulkStatsId(id);
    }

    /**
     * Clones through the copy constructor.
     */
    public Object clone()
    {
        return new BulkStatsHandle(this);
    }
        
    /** Required: In order to serialize a class properly, not only must it
     * extend a class which implements Serializable, but it must never change
     * the serialVersionUID value.  If it is changed the serialized value will
     * not transfer properly over the wire.
    */
    static final long serialVersionUID = 7166373237522799134L;


}
