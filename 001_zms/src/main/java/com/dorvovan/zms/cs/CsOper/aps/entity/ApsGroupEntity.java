/*
 * Wraps one APS group's config data so an ApsAction can work on it, reads seven protection
 * settings of the group from the device into it, and builds default group data for a device.
 * getApsGroupFromDevice replaces the held data with the device response, so later calls on the
 * entity see the device values.
 */
package com.dorvovan.zms.cs.CsOper.aps.entity;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.ApsGroupConfigHandle;
import com.dorvovan.zms.common.handles.MALCDeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.aps.action.ApsAction;

import java.util.Vector;

public class ApsGroupEntity extends ApsProvEntity {
	
	public ApsGroupEntity(CSApsGroupConfigData data) {
		super(data) ;
	}

	public CSEntityData execute( ApsAction act ) throws ZMSException, Exception {
	    return act.execute(this) ;
	}
	
	public CSApsGroupConfigData getApsGroupFromDevice( CSBLOper oper ) throws ZMSException {
	    Vector nwsAttrs = new Vector() ;
	    nwsAttrs.add("configDirection");
        nwsAttrs.add("configExtraTraffic");
        nwsAttrs.add("configMode");
        nwsAttrs.add("configRevert");
        nwsAttrs.add("sdBerThreshold");
        nwsAttrs.add("sfBerThreshold");
        nwsAttrs.add("waitToRestore");
	    // The attribute list is set on the data before the request element is built from it, so
	    // only these seven settings are asked for.
	    data.setNwsAttrList(nwsAttrs) ;
	    
	    CommonRequestElement reqElem = new CommonRequestElement(data) ;
		data = oper.getCSEntityDataFromNws( oper.getIPAddress(), reqElem) ;
		return (CSApsGroupConfigData)data ;
	}
	
	public static ApsGroupEntity createEntityForDefaultGroup(MALCDeviceHandle devHandle, int groupNum) throws ZMSException {
	    return new ApsGroupEntity(createDefaultGroupData(devHandle, groupNum)) ;
	}
	
	/**
	 * The group id comes from the device handle's current group id, and the name is group plus the
	 * number, so groupNum 3 gives group3. No device or database call is made here.
	 */
	public static CSApsGroupConfigData createDefaultGroupData(MALCDeviceHandle devHandle, int groupNum) throws ZMSException {
	    CSApsGroupConfigData group = null ;
	    int groupId = devHandle.getGroupId().getCurrentValue() ;
        ApsGroupConfigHandle gHandle = new ApsGroupConfigHandle(groupId, 0, devHandle) ;
        group = new CSApsGroupConfigData(gHandle) ;
        group.createAllAttributes() ;
        group.setName( "group" + groupNum ) ;
	    
	    return group ;
	}
}
