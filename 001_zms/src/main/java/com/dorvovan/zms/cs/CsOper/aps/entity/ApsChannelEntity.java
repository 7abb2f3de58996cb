/*
 * Wraps one APS channel's config data so an ApsAction can work on it, reads the channel's index
 * and priority from the device into that data, and builds a new channel entity under an existing
 * group. The device read replaces the held data with the response.
 */
package com.dorvovan.zms.cs.CsOper.aps.entity;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.ApsChannelConfigHandle;
import com.dorvovan.zms.common.handles.ApsGroupConfigHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSApsChannelConfigData;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.aps.action.ApsAction;

import java.util.Vector;

public class ApsChannelEntity extends ApsProvEntity {
	
    public static final int WORKING_CHANNEL = 1;
    public static final int PROTECT_CHANNEL = 0;
	
	public ApsChannelEntity( CSApsChannelConfigData data ) {
		super(data) ;
	}
	
	/**
	 * Delegates to the action, passing this entity, and returns the action's result unchanged.
	 */
	public CSEntityData execute( ApsAction act ) throws ZMSException, Exception {
	    return act.execute(this) ;
	}
	
	public CSApsChannelConfigData getApsChannelFromDevice( CSBLOper oper ) throws ZMSException {
	    Vector nwsAttrs = new Vector() ;
	    nwsAttrs.add("channelIfIndex");
        nwsAttrs.add("channelPriority");
	    // Only these two attributes are requested, because the list is stored on the data that the
	    // request element is built from.
	    data.setNwsAttrList(nwsAttrs) ;
		
	    CommonRequestElement reqElem = new CommonRequestElement(data) ;
		data = oper.getCSEntityDataFromNws( oper.getIPAddress(), reqElem) ;
		return (CSApsChannelConfigData)data ;
	}

	/**
	 * The handle takes the group's id, 0 and the group handle. For example, channelNumber 2 under
	 * a group named g1 gives data with channel number 2 and group name g1.
	 */
	public static ApsChannelEntity createEntity(CSApsGroupConfigData gData, int channelNumber) {
	    ApsGroupConfigHandle gHandle = (ApsGroupConfigHandle)gData.getHandle() ;
	    ApsChannelConfigHandle cHandle = new ApsChannelConfigHandle(
	            gHandle.getGroupId().getCurrentValue(), 0, gHandle) ;
	    
	    CSApsChannelConfigData cData = new CSApsChannelConfigData(cHandle) ;
	    cData.createAllAttributes() ;
	    cData.setChannelNumber(channelNumber) ;
	    cData.setGroupName(gData.getName().getCurrentValue()) ; 
	    return new ApsChannelEntity(cData) ;
	}
}
