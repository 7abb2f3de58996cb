package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * This is the handle for the BulkStatsCollection table
 *
 */
public class BulkStatsCollectionHandle extends EntityHandle
{

    /**
     * Row id of this entry. It is 0 until set through the constructor, setHandleId or
     * extractSelfFromAttrList.
     */
    private int BulkStatsCollectionId = 0;

     /** 
     * create an empty handle with its parent to be null
     */
    public BulkStatsCollectionHandle()
    {
        // Chains to the full constructor with no parent, group 0 and id 0, so the table name is
        // always set.
        this(null, 0, 0);
    }
    
    /**
     * The type name passed to the superclass becomes the "BulkStatsCollection" prefix of the
     * "_Group" and "_Id" keys read back in extractSelfFromAttrList.
     */
    public BulkStatsCollectionHandle(DeviceHandle parent, int grpId, int BulkStatsCollectionId)
    {
            super("BulkStatsCollection",grpId, parent);
            this.BulkStatsCollectionId = BulkStatsCollectionId;
    }

     
    /**
     * Copy constructor used by clone. The id is read through getHandleId, so the copy carries the
     * same row id as the source.
     */
    protected BulkStatsCollectionHandle(BulkStatsCollectionHandle handle)
    {
        super(handle);
        this.BulkStatsCollectionId = handle.getHandleId();
    }
     
    /**
     * Adds the type, group and id attributes to the given table, or to a new one when null is
     * passed. Keys come from each value's attribute name, so an existing entry with the same name
     * is replaced.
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
                // The id is written last and always under "BulkStatsCollection_Id", the same key
                // extractSelfFromAttrList reads.
                zInt = getBulkStatsCollectionId();
                attrList.put(zInt.getAttrName(), zInt);
        return attrList;
    }
    
    /**
     * extract my own handle info from the given Hashtable.
     */	
    public void extractSelfFromAttrList(Hashtable ht)
    {
        // Each key is optional: a missing entry leaves the current value unchanged. A value that
        // is not a ZInteger fails the cast with ClassCastException.
        ZInteger field = (ZInteger) ht.get("BulkStatsCollection_Group");
        if(field != null)
        {
            this.groupId = field.getCurrentValue();
        }
        field = (ZInteger) ht.get("BulkStatsCollection_Id");
        if(field != null)
        {
            this.BulkStatsCollectionId = field.getCurrentValue();
        }
    }

    public void setBulkStatsCollectionId(int BulkStatsCollectionId)
    {
        this.BulkStatsCollectionId = BulkStatsCollectionId;
    }

    /**
     * Builds a fresh ZInteger on each call, so changing the returned object does not change this
     * handle.
     */
    public ZInteger getBulkStatsCollectionId()
    {
        ZInteger bulkStatsCollectionId = new ZInteger("BulkStatsCollection_Id");
        bulkStatsCollectionId.setCurrentValue(this.BulkStatsCollectionId);
        
        return bulkStatsCollectionId;
    }
    public ZAnyType getId()
    {
        return getBulkStatsCollectionId();
    }

    public int getHandleId()
    {
        return this.BulkStatsCollectionId;
    }

    public void setHandleId(int id) {
        setBulkStatsCollectionId(id);
    }

    /**
     * Returns a new handle through the copy constructor instead of Object.clone.
     */
    public Object clone()
    {
        return new BulkStatsCollectionHandle(this);
    }
        
    /** Required: In order to serialize a class properly, not only must it
     * extend a class which implements Serializable, but it must never change
     * the serialVersionUID value.  If it is changed the serialized value will
     * not transfer properly over the wire.
    */
    static final long serialVersionUID = -497152686761805503L;


}
