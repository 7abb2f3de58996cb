package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Handle for "BulkSubVoiceConn" entries. The id is held in bulkId and set only by setHandleId,
 * extractSelfFromAttrList or the copy constructor; no other constructor takes it.
 */
public class BulkSubVoiceConnHandle extends EntityHandle 
{

	public BulkSubVoiceConnHandle()
	{
		super("BulkSubVoiceConn", 0 ,null);
	}
	
    public BulkSubVoiceConnHandle(DeviceHandle parentHandle, int group)
    {
    	super("BulkSubVoiceConn", group, parentHandle);
    }
	   
	/**
	 * Copy constructor. bulkId is copied from the given handle.
	 */
	public BulkSubVoiceConnHandle(BulkSubVoiceConnHandle handle) 
	{
		super(handle);
		this.bulkId = handle.bulkId;
	}

	/**
	 * Replaces the parent and then calls setLevel with it. The order matters because setLevel is
	 * passed the field just assigned.
	 */
	public void setParentHandle(DeviceHandle handle)
	{
		this.parent = handle;
		setLevel(parent);
	}

	public void setHandleId(int id){
		
		bulkId = id;	
	}
	
	/**
	 * Null input gets a new table. Type, group and id are stored under their attribute names.
	 */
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
		// Absent keys leave fields unchanged. A non-ZInteger value throws ClassCastException.
		ZInteger field = (ZInteger) ht.get("BulkSubVoiceConn_Group");
		if (field != null) {
			this.groupId = field.getCurrentValue();
		}
		field = (ZInteger) ht.get("BulkSubVoiceConn_Id");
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

     /**
      * The key "BulkSubVoiceConn_Id" must match the one read in extractSelfFromAttrList.
      */
     public ZInteger getBulkId()
     {
         ZInteger id = new ZInteger("BulkSubVoiceConn_Id");
         
         id.setCurrentValue(this.bulkId);
         
         return id;
     }
     public Object clone()
    {
        return new BulkSubVoiceConnHandle(this);
    }
     
    private int bulkId = 0;
    static final long serialVersionUID = 2802298031687638967L;

}
