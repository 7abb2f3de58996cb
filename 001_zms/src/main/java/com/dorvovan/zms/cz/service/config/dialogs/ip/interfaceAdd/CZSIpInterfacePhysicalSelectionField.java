/*
 * A selection field for picking a physical port, such as an Ethernet, link-aggregation, bond-group
 * or GPON OLT port, from a tree built over the device model. It reuses the IP host VCL selection
 * field and overrides four things: what is stored for a chosen object (its line group id), what is
 * shown (its shelf/slot/port string), which tree nodes may be selected (only "Physical"
 * supertypes), and which containers the tree hierarchy holds. The hierarchy starts from the
 * superclass's one. Device- and card-specific child containers are then added, and the logical
 * containers are removed from the physical types. Whether GPON ONU or GPON port containers are
 * used depends on the device's type and running software version.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.interfaceAdd;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.tree.CZTPhysicalTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.ip.hosts.CZSIpHostVCLSelectionField;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import javax.swing.JDialog;

public class CZSIpInterfacePhysicalSelectionField extends CZSIpHostVCLSelectionField
{

	public CZSIpInterfacePhysicalSelectionField(JDialog parent, int attrLength, int attrMaxLength, int descripLength, int descripMaxLength, CZFWBaseObject obj, String title)
	{
		// Delegates to the full constructor with a null notify listener.
		this(parent, attrLength, attrMaxLength, descripLength, descripMaxLength, obj, title, null);
	}

	public CZSIpInterfacePhysicalSelectionField(JDialog parent, int attrLength, int attrMaxLength, int descripLength, int descripMaxLength, CZFWBaseObject obj, String title, CZFWNotifyListener listener)
	{
		super(parent, attrLength, attrMaxLength, descripLength, descripMaxLength, obj, title, listener);
	}

	/**
	 * returns the line group id of the selected physical
	 */
	protected String getAttrString(Object obj)
	{
		// The chosen object must be a CZFWBaseObject whose data is CSPhysicalData; anything else
		// fails here with a ClassCastException.
		CSPhysicalData data = (CSPhysicalData)(( CZFWBaseObject)obj).getData();
		// The line group id's current value, as a string, is the attribute value the field holds
		// for the selection.
		return data.getLineGroupId().getCurrentValueAsString();

	}
	/**
	 * returns the shelf/slot/port string of the selected physical
	 */
	protected String getDisplayString(Object obj)
	{
		CZFWBaseObject baseObj = (CZFWBaseObject)obj;
		CSPhysicalData data = (CSPhysicalData)baseObj.getData();
		// The shelf/slot/port formatting is left to the shared service utility, so the text shown
		// matches other service dialogs.
		return CZSServiceUtils.getShelfSlotPortString( data);

	}
	/**
	 * return a tree filter instance
	 */
	protected CZTTreeSelectionFilter createFilter()
	{
		// The field's parent must be a CZFWPanelContainer for this cast to succeed.
		CZTTreeSelectionFilter filter = new CZTPhysicalTreeSelectionFilter((CZFWPanelContainer)getMyParent());
		// remember to add new type when you change the model in the data config bundle
		filter.addValidSuperType("Physical");
		// With only the "Physical" supertype added as valid, the filter is expected to limit
		// selection to physical objects.
		return filter;
	}
	/**
	 * create CZFWModelHierarchy instance which is used by this class
	 */
	protected CZFWModelHierarchy createHierarchy()
	{
		// Starting from the superclass's hierarchy keeps its containers. Every change below is
		// layered on top of it, including the removals, which act on entries that the superclass
		// may have added.
		CZFWModelHierarchy hier = super.createHierarchy();

		// Each call links a container type name to a child container name, so a type listed
		// several times, like MalcRaptorXP_Device just below with both IpOnBridgeProxy_Physical
		// and BondGroup, gains several child containers.
		hier.addChildContainer("Ether_Card", "physical");
		
		hier.addChildContainer("Raptor100_Device", "EtherPhysical");
		hier.addChildContainer("Raptor50_Device", "EtherPhysical");
		hier.addChildContainer("MalcRaptorXP_Device", "IpOnBridgeProxy_Physical");
		hier.addChildContainer("MalcRaptorXP_Device", "BondGroup");
		
		// The Mx1u 160/161/162 and 260/261/262 devices each get three children: link aggregation,
		// bond group and unbonded physicals with IP. The 180 and 280 models below get only the
		// first and third.
		hier.addChildContainer("Mx1u160_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u160_Device", "BondGroup");
		hier.addChildContainer("Mx1u160_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mx1u161_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u161_Device", "BondGroup");
		hier.addChildContainer("Mx1u161_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mx1u162_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u162_Device", "BondGroup");
		hier.addChildContainer("Mx1u162_Device", "unbondedPhyWithIpo");
		
		hier.addChildContainer("Mx1u260_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u260_Device", "BondGroup");
		hier.addChildContainer("Mx1u260_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mx1u261_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u261_Device", "BondGroup");
		hier.addChildContainer("Mx1u261_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mx1u262_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u262_Device", "BondGroup");
		hier.addChildContainer("Mx1u262_Device", "unbondedPhyWithIpo");		
		hier.addChildContainer("Mx1u180_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u180_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mx1u280_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u280_Device", "unbondedPhyWithIpo");
		
		// The Mxp models mirror the Mx1u set entry for entry. Mxp280_Device also gets a
		// potsPhysical container.
		hier.addChildContainer("Mxp160_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp160_Device", "BondGroup");
		hier.addChildContainer("Mxp160_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mxp161_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp161_Device", "BondGroup");
		hier.addChildContainer("Mxp161_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mxp162_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp162_Device", "BondGroup");
		hier.addChildContainer("Mxp162_Device", "unbondedPhyWithIpo");
		
		hier.addChildContainer("Mxp260_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp260_Device", "BondGroup");
		hier.addChildContainer("Mxp260_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mxp261_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp261_Device", "BondGroup");
		hier.addChildContainer("Mxp261_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mxp262_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp262_Device", "BondGroup");
		hier.addChildContainer("Mxp262_Device", "unbondedPhyWithIpo");		
		hier.addChildContainer("Mxp180_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp180_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mxp280_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp280_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mxp280_Device", "potsPhysical");
		
		// The 194 and 198 families, including their 10g and Top variants, get a GPON OLT container
		// alongside link aggregation and unbonded physicals, but no bond group.
		hier.addChildContainer("Mx1u194_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u194_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mx1u194_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u19410g_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u19410g_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mx1u19410g_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u19410gTop_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u19410gTop_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mx1u19410gTop_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u194Top_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u194Top_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mx1u194Top_Device", "GponOltPhysical");
		
		hier.addChildContainer("Mx1u198_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u198_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mx1u198_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u19810g_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u19810g_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mx1u19810g_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u19810gTop_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u19810gTop_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mx1u19810gTop_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u198Top_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u198Top_Device", "unbondedPhyWithIpo");
		hier.addChildContainer("Mx1u198Top_Device", "GponOltPhysical");
		
		// These device types get a single EtherPhysical container each.
		hier.addChildContainer("S100A_Device", "EtherPhysical");
		hier.addChildContainer("ZEdgeBH2A_Device", "EtherPhysical");
		hier.addChildContainer("ZEdgeH2A_Device", "EtherPhysical");
		hier.addChildContainer("S100AE1_Device", "EtherPhysical");
		hier.addChildContainer("S100AT1_Device", "EtherPhysical");
		hier.addChildContainer("ZRG_Device", "EtherPhysical");
		hier.addChildContainer("ZEdge6200_Device", "EtherPhysical");
		

		// remember to add new type when you change the model in the data config bundle
		hier.removeChildContainer("Physical", "logical");
		// The logical child container is dropped from the Physical and Ima_PhysicalGroup types, so
		// this hierarchy does not carry logical entries beneath them.
		hier.removeChildContainer("Ima_PhysicalGroup", "logical");

		hier.addChildContainer("T1Oc12GigEUplink_Card", "EtherPhysical");
		hier.addChildContainer("E1Oc12GigEUplink_Card", "EtherPhysical");
		// The RPR GigE cards use the same IpOnBridgeProxy_Physical container as
		// MalcRaptorXP_Device.
		hier.addChildContainer("RprGigE_Card", "IpOnBridgeProxy_Physical");
		hier.addChildContainer("RprGigEG2_Card", "IpOnBridgeProxy_Physical");
		hier.addChildContainer("RprFastGige_Card", "IpOnBridgeProxy_Physical");
		hier.addChildContainer("RprFastGigeNt_Card", "IpOnBridgeProxy_Physical");

		// remember to add new type when you change the model in the data config bundle
		hier.addChildContainer("OC3FUplinkAtm_Card", "EtherPhysical");
		hier.addChildContainer("OC3UplinkAtm2Port_Card", "EtherPhysical");

		// These T3, E3, T1 and E1 ATM uplink, IMA, GR-303 and V5.2 cards are each mapped to
		// EtherPhysical, the same as the ATM OC3 cards above.
		hier.addChildContainer("T3FUplinkAtm4Port_Card", "EtherPhysical");
		hier.addChildContainer("T3UplinkAtm4Port_Card", "EtherPhysical");
		hier.addChildContainer("E3FUplinkAtm4Port_Card", "EtherPhysical");
		hier.addChildContainer("E3UplinkAtm4Port_Card", "EtherPhysical");
		hier.addChildContainer("T1FUplinkAtm8Port_Card", "EtherPhysical");
		hier.addChildContainer("T1UplinkAtm8Port_Card", "EtherPhysical");
		hier.addChildContainer("T1ImaF8Port_Card", "EtherPhysical");
		hier.addChildContainer("T1Ima8Port_Card", "EtherPhysical");
		hier.addChildContainer("E1FUplinkAtm8Port_Card", "EtherPhysical");
		hier.addChildContainer("E1UplinkAtm8Port_Card", "EtherPhysical");
		hier.addChildContainer("E1ImaF8Port_Card", "EtherPhysical");
		hier.addChildContainer("E1Ima8Port_Card", "EtherPhysical");
		hier.addChildContainer("T1Gr303Ima16Port_Card", "EtherPhysical");
		hier.addChildContainer("T1Gr303Uni16Port_Card", "EtherPhysical");
		hier.addChildContainer("E1V52Ima16Port_Card", "EtherPhysical");
		hier.addChildContainer("E1V52Uni16Port_Card", "EtherPhysical");
		
		hier.addChildContainer("EtherXtend_Device", "EtherPhysical");


		hier.addChildContainer("ActiveEth10_Card", "physical");
		hier.addChildContainer("MalcGpon_Card", "GponOltPhysical");
		// GPON ONU containers are used when the device supports dynamic GEM ports
		CZFWDevice devObj = (CZFWDevice)obj;
		// Only one of the two GPON children is ever added. If the type and running version support
		// dynamic GEM ports, GponOlt_Physical gets GponOnuPhysical; otherwise it gets
		// GponPortPhysical. The obj used here is the inherited field, cast to CZFWDevice, so it
		// must hold a device.
		if(TypeUtils.isGponDynamicGemPortsSupported(devObj.getType(), devObj.getSwRunningVersion())){
			hier.addChildContainer("GponOlt_Physical", "GponOnuPhysical");
		}
		else{
			hier.addChildContainer("GponOlt_Physical", "GponPortPhysical");
		}
		// The Mx uplink cards, copper included, use the bridge-proxy physical container.
		hier.addChildContainer("MxUplink2Tg8g_Card", "IpOnBridgeProxy_Physical");
		hier.addChildContainer("MxUplink8g_Card", "IpOnBridgeProxy_Physical");
		hier.addChildContainer("MxUplink4g_Card", "IpOnBridgeProxy_Physical");
		hier.addChildContainer("MxUplink4gCopper_Card","IpOnBridgeProxy_Physical");
		// The Mx GPON cards, both 4-port variants and the 8-port card, use the GPON OLT container,
		// like the MALC GPON card.
		hier.addChildContainer("Mx4Gpon_Card", "GponOltPhysical");
		hier.addChildContainer("Mx4NewGpon_Card", "GponOltPhysical");
		hier.addChildContainer("Mx8Gpon_Card", "GponOltPhysical");
		// The Mx20 active Ethernet card variants each expose an EtherPhysical container.
		hier.addChildContainer("Mx20ActiveEth_Card", "EtherPhysical");
		hier.addChildContainer("Mx20ActiveEthSscsfp_Card", "EtherPhysical");
		hier.addChildContainer("Mx20ActiveEthSingleWide_Card", "EtherPhysical");
		return hier;
	}
}
