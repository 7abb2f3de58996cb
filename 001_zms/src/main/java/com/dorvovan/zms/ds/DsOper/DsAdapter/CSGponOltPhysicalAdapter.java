package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * The CSGponOltPhysicalAdapter
 * 
 * Handles autogeneration of the GponOnuPhysical objects
 * on insert of the GponOltPhysical object
 */
public class CSGponOltPhysicalAdapter extends CSPhysicalAdapter 
{
	/**
     * Create a CSGponOltPhysicalAdapter
     * 
     * @exception Exception
     */
	public CSGponOltPhysicalAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("GponOlt_Physical"));
	}

	/**
     * Create a CSGponOltPhysicalAdapter
     * 
     * @param objectName Name of the object
     * 
     * @exception Exception
     */
	public CSGponOltPhysicalAdapter(String objectName) throws Exception 
	{
		super(objectName);
	}

	/*
     *
     * @see com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter#postInsert(java.sql.Connection, com.dorvovan.zms.common.basics.BaseData, long)
     *
     * Autogenerates GponOnuPhysical objects as children of this object,
     * unless the device supports dynamic GEM ports.
     *
     */
    protected void postInsert(Connection theDBConn, BaseData theData, long currTransId) throws Exception 
    {
    	DeviceHandle devH = (DeviceHandle) ((EntityHandle) theData.getHandle()).getHandle("Device");
    	// Devices that support dynamic GEM ports get no pre-built ONU physicals.
    	if(TypeUtils.isGponDynamicGemPortsSupported(devH.getTypeAsString(),getDeviceVersion((CSEntityData)theData,currTransId)))
    	   return;
    	
		CSPhysicalAdapter thePhysAdapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("GponOnuPhysicalAdapter");
		 
		// Otherwise exactly 64 GPON ONU physicals are generated under this OLT physical.
		thePhysAdapter.autoGenerate(theDBConn, theData, currTransId, 
			"GponOnu_PhysicalTemplate", "Gpon Onu Physical Default", 64);  // Create an array of 64 objects
    }
}
