/*
 * Identifies one "BulkVideoCrossConn" entry under a device by a group number and an integer id,
 * and converts that pair to and from attribute tables. appendAttrList writes the type, group and
 * id as typed values keyed by their attribute names, while extractSelfFromAttrList reads group and
 * id back from "BulkVideoCrossConn_Group" and "BulkVideoCrossConn_Id". clone goes through the copy
 * constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class BulkVideoCrossConnHandle extends EntityHandle 
{

	public BulkVideoCrossConnHandle()
	{
		super("BulkVideoCrossConn", 0 ,null);
	}
	
    /**
     * This constructor takes no id, so bulkId stays 0 until setHandleId or extractSelfFromAttrList
     * sets it.
     */
    public BulkVideoCrossConnHandle(DeviceHandle parentHandle, int group)
    {
    	super("BulkVideoCrossConn", group, parentHandle);
    }
	   
	/**
	 * Copy constructor. bulkId is carried over, so a clone keeps the same id.
	 */
	public BulkVideoCrossConnHandle(BulkVideoCrossConnHandle handle) 
	{
		super(handle);
		bulkId = handle.bulkId;
	}

	public void setParentHandle(DeviceHandle handle)
	{
		this.parent = handle;
		setLevel(parent);
	}

	public void setHandleId(int id){
		
		bulkId = id;
	}
	
	protected Hashtable appendAttrList(Hashtable attrList) {
		if (attrList == null)
			attrList = new Hashtable();
		ZString type = getType();
		attrList.put(type.getAttrName(), type);
		ZInteger zInt = getGroupId();
		attrList.put(zInt.getAttrName(), zInt);
		zInt = getBulkId();
		attrList.put(zInt.getAttrName(), zInt);
		return attrList;
	}

	/**
	 * extract my own handle info from the given Hashtable.
	 */
	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger field = (ZInteger) ht.get("BulkVideoCrossConn_Group");
		// A missing key leaves the current value in place, so a table holding only the group key
		// changes groupId and keeps bulkId.
		if (field != null) {
			this.groupId = field.getCurrentValue();
		}
		field = (ZInteger) ht.get("BulkVideoCrossConn_Id");
		if (field != null) {
			this.bulkId = field.getCurrentValue();
		}
	}

	public int getHandleId() {

		return bulkId;
	}

	public ZAnyType getId() {

		return getBulkId();
	}

     
	public ZInteger getBulkId()
	{
		// The value is built fresh on each call from the int field, so editing the returned object
		// does not change this handle's id.
		ZInteger id = new ZInteger("BulkVideoCrossConn_Id");
         
		id.setCurrentValue(this.bulkId);
         
		return id;
	}
	
    public Object clone()
    {
        return new BulkVideoCrossConnHandle(this);
    }
     
    private int bulkId = 0;
    
    static final long serialVersionUID = -4174275545507486852L;
}
