/*
 * Shared helpers for logical-entity operations that query the data store or device for the current
 * request's device and add or delete related entities through sub-requests.
 * setGroupIndicesFromTemplate resolves packet rule group templates via
 * autoCreateAndGetPacketRuleGroupIndex, which reuses a device group whose members match the
 * template or else adds the group, its members and any DHCP subnets they name. GEM port cleanup
 * first checks for remaining bridge or IP logicals, and the delete methods record failures on the
 * caller's response element rather than throwing. The SSP helpers turn an ifIndex into dot strings
 * through line groups, ATM end points or physicals.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.BridgeCfgGroupHandle;
import com.dorvovan.zms.common.handles.BridgeCfgHandle;
import com.dorvovan.zms.common.handles.DHCPSubnetHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cs.CsData.CSBridgeInterfaceData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Abstract base over CSBLOper; helpers reach the device through getDeviceData and copy the
 * inherited request whenever they build add or delete sub-requests.
 */
public abstract class CSLogicalBL extends CSBLOper {

	/**
	 * Returns the number of StpBindConfig records on the line group of the
	 * BridgeInterface or BridgeLogical entity at the given request key.
	 * If no StpBindConfig can be found, return 0
	 */
	protected int getExistingStpBindCount(int key) {
		try {
			int stpBindCount = 0;
			BaseData baseData = this.request.getCommonRequestElement(key).getData();
			// Stays 0 when the element data is neither a bridge interface nor a bridge logical, so
			// the query then asks for line group 0.
			int lineGroupId = 0;
			if (baseData instanceof CSBridgeInterfaceData) {
				lineGroupId = ((CSBridgeInterfaceData)baseData).getPhysical().getLineGroupId().getCurrentValue();
			} else if (baseData instanceof CSBridgeLogicalData) {
				lineGroupId = ((CSBridgeLogicalData)baseData).getLineGroupId().getCurrentValue();
			}
			BaseFilter filter = new BaseFilter("StpBindConfig");    
			filter.setQueryElement("lineGroupId", Integer.toString(lineGroupId));
			FilterRequestElement reqElement = new FilterRequestElement(getDeviceData(), filter);
			CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, this.request.getSession());
			req.addCommonRequestElement(reqElement);
			CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);
			OperationStatus os = rsp.getOverallStatus();
			OperationStatus overallStatus= this.response.getOverallStatus();
			// A failure is copied into this.response only when that response is not already
			// failed, so an earlier failure status is kept.
			if((os.getStatus() == OperationStatus.FAILURE) && (overallStatus.getStatus() != OperationStatus.FAILURE)) {
				Debug.trace("ConfigService", 2, "Could not retrieve stpBindConfig record: "+os);
				this.response.setOverallStatus(os);
				// This throw is caught by the method's own catch below, so a failed lookup yields
				// 0 after the status has been recorded.
				throw new Exception("Could not retrieve stpBindConfig record for lineGroupId=" + lineGroupId);
			}
			// Each element of the list response is one StpBindConfig record, so the response size
			// is the count.
			stpBindCount = rsp.size();
			Debug.trace("ConfigService", 3, stpBindCount + " stpBindConfig record(s) found.");
			return stpBindCount;
		} catch (Exception ex) {
			return 0;
		}
	}

	// creates sub request to add the GPON Port and returns the newly added port entity
	protected CSGponPortPhysicalData addGponPort(CSGponPortPhysicalData gponPhy) throws ZMSException {
		// Builds the sub-request from a copy of the current request switched to ADD, keeping its
		// offline flag and marking CS as the requesting service.
		CommonRequest addGponReq = this.request.createCopy();
		addGponReq.setReqType(ZMSRequestTypes.ADD);
		addGponReq.setOffline(this.request.getOffline());
		addGponReq.setRequestingServiceType("CS");
		CommonRequestElement elem = new CommonRequestElement(gponPhy);
		addGponReq.addCommonRequestElement(elem);
		// A new CSBaseOper runs the add, so this object's own request and response are not used
		// for it.
		CSBaseOper bl = new CSBaseOper();
		CommonResponse addGponRsp = bl.add(addGponReq);
		if(CSBLOperUtil.isOk(addGponRsp)) {
			// The first response element holds the port as returned by the add; a non-ok response
			// throws with the overall status in the message.
			return (CSGponPortPhysicalData)addGponRsp.getCommonResponseElement(0).getData();
		} else {
			throw new ZMSException("GPON port add failed. \n" + addGponRsp.getOverallStatus());
		}
	}

	// if return true then gpon Port should not be deleted, as bridge or ip services exist on it
	protected boolean doServicesExistOnGponPort(CSGponPortPhysicalData gponPhy) throws ZMSException
	{
		// Any Bridge_Logical on the device whose lowerIfIndex equals this port's ifIndex counts as
		// a service; a non-ok list response counts as none.
		BaseFilter filter = new BaseFilter("Bridge_Logical");
		filter.setQueryElement("lowerIfIndex", gponPhy.getIfIndex().getCurrentValue());
		CommonResponse rsp = listChildren(getDeviceData(), filter);
		if(CSBLOperUtil.isOk(rsp)&&rsp.size()>0) {
			return true;
		} else {
			// Reached only when no bridge matched; an Ip_Logical on the same ifIndex also keeps
			// the port.
			filter = new BaseFilter("Ip_Logical");
			filter.setQueryElement("lowerIfIndex", gponPhy.getIfIndex().getCurrentValue());
			rsp = listChildren(getDeviceData(), filter);
			if(CSBLOperUtil.isOk(rsp)&&rsp.size()>0) {
				return true;
			} else {
				return false;
			}
		}
	}

	//reuse of the above method with added lineGroupId parameter
	private boolean doIpServicesExistOnPhysical(int lineGroupId) throws ZMSException {
		// Same two checks as doServicesExistOnGponPort, but matching on lineGroupId instead of
		// lowerIfIndex.
		BaseFilter filter = new BaseFilter("Bridge_Logical");
		filter.setQueryElement("lineGroupId",  Integer.toString(lineGroupId));
		CommonResponse rsp = listChildren(getDeviceData(), filter);
		if(CSBLOperUtil.isOk(rsp)&&rsp.size()>0) {
			return true;
		} else {
			filter = new BaseFilter("Ip_Logical");
			filter.setQueryElement("lineGroupId",  Integer.toString(lineGroupId));
			rsp = listChildren(getDeviceData(), filter);
			if(CSBLOperUtil.isOk(rsp)&&rsp.size()>0) {
				return true;
			} else {
				return false;
			}
		}
	}
	/**
	 * Lists GponPort_Physical children of the device by ifIndex and returns the first match, or
	 * null when the list fails or is empty.
	 */
	protected CSGponPortPhysicalData getGponPortFromIfIndex(int ifIndex) throws ZMSException
	{
		BaseFilter filter = new BaseFilter("GponPort_Physical");	
		filter.setQueryElement("ifIndex", ifIndex);
		CommonResponse gponRsp = listChildren(getDeviceData(), filter);
		if(CSBLOperUtil.isOk(gponRsp)&&gponRsp.size()>0) {
			return (CSGponPortPhysicalData)gponRsp.getCommonResponseElement(0).getData();
		}  else {
			return null;
		}
	}
	/**
	 * Like getGponPortFromIfIndex but matches on lineGroupId; null on a failed or empty list.
	 */
	private CSGponPortPhysicalData getGponPort(int lgId) throws ZMSException
	{
		BaseFilter filter = new BaseFilter("GponPort_Physical");
		filter.setQueryElement("lineGroupId", lgId);
		CommonResponse gponRsp = listChildren(getDeviceData(), filter);
		if(CSBLOperUtil.isOk(gponRsp)&&gponRsp.size()>0) {
			return (CSGponPortPhysicalData)gponRsp.getCommonResponseElement(0).getData();
		}  else {
			return null;
		}
	}
	/**
	 * Returns the port associated with the passed-in handle value.
	 * This implementation does a query to the database using the passed
	 * in handle and returns the stored port or null if no such port exists.
	 */
	public CSGponPortPhysicalData getGponPortData(GponPortPhysicalHandle handle) throws ZMSException {
		try {
			BaseFilter filter = new BaseFilter("Data");
			// Builds a GET for the handle with a filter named Data and sends it to the data store;
			// a non-ok response gives null.
			CommonRequest dsReq = (CommonRequest)ZMSRequestFactory.createRequest(ZMSRequestTypes.GET, handle, filter, session);
			CommonResponse dsRsp = sendToDs(dsReq, ZMSRequestTypes.GET);
			if(!CSBLOperUtil.isOk(dsRsp)) {
				Debug.trace("ConfigService", 3, "Gpon Port Physical did not exist in database.  port=\n" + handle);
				return null;
			}
			return (CSGponPortPhysicalData)dsRsp.getCommonResponseElement(0).getData();
		} catch (Exception exp) {
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_DS_GET_FAILURE");
		}
	}
	/**
	 * Get packetRuleGroupIndex from DB.
	 * If such a packetRuleGroup does not exist, then create the
	 * packetRuleGroup and its packetRuleConfig members on the device
	 * from the template and return its packetRuleGroupIndex.
	 * @param prgTemplateName
	 * @return int packetRuleGroupIndex
	 * @throws ZMSException
	 */
	protected int autoCreateAndGetPacketRuleGroupIndex(String prgTemplateName) throws ZMSException {
		try {
			// If a matching packetRuleGroup record is already configured in DB, then don't 
			// create a duplicate on the device, just get its packetRuleGroupIndex.
			int groupIndex = getPacketRuleGroupIndexFromDB(prgTemplateName);
			// 0 from the lookup means no matching group, so the group is built on the device.
			if(groupIndex == 0){
				groupIndex = createCompletePacketRuleGroup(prgTemplateName);
			}
			return groupIndex;
		} catch(Exception e){
			Debug.trace("ConfigService", 1, "Error while trying to add packetRuleGroup " + e);
			throw new ZMSException(e.toString());
		}	
	}

	/**
	 * Loads the named packet rule group template and each member template it lists, and attaches
	 * the members to the group data. Only the first template found per name is used. Throws when
	 * the group template is missing, lists no members, or names a member template that cannot be
	 * found.
	 */
	private CSBridgeCfgGroupData getPrgTemplateData(String prgTemplateName) throws ZMSException {
		BaseFilter filter = new BaseFilter("BridgeCfgGroupTemplate");
		filter.setQueryElement("templateName", prgTemplateName);
		FilterRequestElement reqElement = new FilterRequestElement(filter);
		CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, this.request.getSession());
		req.addCommonRequestElement(reqElement);
		CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);		
		if(rsp.size() == 0){
			throw new ZMSException("MISSING PRG TEMPLATE => " + prgTemplateName + " could not be located in ZMS database.");
		}
		CSTemplateData templateData = (CSTemplateData)rsp.getCommonResponseElement(0).getData(); 
		CSBridgeCfgGroupData groupTemplateData = (CSBridgeCfgGroupData)templateData.getEntityData();
		String[] memberTemplateNameList = groupTemplateData.getMemberTemplates();
		int memberTemplateListSize = memberTemplateNameList.length;
		if (memberTemplateListSize == 0) {
			throw new ZMSException("Packet Rule Group template '" +  prgTemplateName + "' has zero members as part of the group. Hence, Packet Rule Group cannot be created.");
		}

		// memberTemplateDataList[i] corresponds to memberTemplateNameList[i], so the template's
		// member order is kept.
		CSBridgeCfgData[] memberTemplateDataList = new CSBridgeCfgData[memberTemplateListSize];
		for(int i=0;i<memberTemplateListSize; i++){
			filter = new BaseFilter("BridgeCfgTemplate");
			filter.setQueryElement("templateName", memberTemplateNameList[i]);
			reqElement = new FilterRequestElement(filter);
			req = new CommonRequest(ZMSRequestTypes.LIST, this.request.getSession());
			req.addCommonRequestElement(reqElement);
			rsp = sendToDs(req, ZMSRequestTypes.LIST);		
			if(rsp.size() == 0){
				throw new ZMSException("MISSING PRG MEMBER TEMPLATE => " + memberTemplateNameList[i] + " could not be located in ZMS database.");
			}
			templateData = (CSTemplateData)rsp.getCommonResponseElement(0).getData();
			CSBridgeCfgData memberTemplateData = (CSBridgeCfgData)templateData.getEntityData();
			memberTemplateDataList[i] = memberTemplateData;
		}
		groupTemplateData.setMembersDataList(memberTemplateDataList);
		return groupTemplateData;
	}

	/**
	 * Returns the entity data of the first DHCPSubnetTemplate with this name; throws when none
	 * exists.
	 */
	private CSDHCPSubnetData getDhcpSubnetTemplateData(String dhcpSubnetTemplateName) throws ZMSException {
		BaseFilter filter = new BaseFilter("DHCPSubnetTemplate");
		filter.setQueryElement("templateName", dhcpSubnetTemplateName);
		FilterRequestElement reqElement = new FilterRequestElement(filter);
		CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, this.request.getSession());
		req.addCommonRequestElement(reqElement);
		CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);		
		if(rsp.size() == 0){
			throw new ZMSException("MISSING DHCP SUBNET TEMPLATE => " + dhcpSubnetTemplateName + " could not be located in ZMS database.");
		}
		CSTemplateData templateData = (CSTemplateData)rsp.getCommonResponseElement(0).getData(); 
		return (CSDHCPSubnetData)templateData.getEntityData();
	}

	/**
	 * Finds a packet rule group already on the device whose members match the template, returning
	 * its group index or 0. Worked case: a template with 3 members skips a stored group of 2
	 * members, and returns the index of a 3-member group once each template member finds an equal
	 * stored member.
	 */
	private int getPacketRuleGroupIndexFromDB(String prgTemplateName) throws ZMSException {
		CSBridgeCfgGroupData groupTemplateData = getPrgTemplateData(prgTemplateName);
		CSBridgeCfgData[] memberTemplateDataList = groupTemplateData.getMembersDataList();
		int memberTemplateListSize = memberTemplateDataList.length;
		CSDeviceData devData = getDeviceData();
		// First check the packetRuleGroup Records, if any, already existing on the device.
		BaseFilter filter = new BaseFilter("BridgeCfgGroup");
		FilterRequestElement reqElement = new FilterRequestElement(devData ,filter);
		CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, this.request.getSession());
		req.addCommonRequestElement(reqElement);
		CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);
		int existingPrgCount = rsp.size();
		// No groups on the device means nothing to reuse.
		if(existingPrgCount == 0){
			return 0;
		}

		// Keys are "0", "1", ... in the order candidates are found, so the later loop can read
		// them back by position.
		Hashtable filteredExistingPrgList = new Hashtable();
		CSBridgeCfgGroupData existingPrgData = null; 
		CSBridgeCfgData[] memberDataList = null; 
		for(int i=0, j=0;i<existingPrgCount; i++){
			existingPrgData = (CSBridgeCfgGroupData)rsp.getCommonResponseElement(i).getData();
			filter = new BaseFilter("BridgeCfg");
			reqElement = new FilterRequestElement(existingPrgData, filter);
			req = new CommonRequest(ZMSRequestTypes.LIST, this.request.getSession());
			req.addCommonRequestElement(reqElement);
			CommonResponse memRsp = sendToDs(req, ZMSRequestTypes.LIST);
			int currentMemberListSize = memRsp.size();
			// Only groups with the same member count as the template stay candidates; their
			// members are loaded and attached for comparison.
			if(currentMemberListSize == memberTemplateListSize){
				memberDataList = new CSBridgeCfgData[currentMemberListSize];
				for(int k=0; k<currentMemberListSize;k++){				
					memberDataList[k] = (CSBridgeCfgData)memRsp.getCommonResponseElement(k).getData();
				}
				existingPrgData.setMembersDataList(memberDataList);
				filteredExistingPrgList.put(Integer.toString(j++),existingPrgData);
			}
		}
		existingPrgCount = filteredExistingPrgList.size();
		if(existingPrgCount == 0){
			return 0;
		}
		// Template DHCP-subnet members hold a subnet template name in cfgValue, while members
		// added by createPRMembers hold a subnet group index; this loop swaps in the index of an
		// existing matching subnet so the values can compare. When no subnet matches, cfgValue
		// keeps the template name.
		for(int j=0 ;j<memberTemplateListSize; j++){
			CSBridgeCfgData cfgData = memberTemplateDataList[j];
			int cfgType = cfgData.getCfgType().getCurrentValue();
			// cfg type 98 refers to a DHCP subnet template
			if(cfgType == 98) {
				String templateName = cfgData.getCfgValue().getCurrentValue();
				CSDHCPSubnetData subnetData = getDhcpSubnetTemplateData(templateName);
				DHCPSubnetHandle subnetHandle = new DHCPSubnetHandle();
				subnetHandle.setParentHandle((DeviceHandle)getDeviceData().getHandle());
				subnetData.setHandle(subnetHandle);
				filter = new BaseFilter("DHCPSubnet");    
				// A subnet counts as the same when externalServer, alternateServer and subnetGroup
				// all equal the template's values.
				filter.setQueryElement("externalServer", subnetData.getExternalServer().getCurrentValue());
				filter.setQueryElement("alternateServer", subnetData.getAlternateServer().getCurrentValue());
				filter.setQueryElement("subnetGroup", subnetData.getSubnetGroup().getCurrentValue());
				reqElement = new FilterRequestElement(getDeviceData(), filter);
				req = new CommonRequest(ZMSRequestTypes.LIST, this.request.getSession());
				req.addCommonRequestElement(reqElement);
				rsp = sendToDs(req, ZMSRequestTypes.LIST);
				if(rsp.size() != 0) {
					subnetData = (CSDHCPSubnetData)rsp.getCommonResponseElement(0).getData();
					int subnetIndex = subnetData.getSubnetGroup().getCurrentValue();
					memberTemplateDataList[j].setCfgValue(Integer.toString(subnetIndex));
				}
			}
		}
		// Candidates are checked in the order found, and the first full match wins.
		for(int i=0;i<existingPrgCount ; i++){
			int matchingGroupMemCount = 0;
			existingPrgData = (CSBridgeCfgGroupData)filteredExistingPrgList.get(Integer.toString(i));
			memberDataList = existingPrgData.getMembersDataList();
			// For each template member, the inner scan counts at most one equal stored member; the
			// group matches when the count reaches the template size.
			for(int j=0;j<memberTemplateListSize;j++){
				for(int k=0; k<memberTemplateListSize ; k++){
					if(memberDataList[k].areDatasEqual(memberTemplateDataList[j])){
						matchingGroupMemCount++;
						break;
					}
				}
			}
			if(matchingGroupMemCount == memberTemplateListSize) {
				return existingPrgData.getGroupIndex().getCurrentValue();
			}
		}
		return 0;
	}

	/**
	 * Adds an empty packet rule group under the device, reads the group index from the add's first
	 * response element, fetches the device's next member index and then adds the template members.
	 * Returns the new group index.
	 */
	private int createCompletePacketRuleGroup(String prgTemplateName) throws ZMSException {
		CSBridgeCfgGroupData grp = new CSBridgeCfgGroupData();
		DeviceHandle devHandle = (DeviceHandle)getDeviceData().getHandle();
		grp.getEntityHandle().setParentHandle(devHandle);
		grp.getHandle().setGroupId(devHandle.getGroup());
		// CSEntityDataUtil picks the BL for the data type, and initBL is applied before its add,
		// as for every BL created in this file.
		CSBLOper bridgeCfgGroupBL = CSEntityDataUtil.createBL(grp);
		initBL(bridgeCfgGroupBL);

		CommonRequest req = this.request.createCopy();
		req.addCommonRequestElement(new CommonRequestElement(grp));
		CommonResponse grpResp = null;
		grpResp = bridgeCfgGroupBL.add(req);
		CSBridgeCfgGroupData grpData = (CSBridgeCfgGroupData)grpResp.getCommonResponseElement(0).getData();
		int groupIndex = grpData.getGroupIndex().getCurrentValue();
		// The member index is read from the device after the group has been added, and is used for
		// the first member.
		int memberIndex = getBridgeConfigGroupMemberNextIndex(bridgeCfgGroupBL, grpData);
		createPRMembers(bridgeCfgGroupBL, grpData, prgTemplateName, groupIndex, memberIndex);
		return groupIndex;
	}

	/**
	 * Adds each template member under the new group. The first member takes the index passed in;
	 * each later one takes the value read from the device in the previous pass. A failed add
	 * throws and stops the loop; members already added are not removed here.
	 */
	private void createPRMembers(CSBLOper bridgeCfgGroupBL, CSBridgeCfgGroupData grpData, String prgTemplateName, int groupIndex, int memberIndex) throws ZMSException
	{
		BridgeCfgGroupHandle grpHandle = (BridgeCfgGroupHandle)grpData.getHandle();
		CSBridgeCfgGroupData groupTemplateData = getPrgTemplateData(prgTemplateName);
		CSBridgeCfgData[] memberTemplateDataList = groupTemplateData.getMembersDataList();
		int memCount = memberTemplateDataList.length;
		for(int i=0; i<memCount; i++) {
			CSBridgeCfgData cfgData = memberTemplateDataList[i];
			BridgeCfgHandle cfgHandle = (BridgeCfgHandle)cfgData.getHandle();
			if(cfgHandle == null) {
				cfgHandle = new BridgeCfgHandle();
			}
			cfgHandle.setParentHandle(grpHandle);
			cfgData.setHandle(cfgHandle);
			cfgHandle.setGroupId(grpHandle.getGroup());
			cfgData.setGroupIndex(groupIndex);
			cfgData.setMemberIndex(memberIndex);
			// Read now for the next member, before this member's add below.
			memberIndex = getBridgeConfigGroupMemberNextIndex(bridgeCfgGroupBL, grpData);
			int cfgType = cfgData.getCfgType().getCurrentValue();
			String cfgValue = cfgData.getCfgValue().getCurrentValue();
			// cfg type 98 refers to a DHCP subnet template
			if(cfgType == 98) {
				// The template name in cfgValue is replaced by the index of an existing or newly
				// added subnet.
				cfgValue = Integer.toString(autoCreateDHCPSubnetIndex(cfgValue));
				cfgData.setCfgValue(cfgValue);
			}
			CSBLOper bridgeCfgBL = CSEntityDataUtil.createBL(cfgData);
			initBL(bridgeCfgBL);
			CommonRequest req = this.request.createCopy();
			req.addCommonRequestElement(new CommonRequestElement(cfgData));
			CommonResponse cfgResp = bridgeCfgBL.add(req);
			if(!CSBLOperUtil.isOk(cfgResp)) {
				throw new ZMSException("Packet rule group member add failed. \n" + cfgResp.getOverallStatus());
			}
		}
	}

	/**
	 * Returns the subnetGroup of a device subnet matching the template's externalServer,
	 * alternateServer and subnetGroup, or adds the template subnet and returns the subnetGroup
	 * from the add's first response element.
	 */
	private int autoCreateDHCPSubnetIndex(String subnetTemplateName) throws ZMSException{
		CSDHCPSubnetData subnetData = getDhcpSubnetTemplateData(subnetTemplateName);
		DHCPSubnetHandle subnetHandle = new DHCPSubnetHandle();
		DeviceHandle devHandle = (DeviceHandle)getDeviceData().getHandle();
		subnetHandle.setParentHandle(devHandle);
		subnetData.setHandle(subnetHandle);
		subnetHandle.setGroupId(devHandle.getGroup());

		BaseFilter filter = new BaseFilter("DHCPSubnet");
		filter.setQueryElement("externalServer", subnetData.getExternalServer().getCurrentValue());
		filter.setQueryElement("alternateServer", subnetData.getAlternateServer().getCurrentValue());
		filter.setQueryElement("subnetGroup", subnetData.getSubnetGroup().getCurrentValue());

		FilterRequestElement reqElement = new FilterRequestElement(getDeviceData(), filter);
		CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, this.request.getSession());
		req.addCommonRequestElement(reqElement);
		CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);		
		// An existing match is reused so the same subnet is not added twice.
		if(rsp.size() != 0) {
			subnetData = (CSDHCPSubnetData)rsp.getCommonResponseElement(0).getData();
			return subnetData.getSubnetGroup().getCurrentValue();
		}

		CSBLOper dhcpSubnetBL = CSEntityDataUtil.createBL(subnetData);
		initBL(dhcpSubnetBL);

		req = this.request.createCopy();
		// Every subnet added here has its default route turned off.
		subnetData.setDefaultRoute(false);
		req.addCommonRequestElement(new CommonRequestElement(subnetData));
		CommonResponse grpResp = dhcpSubnetBL.add(req);
		CSDHCPSubnetData dhcpSubnetData = (CSDHCPSubnetData)grpResp.getCommonResponseElement(0).getData();
		if(dhcpSubnetData != null && dhcpSubnetData.getSubnetGroup() != null){
			return dhcpSubnetData.getSubnetGroup().getCurrentValue();
		}
		throw new ZMSException("COULD NOT ADD DHCP SUBNET => " + dhcpSubnetData.getName().getCurrentValue());
	}

	/**
	 * Reads memberNextIndex for this group from the device at the BL's IP address. It limits the
	 * fetched attributes to memberNextIndex and presets it to -1, so a value below 1 after the
	 * read means no usable index came back and CS_OPER_ERROR is thrown. The setters change the
	 * group object passed in.
	 */
	private int getBridgeConfigGroupMemberNextIndex(CSBLOper oper, CSBridgeCfgGroupData aGroup) throws ZMSException
	{
		Vector nwsAttrList = new Vector();
		nwsAttrList.add("memberNextIndex");
		aGroup.setNwsAttrList(nwsAttrList);
		aGroup.setMemberNextIndex(-1);
		aGroup = (CSBridgeCfgGroupData)oper.getCSEntityDataFromNws(oper.getIPAddress(), new CommonRequestElement(aGroup));
		int memberIndex = aGroup.getMemberNextIndex().getCurrentValue();            
		if( memberIndex < 1 ) {
			Debug.trace("ConfigService", 1, "CSBridgeLogicalBL.getBridgeConfigGroupMemberNextIndex() Could not fetch bridgeConfigGroupMemberNextIndex from the device");
			throw new ZMSException("CS_OPER_ERROR");
		}
		return memberIndex;
	}
	/**
	 * Fills the bridge's ingress and egress packet rule group indices from their templates where
	 * the index is still 0. A template name that is empty or equals "???" is skipped, leaving 0.
	 */
	protected void setGroupIndicesFromTemplate(CSBridgeLogicalData bridge) throws ZMSException{
		int ingressPrgIndex = bridge.getGroupIndex().getCurrentValue();
		String ingressPrgTemplateName = null;
		if(ingressPrgIndex == 0 &&  bridge.getGroupTemplate() != null){
			ingressPrgTemplateName = bridge.getGroupTemplate().getCurrentValue();
			if(ingressPrgTemplateName.length() > 0 && !ingressPrgTemplateName.equals("???")){
				ingressPrgIndex = autoCreateAndGetPacketRuleGroupIndex(ingressPrgTemplateName);
			}  
		}

		int egressPrgIndex = bridge.getEgressGroupIdx().getCurrentValue();
		String egressPrgTemplateName = null;
		if(egressPrgIndex == 0 &&  bridge.getEgressGroupTemplate() != null){
			egressPrgTemplateName = bridge.getEgressGroupTemplate().getCurrentValue();
			// Egress reuses the ingress index when both name the same template, so one lookup
			// serves both: ingress 0 and egress 0 with the same template end with the same index.
			// The ingress name is non-null only when the ingress index was 0.
			if(ingressPrgTemplateName != null && egressPrgTemplateName.equals(ingressPrgTemplateName)){
				egressPrgIndex = ingressPrgIndex;
			} else if(egressPrgTemplateName.length() > 0 && !egressPrgTemplateName.equals("???")){
				egressPrgIndex = autoCreateAndGetPacketRuleGroupIndex(egressPrgTemplateName);
			}  
		}
		// Both indices are written back, including ones left unchanged.
		bridge.setGroupIndex(ingressPrgIndex);    		
		bridge.setEgressGroupIdx(egressPrgIndex);
	}

	/**
	 * Removes the GEM port under a deleted logical when the device type and version support
	 * dynamic GEM ports and no bridge or IP logicals remain on it; delete failures are recorded in
	 * rspElem.
	 */
	protected void deleteGponPortIfNecessary(CSLogicalData logical, CommonResponseElement rspElem) throws ZMSException {
		DeviceHandle devH = (DeviceHandle)logical.getEntityHandle().getParentHandle();
		if(!TypeUtils.isGponDynamicGemPortsSupported(devH.getTypeAsString(), this.getDeviceVersion(logical))){
			return;
		}
		// The lowerIfIndex attribute must hold a decimal integer, else parseInt throws
		// NumberFormatException.
		int lowerIfIndex = Integer.parseInt(logical.getAttrValue("lowerIfIndex")); 
		// A line group id of -1 is replaced by lowerIfIndex, so the non-redundant branch deletes
		// by that value.
		if(logical.getLineGroupId().getCurrentValue() == -1) {
			logical.setLineGroupId(lowerIfIndex);
		} 
		// With line redundancy the port is found by ifIndex equal to lowerIfIndex; otherwise the
		// else branch deletes by line group id, and that overload does its own services check.
		if(isLineRedundancySupported()) {
			//look up the GEM port by its ifIndex and delete it only if no services remain on it
			CSGponPortPhysicalData gponPhy = getGponPortFromIfIndex(lowerIfIndex);
			// No port found means nothing to delete.
			if(gponPhy!=null) {
				if(doServicesExistOnGponPort(gponPhy)) {
					Debug.trace("ConfigService", 2, "GEM port " + ((gponPhy.getName() != null) ? gponPhy.getName().getCurrentValue() : "")  +" was not deleted because other services exist.");
				} else {	//no more services on the Gem Port
					deleteDynamicGponPort(gponPhy, rspElem);
				}
			}
		} else {		deleteDynamicGponPort(logical.getLineGroupId().getCurrentValue(), rspElem);
		} 
	}

	/**
	 * Deletes the GEM port on the given line group unless a Bridge_Logical or Ip_Logical still
	 * uses that line group. Never throws: any error, including a missing port, turns a SUCCESS
	 * status on rspElem into PARTIAL_FAILURE, leaves other statuses as they are, and appends a
	 * detail.
	 */
	protected void deleteDynamicGponPort(int gponPortLG, CommonResponseElement rspElem)
	{
		try {
			boolean ipServiceExists = doIpServicesExistOnPhysical(gponPortLG);
			if(ipServiceExists) return;

			CSGponPortPhysicalData gponPort = getGponPort(gponPortLG);
			if(gponPort == null) {
				throw new ZMSException("Unable to find gpon port on linegroup " + gponPortLG + " on device " + getDeviceData().getNameAndIp());
			}

			// Same sub-request shape as addGponPort, switched to DELETE.
			CommonRequest delGponReq = this.request.createCopy();
			delGponReq.setReqType(ZMSRequestTypes.DELETE);
			delGponReq.setOffline(this.request.getOffline());
			delGponReq.setRequestingServiceType("CS");
			CommonRequestElement elem = new CommonRequestElement(gponPort);
			delGponReq.addCommonRequestElement(elem);
			CSBaseOper bl = new CSBaseOper();
			CommonResponse delGponRsp = bl.delete(delGponReq);
			if(!CSBLOperUtil.isOk(delGponRsp)) {
				throw new ZMSException(delGponRsp.getOverallStatus());
			}
		} catch(Exception e) {
			OperationStatus os = rspElem.getStatus();
			if(os.getStatus() == OperationStatus.SUCCESS) {
				os.setStatus(OperationStatus.PARTIAL_FAILURE);
			}
			os.addDetails("Unable to delete Gpon Port with lineGroup = " + gponPortLG + ".\n" + e);
		}
	}
	/**
	 * Deletes the passed-in GEM port. A failure is added to the status
	 * of rspElem, turning a success into a warning.
	 */
	protected void deleteDynamicGponPort(CSGponPortPhysicalData gponPhy, CommonResponseElement rspElem)
	{
		// No services check is done here; deleteGponPortIfNecessary calls
		// doServicesExistOnGponPort before reaching this overload.
		try {
			CommonRequest delGponReq = this.request.createCopy();
			delGponReq.setReqType(ZMSRequestTypes.DELETE);
			delGponReq.setOffline(this.request.getOffline());
			delGponReq.setRequestingServiceType("CS");
			CommonRequestElement elem = new CommonRequestElement(gponPhy);
			delGponReq.addCommonRequestElement(elem);
			CSBaseOper bl = new CSBaseOper();
			CommonResponse delGponRsp = bl.delete(delGponReq);
			if(!CSBLOperUtil.isOk(delGponRsp)) {
				throw new ZMSException(delGponRsp.getOverallStatus());
			}
		} catch(Exception e) {
			OperationStatus os = rspElem.getStatus();
			if(os.getStatus() == OperationStatus.SUCCESS) {
				os.setStatus(OperationStatus.PARTIAL_FAILURE);
			}
			os.addDetails("Unable to delete GEM Port " + gponPhy.getName().getCurrentValue() + ".\n" + e);
		}
	}
	/**
	 * Builds the SSP dot string for an ifIndex, trying a LineGroup with that ifIndex, then an
	 * AtmEndPoint with that logicalIfIndex, then a Physical with that ifIndex. Returns "?.?.?" for
	 * ifIndex 0 or below, when nothing matches, or when any lookup throws.
	 */
	public String getSSPString(int ifIndex) {
		String ssp = "?.?.?";
		if(ifIndex <= 0) return ssp;
		try {
			BaseFilter filter = new BaseFilter("LineGroup");
			filter.setQueryElement("ifIndex", ifIndex);
			CommonResponse rsp = listChildren(getDeviceData(), filter);
			if (rsp.getOverallStatus().isSuccess() && rsp.size() > 0) {
				return getSSPStringFromLineGroup((CSLineGroupData)rsp.getCommonResponseElement(0).getData());
			}
			filter = new BaseFilter("AtmEndPoint");
			filter.setQueryElement("logicalIfIndex", ifIndex);
			rsp = listChildren(getDeviceData(), filter);
			if (rsp.getOverallStatus().isSuccess() && rsp.size() > 0) {
				CSAtmEndPointData atmEP = (CSAtmEndPointData)rsp.getCommonResponseElement(0).getData();
				// Recurses with the end point's line group id, which the next call tries first as
				// a LineGroup ifIndex.
				return getSSPString(atmEP.getLineGroupId().getCurrentValue());
			}
			filter = new BaseFilter("Physical");
			filter.setQueryElement("ifIndex", ifIndex);
			rsp = listChildren(getDeviceData(), filter);
			if (rsp.getOverallStatus().isSuccess() && rsp.size() > 0) {
				return CSEntityDataUtil.getSSPDotStringFromPhysical((CSPhysicalData)rsp.getCommonResponseElement(0).getData());
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
		}
		return ssp;
	}

	/**
	 * Joins with commas the dot strings of the line group's physicals after filterGroupedPhysicals
	 * narrows them. Worked case: two remaining physicals giving first and second build "first,"
	 * then "first,second,", and setLength drops the last comma.
	 */
	private String getSSPStringFromLineGroup(CSLineGroupData lgData) throws ZMSException {
		BaseFilter filter = new BaseFilter("Physical");
		filter.setQueryElement("lineGroupId", lgData.getIfIndex().getCurrentValue());
		CommonResponse rsp = listChildren(getDeviceData(), filter);
		if (rsp.getOverallStatus().isSuccess() && rsp.size() > 0) {
			rsp = filterGroupedPhysicals(rsp);
			StringBuffer sspBuf = new StringBuffer();
			Iterator iter = rsp.getKeys();
			while(iter.hasNext()){
				Integer key = (Integer)iter.next();
				CSPhysicalData phy = (CSPhysicalData)rsp.getCommonResponseElement(key).getData();
				sspBuf.append(CSEntityDataUtil.getSSPDotStringFromPhysical(phy)).append(',');
			}
			// At least one element remains, since filtering keeps a type that occurs in the list,
			// so there is a trailing comma to drop.
			sspBuf.setLength(sspBuf.length() - 1);
			return sspBuf.toString();
		}
		return "?.?.?";
	}

	/**
	 * When a group type is present, keeps only physicals of that type, checking Ima_PhysicalGroup,
	 * GBond_Physical, VdslGBond_Physical and LinkAgg_Physical in that order so the first present
	 * wins. With none present the response is returned unchanged.
	 */
	private CommonResponse filterGroupedPhysicals(CommonResponse rsp){
		List typeList = getPhysicalTypes(rsp);
		if(typeList.contains("Ima_PhysicalGroup")){
			removeAllButPhysicalType(rsp, "Ima_PhysicalGroup");
		} else if(typeList.contains("GBond_Physical")){
			removeAllButPhysicalType(rsp, "GBond_Physical");    		
		} else if(typeList.contains("VdslGBond_Physical")){
			removeAllButPhysicalType(rsp, "VdslGBond_Physical");    		
		} else if(typeList.contains("LinkAgg_Physical")){
			removeAllButPhysicalType(rsp, "LinkAgg_Physical");    		
		}
		return rsp;
	}

	/**
	 * Collects each distinct type string once, in first-seen order.
	 */
	private List getPhysicalTypes(CommonResponse rsp){
		List typeList = new ArrayList(2);
		Iterator iter = rsp.getKeys();
		while(iter.hasNext()){
			Integer key = (Integer)iter.next();
			BaseData phy = rsp.getCommonResponseElement(key).getData();
			String phyType = phy.getTypeAsString();
			if(!typeList.contains(phyType)){
				typeList.add(phyType);
			}
		}
		return typeList;
	}

	/**
	 * Calls remove on the key iterator for each element whose type differs from phyTypeToKeep, and
	 * returns the same response object.
	 */
	private CommonResponse removeAllButPhysicalType(CommonResponse rsp, String phyTypeToKeep){
		Iterator iter = rsp.getKeys();
		while(iter.hasNext()){
			Integer key = (Integer)iter.next();
			BaseData phy = rsp.getCommonResponseElement(key).getData();
			String rspElemPhyType = phy.getTypeAsString();
			if(!rspElemPhyType.equals(phyTypeToKeep)){
				iter.remove();
			}
		}
		return rsp;
	}
}
