/*
 * Gives the bulk cross-connect handle the "BulkVpVcCrossConn" type name and its own attribute
 * keys. The constructors pass that name up to BulkCrossConnHandle, and extractSelfFromAttrList and
 * getBulkId read and write the inherited group and id fields under "BulkVpVcCrossConn_Group" and
 * "BulkVpVcCrossConn_Id".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZInteger;

import java.util.Hashtable;

public class BulkVpVcCrossConnHandle extends BulkCrossConnHandle 
{

	public BulkVpVcCrossConnHandle()
	{
		super("BulkVpVcCrossConn", null, 0);
	}
	
    public BulkVpVcCrossConnHandle(DeviceHandle parentHandle, int groupId)
    {
    	super("BulkVpVcCrossConn", parentHandle, groupId);
    }
	   
	public BulkVpVcCrossConnHandle(BulkVpVcCrossConnHandle handle) 
	{
		super(handle);
	}

	public void extractSelfFromAttrList(Hashtable ht) 
	{
		ZInteger field = (ZInteger) ht.get("BulkVpVcCrossConn_Group");
		if (field != null) 
		{
			this.groupId = field.getCurrentValue();
		}
		// Only these type-specific keys are read, so a table keyed for another handle type leaves
		// both groupId and bulkId unchanged.
		field = (ZInteger) ht.get("BulkVpVcCrossConn_Id");
		if (field != null)
		{
			this.bulkId = field.getCurrentValue();
		}
	}

	public ZInteger getBulkId()
	{
		ZInteger id = new ZInteger("BulkVpVcCrossConn_Id");
         
		id.setCurrentValue(this.bulkId);
         
		return id;
	}
	
    public Object clone()
    {
        return new BulkVpVcCrossConnHandle(this);
    }
     
    static final long serialVersionUID = -4174275545507486852L;
}
