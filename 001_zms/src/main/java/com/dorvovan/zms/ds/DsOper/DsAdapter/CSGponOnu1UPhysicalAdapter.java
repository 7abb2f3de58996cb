/*
 * Handles GPON ONU 1U physical records. On MxK devices, it only stamps the instance key onto new
 * data. On other devices, it applies the inherited attributes and then names the record
 * shelf-slot-port-subport. Before an insert, it copies the ifIndex into the line group id. After
 * an insert, it auto-generates a GPON port 1U physical child, unless the device type and version
 * support dynamic GEM ports.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSGponOnu1UPhysicalAdapter extends CSPhysicalAdapter 
{	
	public CSGponOnu1UPhysicalAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("GponOnu1U_Physical"));
	}
	
	public CSGponOnu1UPhysicalAdapter(String objectName) throws Exception 
	{
		super(objectName);
	}
	
	   /*
     * @see com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter#setDataAttrs(com.dorvovan.zms.common.basics.BaseData, long)
     *
     * Override for PhysicalData
     */
    protected void setDataAttrs(BaseData data, long key) 
    {
    	
    	DeviceHandle devH = (DeviceHandle) ((EntityHandle) data.getHandle()).getHandle("Device");
        // On MxK devices only the instance key is set, the name is left as is
    	if (TypeUtils.isMxK(devH.getTypeAsString())) 
    	{
    		CSPhysicalData phyData = (CSPhysicalData) data;
    		phyData.setInstanceKey(key);
    	} 
    	else 
    	{
    		// The inherited attributes are applied first, so the name built below is the one left
    		// on the data.
    		super.setDataAttrs(data, key);
    		CSPhysicalData phyData = (CSPhysicalData) data;
    		// The shelf is fixed at 1; the slot comes from the Card handle, the port from
    		// ifTypePortId and the subport from this record's handle id, so card 3, port 2 and
    		// handle 5 give the name 1-3-2-5.
    		int shelfId = 1;
    		int slotId = phyData.getEntityHandle().getHandle("Card").getHandleId();
    		int portId = phyData.getIfTypePortId().getCurrentValue();
    		int subPortId = phyData.getHandle().getHandleId();
    		
    		StringBuffer name = new StringBuffer();
    		name.append(shelfId).append("-").append(slotId).append("-");
    		name.append(portId).append("-").append(subPortId);
    		
    		phyData.setName(name.toString());
    	}
	}
    
	/*
     *
     * @see com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter#postInsert(java.sql.Connection, com.dorvovan.zms.common.basics.BaseData, long)
     *
     * Autogenerates a GponPortPhysical object as a child of this object.
     *
     */
    protected void postInsert(Connection theDBConn, BaseData theData, long currTransId) throws Exception 
    {
    	DeviceHandle devH = (DeviceHandle) ((EntityHandle) theData.getHandle()).getHandle("Device");
    	if(TypeUtils.isGponDynamicGemPortsSupported(devH.getTypeAsString(), getDeviceVersion((CSEntityData)theData,currTransId)))
    		return;
    	
    	// The value passed alongside the count is 500 plus this record's handle id; handle 7 gives
    	// 507.
    	int portId =  theData.getHandle().getHandleId();
		CSPhysicalAdapter thePhysAdapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("GponPort1UPhysicalAdapter");
		 
		thePhysAdapter.autoGenerate(theDBConn, theData, currTransId, 
			"GponPort1U_PhysicalTemplate", "Gpon Port Physical Default", (500 + portId), 1);  // Create an array of 1 object
    }
    
    /**
	 * @see BaseAdapter#preInsertTrigger(Connection , BaseData , long)
	 * 
	 * Sets the line group id
	 */
	protected void preInsertTrigger(Connection conn, BaseData data, long transId) 
		throws Exception 
	{
	    CSPhysicalData phyData = (CSPhysicalData) data;
	    // As in the Ether adapter, a null ifIndex throws here, before the inherited pre-insert
	    // trigger runs.
	    phyData.setLineGroupId(phyData.getIfIndex().getCurrentValue());		
	    super.preInsertTrigger(conn, data, transId);
	}
	
}
