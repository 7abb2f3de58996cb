/*
 * Provisions and removes a voice gateway on a device. An add reads the gateway data from the first
 * request element and locates the uplink and gateway AAL5 proxy ports, the gateway DSP proxy port
 * and their ATM logicals. It then picks a VPI/VCI, adds an IP host carrying a new VCL, adds an
 * unnumbered IP logical aimed at the floating IP, and adds four DSP VCLs. The chosen VPI, VCI and
 * line group id are written back into the gateway data, and a delete uses them to find and remove
 * what the add created. The finder methods fill instance fields that later steps read, so they
 * must run in order after vgData and deviceHandle are set.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cs.CsData.CSIpInterfaceData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVoiceGatewayData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.ds.DsData.DSData;

import java.util.Hashtable;

public class CSVoiceGatewayBL extends CSBLOper
{
	/**
	 * Parent handle of the gateway entity, set at the start of add and delete; every lookup below
	 * is rooted at it.
	 */
	EntityHandle deviceHandle;

	/**
	 * Set by getAal5ProxyPhysicals: the first AAL5 proxy port on an uplink card, and the AAL5
	 * proxy port on the card whose id equals the gateway slot.
	 */
	CSPhysicalData uplinkAal5Proxy;
	CSPhysicalData vgAal5Proxy;
	/**
	 * Set by getDspProxyPhysicals to the DSP proxy port on the gateway slot's card.
	 */
	CSPhysicalData vgDspProxy;

	/**
	 * Set by getAtmLogicals, each matched to one of the three proxy ports above by line group id.
	 */
	CSATMLogicalData uplinkAal5Atm;
	CSATMLogicalData vgAal5Atm;
	CSATMLogicalData vgDspAtm;

	/**
	 * Gateway data from the current request; the add writes its results back into it.
	 */
	CSVoiceGatewayData vgData;

	/**
	 * VPI/VCI usage map of the gateway AAL5 port, built during add.
	 */
	CSAtmPortMapData portMap;

	protected void init(CommonRequest req) throws ZMSException
	{
		super.init(req);
		// Empties any response left on this object before the operation builds its own.
		this.response.clear();
	}

	protected void defaultValidateForAdd() throws ZMSException
	{

	}

	protected void defaultAddOper() throws ZMSException
	{
		// BL class for create IPHost
		CSBLOper ipHostBL = null;

		// BL class for create IPLogical
		CSBLOper ipLogicalBL = null;

		// Both values must be set before the finder calls, which read the gateway slot and root
		// their lookups at the device handle.
		this.vgData = (CSVoiceGatewayData) this.request.getCommonRequestElement(0).getData();
		this.deviceHandle = this.vgData.getEntityHandle().getParentHandle();
		TransactionOper transOper = new TransactionOper(this.offline, this.session, this.transId,
				(DeviceHandle) this.deviceHandle);

		// Order matters: getAtmLogicals reads the line group ids of all three proxy ports found by
		// the two calls before it.
		getAal5ProxyPhysicals();
		getDspProxyPhysicals();
		getAtmLogicals();

		// find floating ip
		IpEntity floatingIp = IpEntity.findFloatingIp(transOper, (DeviceHandle) this.deviceHandle,
				this.vgData.getVGAddress().getCurrentValue());

		// get complete atm map for physical
		CSAtmPortMapBL mapBL = new CSAtmPortMapBL();
		initBL(mapBL);
		this.portMap = mapBL.createMapForPhysical(this.vgAal5Proxy);
		// The VPI range comes from the port map for the gateway ATM logical's line group key and
		// ifIndex; the VPI picked from it then selects the VCI range below.
		String range = this.portMap.getValidVpiRange(this.vgAal5Atm.getLineGroupKey().getCurrentValue(), this.vgAal5Atm
				.getIfIndex().getCurrentValue(), 2);
		int vgVpi = StringRangeParser.getNextValue(-1, range);

		range = this.portMap.getValidVciRange(this.vgAal5Atm.getLineGroupKey().getCurrentValue(), this.vgAal5Atm
				.getIfIndex().getCurrentValue(), vgVpi);
		int vgVci = StringRangeParser.getNextValue(0, range);

		// create vpi/vci
		CSOtherVclAtmEndPointData vcl = new CSOtherVclAtmEndPointData();
		vcl.createAllAttributes();
		// The VCL hangs under the uplink ATM logical but takes its logical ifIndex and line group
		// from the gateway ATM logical; rx and tx both use the gateway's TD index.
		vcl.getEntityHandle().setParentHandle(this.uplinkAal5Atm.getEntityHandle());
		vcl.setLogicalIfIndex(this.vgAal5Atm.getIfIndex().getCurrentValue());
		vcl.setVpi(vgVpi);
		vcl.setVci(vgVci);
		vcl.setRxTrafficDescrIndex(this.vgData.getTDIndex().getCurrentValue());
		vcl.setTxTrafficDescrIndex(this.vgData.getTDIndex().getCurrentValue());
		vcl.setEncapsType(7);
		vcl.setLineGroupId(this.vgAal5Atm.getLineGroupId().getCurrentValue());
		vcl.setLineGroupKey(this.vgAal5Atm.getLineGroupKey().getCurrentValue());
		vcl.setAdminStatus(1);

		// create ipHost
		CSIpHostData ipHost = new CSIpHostData();
		ipHost.getEntityHandle().setParentHandle(this.deviceHandle);
		// With auto-create on, the IP host add also carries the VCL built above rather than one
		// already stored.
		ipHost.setAutoCreateVCL(true);
		ipHost.setAtmVcl(vcl);
		ipHost.setPhyPort(this.vgAal5Proxy);
		ipHost.setType(4);
		ipHost.setAddress(this.vgData.getVGAddress().getCurrentValue());
		ipHost.setVG(true);

		ipHostBL = CSEntityDataUtil.createBL(ipHost);
		initBL(ipHostBL);
		CommonRequest ipRequest = this.request.createCopy();
		ipRequest.addCommonRequestElement(new CommonRequestElement(ipHost));
		// Each sub-add replaces this.response; on failure its overall status becomes the thrown
		// exception.
		this.response = ipHostBL.add(ipRequest);
		if (!CSBLOperUtil.isOk(this.response))
		{
			throw new ZMSException(this.response.getOverallStatus());
		}

		BaseFilter filter = new BaseFilter("OtherVcl_AtmEndPoint");
		filter.setQueryElement("vpi", vgVpi + "");
		filter.setQueryElement("vci", vgVci + "");

		// Reads the VCL back by the chosen VPI/VCI under the gateway ATM logical, and the stored
		// copy replaces the locally built one; no match raises CS_ATM_VCL_NOT_FOUND_ERROR.
		this.response = listChildren(this.vgAal5Atm, filter);

		// response from vcl list
		if (!CSBLOperUtil.isOk(this.response) || this.response.size() <= 0)
		{
			throw new ZMSException("CS_ATM_VCL_NOT_FOUND_ERROR");
		}

		vcl = (CSOtherVclAtmEndPointData) this.response.getCommonResponseElement(0).getData();

		// create ip interface
		CSIpInterfaceData ipInterface = new CSIpInterfaceData();
		ipInterface.getEntityHandle().setParentHandle(this.deviceHandle);
		ipInterface.setAutoCreateVCL(false);
		ipInterface.setAtmVcl(vcl);
		ipInterface.setPhyPort(this.vgAal5Proxy);

		// create ipLogical
		CSIpLogicalData thirdIp = getDefaultIpLogical();
		thirdIp.getEntityHandle().setParentHandle(this.deviceHandle);
		thirdIp.getHandle().setGroupId(this.deviceHandle.getGroup());
		thirdIp.setVpi(vgVpi);
		thirdIp.setVci(vgVci);
		thirdIp.setName("voip");
		thirdIp.setAddr(this.vgData.getVGAddress().getCurrentValue());
		thirdIp.setNetMask("255.255.255.255");
		thirdIp.setBcastAddr("0.0.0.0");
		// The far side of this host-mask logical is the floating IP found earlier for the gateway
		// address.
		thirdIp.setDestAddr(floatingIp.getIp().getAddr().getCurrentValue());
		thirdIp.setFarEndAddr("255.255.255.255");
		thirdIp.setIpAddrDynamic(4);
		thirdIp.setLineGroupId(this.vgAal5Proxy.getLineGroupId().getCurrentValue());
		thirdIp.setLineGroupKey(this.vgAal5Proxy.getLineGroupKey().getCurrentValue());
		thirdIp.setIfAdminStatus(1);
		thirdIp.setLowerIfIndex(this.vgAal5Atm.getLogicalsLowerIfIndex());
		thirdIp.setDhcp(1);
		thirdIp.setDhcpServerEnable(2);

		ipLogicalBL = CSEntityDataUtil.createBL(thirdIp);
		initBL(ipLogicalBL);
		ipRequest = this.request.createCopy();
		ipRequest.addCommonRequestElement(new CommonRequestElement(thirdIp));
		this.response = ipLogicalBL.add(ipRequest);
		if (!CSBLOperUtil.isOk(this.response))
		{
			throw new ZMSException(this.response.getOverallStatus());
		}

		// Runs only after both IP adds succeed; any earlier failure has already thrown.
		createDspProxyVcls();

		// These values are what defaultDeleteOper later uses to find the gateway IP logical, so
		// they must match what was provisioned.
		this.vgData.setUnnumberedIp(floatingIp.getIp().getAddr().getCurrentValue());
		this.vgData.setVpi(vgVpi);
		this.vgData.setVci(vgVci);
		this.vgData.setLineGroupId(this.vgAal5Atm.getLineGroupId().getCurrentValue());

		// The final response replaces the sub-operation responses and carries the updated gateway
		// data.
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

		this.response = new CommonResponse(os);
		CommonResponseElement rspElem = new CommonResponseElement(os, this.vgData);
		this.response.addCommonResponseElement(rspElem);
	}

	/**
	 * Reverses an add: finds the gateway IP logical by the stored line group id, VPI and VCI, then
	 * its near-end VCL and the near-end IP logical on that VCL, and deletes the DSP VCLs, the
	 * near-end IP and the gateway IP in that order, throwing on the first failed step.
	 */
	protected void defaultDeleteOper() throws ZMSException
	{
		CSIpLogicalBL ipBL = null;

		vgData = (CSVoiceGatewayData) request.getCommonRequestElement(0).getData();
		deviceHandle = vgData.getEntityHandle().getParentHandle();

		getAal5ProxyPhysicals();
		getDspProxyPhysicals();
		getAtmLogicals();

		// find vg ip logical
		BaseFilter bFilter = new BaseFilter("Ip_Logical");
		bFilter.setQueryElement("lineGroupId", vgData.getLineGroupId().getCurrentValueAsString());
		bFilter.setQueryElement("vpi", vgData.getVpi().getCurrentValueAsString());
		bFilter.setQueryElement("vci", vgData.getVci().getCurrentValueAsString());
		CSRootData root = new CSRootData();
		root.setHandle(deviceHandle);
		response = listChildren(root, bFilter);
		if (!CSBLOperUtil.isOk(response))
		{
			throw new ZMSException(response.getOverallStatus());
		}
		// Takes the first match of the line group/VPI/VCI query.
		CSIpLogicalData vgIp = (CSIpLogicalData) response.getCommonResponseElement(0).getData();

		// find the unnumbered vcl of the vg ip
		CustomQueryFilter filter = new CustomQueryFilter("OtherVcl_AtmEndPoint", "NearEndVclsForIP");
		response = listChildren(vgIp, filter);
		if (!CSBLOperUtil.isOk(response))
		{
			throw new ZMSException(response.getOverallStatus());
		}
		DSData atmData = (DSData) response.getCommonResponseElement(0).getData();
		Hashtable ht = atmData.makeDataAttrList();
		// The lookup key joins line group id, VPI and VCI with underscores; for line group 12, VPI
		// 1 and VCI 40 it is "12_1_40".
		CSOtherVclAtmEndPointData vcl = (CSOtherVclAtmEndPointData) ht.get(vgData.getLineGroupId().getCurrentValue()
				+ "_" + vgData.getVpi().getCurrentValue() + "_" + vgData.getVci().getCurrentValue());

		// find near end unnumbered ip logical
		bFilter = new BaseFilter("Ip_Logical");
		bFilter.setQueryElement("lineGroupId", vcl.getLineGroupId().getCurrentValueAsString());
		bFilter.setQueryElement("vpi", vcl.getVpi().getCurrentValueAsString());
		bFilter.setQueryElement("vci", vcl.getVci().getCurrentValueAsString());
		bFilter.setQueryElement("addr", "0.0.0.0", "\u0011");
		response = listChildren(root, bFilter);
		if (!CSBLOperUtil.isOk(response))
		{
			throw new ZMSException(response.getOverallStatus());
		}
		CSIpLogicalData nearEndIp = (CSIpLogicalData) response.getCommonResponseElement(0).getData();

		// delete other end dspProxy vcls
		deleteDspProxyVcls();

		// delete near end ip
		ipBL = new CSIpLogicalBL();
		initBL(ipBL);
		CommonRequest ipRequest = this.request.createCopy();
		ipRequest.addCommonRequestElement(new CommonRequestElement(nearEndIp));
		response = ipBL.delete(ipRequest);
		if (!CSBLOperUtil.isOk(response))
		{
			throw new ZMSException(response.getOverallStatus());
		}

		// delete vg Ip
		ipRequest = this.request.createCopy();
		ipRequest.addCommonRequestElement(new CommonRequestElement(vgIp));
		response = ipBL.delete(ipRequest);
		if (!CSBLOperUtil.isOk(response))
		{
			throw new ZMSException(response.getOverallStatus());
		}

		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

		this.response = new CommonResponse(os);
		CommonResponseElement rspElem = new CommonResponseElement(os, vgData);
		this.response.addCommonResponseElement(rspElem);
	}

	/**
	 * find the aal5 uplink port and aal5 VG port
	 */
	private void getAal5ProxyPhysicals() throws ZMSException
	{
		BaseFilter filter = new BaseFilter("Aal5Proxy_Physical");
		CSRootData root = new CSRootData();
		root.setHandle(this.deviceHandle);

		CommonResponse rsp = this.listChildren(root, filter);
		if (!CSBLOperUtil.isOk(rsp))
		{
			return;
		}

		CSPhysicalData phy = null;
		for (int i = 0; i < rsp.size(); i++)
		{
			phy = (CSPhysicalData) rsp.getCommonResponseElement(i).getData();

			// find uplink board type
			int cardId = phy.getEntityHandle().getParentHandle().getHandleId();

			// Uplink cards are checked first, so a port on an uplink card is never taken as the
			// gateway port even if its card id equals the gateway slot.
			if (TypeUtils.isMalcUplinkCard(phy.getEntityHandle().getParentHandle()))
			{// found the uplink port
				if (this.uplinkAal5Proxy == null)
				{
					this.uplinkAal5Proxy = phy;
				}

			}
			else if ((this.vgData.getVGSlot().getCurrentValue() == cardId))
			{// get the vg port
				this.vgAal5Proxy = phy;
			}
		}
	}

	/**
	 * Requires all three proxy fields to be set. A failed list returns silently. The if/else chain
	 * gives the uplink first claim: if the uplink and gateway ports share a line group id, only
	 * uplinkAal5Atm is set from that ATM logical.
	 */
	private void getAtmLogicals() throws ZMSException
	{
		BaseFilter filter = new BaseFilter("ATM_Logical");
		// The same lineGroupId key is added once per proxy port, one value per call.
		filter.setQueryElement("lineGroupId", this.uplinkAal5Proxy.getLineGroupId().getCurrentValueAsString(), "\t");
		filter.setQueryElement("lineGroupId", this.vgAal5Proxy.getLineGroupId().getCurrentValueAsString(), "\t");
		filter.setQueryElement("lineGroupId", this.vgDspProxy.getLineGroupId().getCurrentValueAsString(), "\t");

		CSRootData root = new CSRootData();
		root.setHandle(this.deviceHandle);

		CommonResponse rsp = this.listChildren(root, filter);
		if (!CSBLOperUtil.isOk(rsp))
		{
			return;
		}

		CSATMLogicalData atm = null;
		for (int i = 0; i < rsp.size(); i++)
		{
			atm = (CSATMLogicalData) rsp.getCommonResponseElement(i).getData();
			if (atm.getLineGroupId().getCurrentValue() == this.uplinkAal5Proxy.getLineGroupId().getCurrentValue())
			{
				this.uplinkAal5Atm = atm;
			}
			else if (atm.getLineGroupId().getCurrentValue() == this.vgAal5Proxy.getLineGroupId().getCurrentValue())
			{
				this.vgAal5Atm = atm;
			}
			else if (atm.getLineGroupId().getCurrentValue() == this.vgDspProxy.getLineGroupId().getCurrentValue())
			{
				this.vgDspAtm = atm;
			}
		}
	}

	/**
	 * find the dspProxy aal5 VG port
	 */
	private void getDspProxyPhysicals() throws ZMSException
	{
		BaseFilter filter = new BaseFilter("DspProxy_Physical");
		CSRootData root = new CSRootData();
		root.setHandle(this.deviceHandle);

		CommonResponse rsp = this.listChildren(root, filter);
		if (!CSBLOperUtil.isOk(rsp))
		{
			return;
		}

		CSPhysicalData phy = null;
		// Stops at the first DSP proxy port whose card id equals the gateway slot; a failed list
		// leaves vgDspProxy as it was.
		for (int i = 0; i < rsp.size(); i++)
		{// get the vg port
			phy = (CSPhysicalData) rsp.getCommonResponseElement(i).getData();
			int cardId = phy.getEntityHandle().getParentHandle().getHandleId();
			if (this.vgData.getVGSlot().getCurrentValue() == cardId)
			{
				this.vgDspProxy = phy;
				break;
			}

		}
	}

	/**
	 * Adds four AAL5 VCLs on the gateway DSP ATM logical at VPI 0 and VCIs 34 through 37.
	 */
	private void createDspProxyVcls() throws ZMSException
	{
		// Removes any VCLs already at these VPI/VCI pairs so the four adds start with none
		// present.
		this.deleteDspProxyVcls();

		CSAal5VclAtmEndPointData aal5Vcl = getDefaultAal5Vcl();
		aal5Vcl.getEntityHandle().setParentHandle(this.vgDspAtm.getEntityHandle());
		aal5Vcl.getHandle().setGroupId(this.vgDspAtm.getHandle().getGroup());
		aal5Vcl.setVpi(0);
		aal5Vcl.setLineGroupId(this.vgDspAtm.getLineGroupId().getCurrentValue());
		aal5Vcl.setLineGroupKey(this.vgDspAtm.getLineGroupKey().getCurrentValue());
		aal5Vcl.setLogicalIfIndex(this.vgDspAtm.getIfIndex().getCurrentValue());
		aal5Vcl.setAdminStatus(1);
		aal5Vcl.setRxTrafficDescrIndex(this.vgData.getTDIndex().getCurrentValue());
		aal5Vcl.setTxTrafficDescrIndex(this.vgData.getTDIndex().getCurrentValue());

		// create vclBL
		CSBLOper vclBL = CSEntityDataUtil.createBL(aal5Vcl);
		this.initBL(vclBL);

		// create request
		CommonRequest vclRequest = this.request.createCopy();
		// The request is built once; each pass changes aal5Vcl itself and reuses the request.
		vclRequest.addCommonRequestElement(new CommonRequestElement(aal5Vcl));

		for (int i = 34; i <= 37; i++)
		{
			// Handle id and instance key are zeroed each pass so every add creates a new entity
			// instead of reusing the one from the previous VCI.
			aal5Vcl.getHandle().setHandleId(0);
			aal5Vcl.setInstanceKey(0L);
			aal5Vcl.setVci(i);
			aal5Vcl.setDefaultName();

			this.response = vclBL.add(vclRequest);
			if (!CSBLOperUtil.isOk(this.response))
			{
				// On a failed add the already-created VCLs of this set are removed before the
				// error is thrown.
				deleteDspProxyVcls();
				throw new ZMSException(this.response.getOverallStatus());
			}
		}

	}

	private void deleteDspProxyVcls() throws ZMSException
	{
		// Lists the AAL5 VCLs under the DSP ATM logical at VPI 0 with VCI 34, 35, 36 or 37, the
		// same set createDspProxyVcls adds.
		BaseFilter filter = new BaseFilter("Aal5Vcl_AtmEndPoint");
		filter.setQueryElement("vpi", "0");
		filter.setQueryElement("vci", "34", "\t");
		filter.setQueryElement("vci", "35", "\t");
		filter.setQueryElement("vci", "36", "\t");
		filter.setQueryElement("vci", "37", "\t");

		this.response = listChildren(this.vgDspAtm, filter);
		if (!CSBLOperUtil.isOk(this.response))
		{
			throw new ZMSException(this.response.getOverallStatus());
		}

		// create vclBL
		CSBLOper vclBL = new CSAal5VclAtmEndPointBL();
		this.initBL(vclBL);

		// create request
		CommonRequest vclRequest = this.request.createCopy();
		// All found VCLs go into one delete request.
		for (int i = 0; i < this.response.size(); i++)
		{
			vclRequest.addCommonRequestElement(new CommonRequestElement(this.response.getCommonResponseElement(i)
					.getData()));
		}

		// When nothing was found no delete is sent, and this.response is still the successful list
		// result, so the check below passes.
		if (this.response.size() > 0)
		{
			this.response = vclBL.delete(vclRequest);
		}
		if (!CSBLOperUtil.isOk(this.response))
		{
			throw new ZMSException(this.response.getOverallStatus());
		}

	}

	/**
	 * Uses the first AAL5 VCL template with category 0; with no response or an empty one it
	 * returns a blank VCL with all attributes created.
	 */
	public CSAal5VclAtmEndPointData getDefaultAal5Vcl() throws ZMSException
	{
		BaseFilter filter = new BaseFilter("Aal5Vcl_AtmEndPointTemplate");
		filter.setQueryElement("templateCategory", Integer.toString(0));

		CommonResponse resp = getViaFilter(filter);
		CSAal5VclAtmEndPointData aal5Vcl = null;
		if (resp != null && resp.size() > 0)
		{
			aal5Vcl = (CSAal5VclAtmEndPointData) ((CSTemplateData) resp.getCommonResponseElement(0).getData())
					.getEntityData();
		}
		else
		{ // use hardcoded data
			aal5Vcl = new CSAal5VclAtmEndPointData();
			aal5Vcl.createAllAttributes();
		}
		return aal5Vcl;
	}

	/**
	 * Same fallback as getDefaultAal5Vcl, looking up the IP logical template by name.
	 */
	public CSIpLogicalData getDefaultIpLogical() throws ZMSException
	{
		BaseFilter filter = new BaseFilter("Ip_LogicalTemplate");
		filter.setQueryElement("templateName", "Unnumbered Ip Logical Default");

		CommonResponse resp = getViaFilter(filter);
		CSIpLogicalData ipLogical = null;
		if (resp != null && resp.size() > 0)
		{
			ipLogical = (CSIpLogicalData) ((CSTemplateData) resp.getCommonResponseElement(0).getData()).getEntityData();
		}
		else
		{ // use hardcoded data
			ipLogical = new CSIpLogicalData();
			ipLogical.createAllAttributes();
		}
		return ipLogical;
	}
}
