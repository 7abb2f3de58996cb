/*
 * Adds and deletes bridge configuration members by writing to the data store first and then,
 * unless offline, to the device through NWS. On add, a member index of zero or less in the request
 * is replaced by the next member index that the device reports for the config's group, and this
 * happens before the store write. The validation and post-operation overrides do nothing but
 * trace. getBridgeConfigGroupMemberNextIndex is public and takes the calling operation, so it can
 * run that device query on behalf of another CSBLOper.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;

import java.util.Vector;

/**
 * Description:  Bridge configuration business logic.
 *
 */
public class CSBridgeCfgBL extends CSBLOper 
{
	public static final String CLASSNAME = "CSBridgeCfgBL";
	
	protected void defaultAddOper()
    throws ZMSException
	{
		CSBridgeCfgData currentData = null;
		//Get index for the config object
		CommonRequestElement reqElement = request.getCommonRequestElement(0);
		currentData = (CSBridgeCfgData)reqElement.getData();

		// A positive member index from the request is kept as is. Zero or a negative value means
		// the caller left it unset.
		int memberNextIndex = currentData.getMemberIndex().getCurrentValue();
		//If member index is not set, get it from the device
		if( memberNextIndex <= 0 ) {
			// The group object carries only the group index and the config's parent handle, which
			// is enough to address the NWS query for that group.
			CSBridgeCfgGroupData groupData = new CSBridgeCfgGroupData();
			groupData.setGroupIndex(
					currentData.getGroupIndex().getCurrentValue() );
			groupData.setHandle(currentData.getEntityHandle().getParentHandle() );
			memberNextIndex = getBridgeConfigGroupMemberNextIndex(this, groupData);
			// The fetched index is written into the request data so that the store add below saves
			// it. For example, a request with member index 0 and a device reply of 3 is stored
			// with member index 3.
			currentData.setMemberIndex(memberNextIndex);
		}
		
		// The store write always happens. The device steps after it are skipped in offline mode.
		sendToDs(ZMSRequestTypes.ADD);
		
		if( !offline ) {
			nwsPreprocessAddOper();
			sendAddToNws();
		}
	}    

	protected void defaultValidateForModify()
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultValidateForModify() begin");
		
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultValidateForModify() end");
	}
	
	protected void defaultValidateForAdd()
		throws ZMSException
	{	
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultValidateForAdd() begin");
		
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultValidateForAdd() end");
	} 
	
	protected void defaultPostModifyOper()
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultPostModifyOper() begin");
		
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultPostModifyOper() end");
	}

	protected void defaultValidateForDelete()
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultValidateForDelete() begin");
		
	}

	protected void defaultPostDeleteOper()
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultPostDeleteOper() begin");
		
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultPostDeleteOper() end");
	}
	
	protected void defaultDeleteOper()
		throws ZMSException
	{	
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultDeleteOper() begin");
		
		sendToDs(ZMSRequestTypes.DELETE);	
		
		Debug.trace("ConfigService", 3,
				CLASSNAME + ".defaultDeleteOper() after sendToDs()");		
		
		
		if(!offline) {
			nwsPreprocessDeleteOper();
			sendToNws();
			Debug.trace("ConfigService", 3,
					CLASSNAME + ".defaultDeleteOper() after sendToNws()");
		}
	}
	
	/**
	 * Asks the device for only the memberNextIndex attribute of the given group, through the given
	 * operation's NWS access and IP address.
	 */
	public int getBridgeConfigGroupMemberNextIndex(
			CSBLOper oper,
			CSBridgeCfgGroupData group)
		throws ZMSException
	{
		Vector nwsAttrList = new Vector();
		nwsAttrList.add("memberNextIndex");
		group.setNwsAttrList(nwsAttrList);
		// The -1 preset is below the accepted range, so a reply that leaves the value unchanged
		// fails the check at the end.
		group.setMemberNextIndex(-1);
		group = (CSBridgeCfgGroupData) oper.getCSEntityDataFromNws(
				oper.getIPAddress(),
				new CommonRequestElement(group));
		
		int memberIndex = group.getMemberNextIndex().getCurrentValue();
		// Any index below 1, such as 0 or -1, is refused with CS_OPER_ERROR rather than returned.
		if (memberIndex < 1) {
			Debug.trace("ConfigService", 1,
					CLASSNAME +
					".getBridgeConfigGroupMemberNextIndex()" +
					" Could not fetch bridgeConfigGroupMemberNextIndex from the device");
			throw new ZMSException("CS_OPER_ERROR");				
		}			

		return memberIndex;		
	}
}
