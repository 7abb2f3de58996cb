/*
 * Text field that lets the user pick an IP logical interface from a tree and keeps a few of its
 * values for the caller. initMembers builds a model hierarchy that limits which containers appear
 * under which parents, from product families down to cards, physical ports and multicast-map
 * containers. It also builds a filter that accepts Logical nodes except the ATM, Bridge and Ppp
 * subtypes. When the tree renders a node, getDisplayString shows its name and caches its line
 * group id, address, VPI and VCI, while getAttrString supplies its ifIndex. The getters read those
 * cached values, so they only reflect the last node shown.
 */
package com.dorvovan.zms.cz.service.config.dialogs.mcastmap;

import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSMcastMapPortSelectionField extends CZFWTreeSelectionTextField {

	public CZSMcastMapPortSelectionField(JDialog parent, CZFWBaseObject obj, String title) {
		// Both constructors pass the same fixed arguments to the base field and then call
		// initMembers, so either parent type gets an identical tree setup.
		super(parent, 7, 10, 12, 100, obj, null, null, title);
		initMembers();
	}

	public CZSMcastMapPortSelectionField(JFrame parent, CZFWBaseObject obj, String title) {
		super(parent, 7, 10, 12, 100, obj, null, null, title);
		initMembers();
	}

	/**
	 * Each addChildContainer call links a parent type name to a child container name. A parent
	 * listed several times gets several children; for example, Mx1u160_Device ends up with
	 * LinkAggPhysical, BondGroup and unbondedPhysical.
	 */
	private void initMembers() {
		CZFWModelHierarchy hier = new CZFWModelHierarchy();
		// Top level: two product families under Root, each leading to device types whose child is
		// a card container.
		hier.addChildContainer("Root", "MALC");
		hier.addChildContainer("MALC19_Device", "card");
		hier.addChildContainer("MALC23_Device", "card");
		hier.addChildContainer("MALC319_Device", "card");
		
		hier.addChildContainer("Mx19_Device", "card");
		hier.addChildContainer("Mx23_Device", "card");
		hier.addChildContainer("Mx3U_Device", "card");
		
		hier.addChildContainer("Root", "Raptor");
		hier.addChildContainer("Raptor723_Device", "card");
		hier.addChildContainer("Raptor719_Device", "card");
		hier.addChildContainer("Raptor319_Device", "card");
		
		// The devices from here on are linked directly to port-level containers instead of a card
		// container. The Mxp devices also get potsPhysical, and the Mx1u194 and Mx1u198 variants
		// also get GponOltPhysical.
		hier.addChildContainer("Raptor100_Device", "EtherPhysical");
		hier.addChildContainer("MalcRaptorXP_Device", "EtherPhysical");
		hier.addChildContainer("MalcRaptorXP_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u160_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u160_Device", "BondGroup");
		hier.addChildContainer("Mx1u160_Device", "unbondedPhysical");
		hier.addChildContainer("Mx1u161_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u161_Device", "BondGroup");
		hier.addChildContainer("Mx1u161_Device", "unbondedPhysical");
		hier.addChildContainer("Mx1u162_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u162_Device", "BondGroup");
		hier.addChildContainer("Mx1u162_Device", "unbondedPhysical");
		hier.addChildContainer("Mx1u260_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u260_Device", "BondGroup");
		hier.addChildContainer("Mx1u260_Device", "unbondedPhysical");
		hier.addChildContainer("Mx1u261_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u261_Device", "BondGroup");
		hier.addChildContainer("Mx1u261_Device", "unbondedPhysical");
		hier.addChildContainer("Mx1u262_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u262_Device", "BondGroup");
		hier.addChildContainer("Mx1u262_Device", "unbondedPhysical");
		hier.addChildContainer("Mx1u180_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u180_Device", "unbondedPhysical");
		hier.addChildContainer("Mx1u280_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u280_Device", "unbondedPhysical");
		hier.addChildContainer("Mxp180_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp180_Device", "unbondedPhysical");
		hier.addChildContainer("Mxp180_Device", "potsPhysical");
		hier.addChildContainer("Mxp280_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp280_Device", "unbondedPhysical");
		hier.addChildContainer("Mxp280_Device", "potsPhysical");
		hier.addChildContainer("Mxp160_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp160_Device", "unbondedPhysical");
		hier.addChildContainer("Mxp160_Device", "potsPhysical");
		hier.addChildContainer("Mxp161_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp161_Device", "unbondedPhysical");
		hier.addChildContainer("Mxp161_Device", "potsPhysical");
		hier.addChildContainer("Mxp162_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp162_Device", "unbondedPhysical");
		hier.addChildContainer("Mxp162_Device", "potsPhysical");
		hier.addChildContainer("Mxp260_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp260_Device", "unbondedPhysical");
		hier.addChildContainer("Mxp260_Device", "potsPhysical");
		hier.addChildContainer("Mxp261_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp261_Device", "unbondedPhysical");
		hier.addChildContainer("Mxp261_Device", "potsPhysical");
		hier.addChildContainer("Mxp262_Device", "LinkAggPhysical");
		hier.addChildContainer("Mxp262_Device", "unbondedPhysical");
		hier.addChildContainer("Mxp262_Device", "potsPhysical");
		hier.addChildContainer("Mx1u194_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u194_Device", "unbondedPhysical");
		hier.addChildContainer("Mx1u194_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u19410g_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u19410g_Device", "unbondedPhysical");
		hier.addChildContainer("Mx1u19410g_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u19410gTop_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u19410gTop_Device", "unbondedPhysical");
		hier.addChildContainer("Mx1u19410gTop_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u194Top_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u194Top_Device", "unbondedPhysical");
		hier.addChildContainer("Mx1u194Top_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u198_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u198_Device", "unbondedPhysical");
		hier.addChildContainer("Mx1u198_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u19810g_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u19810g_Device", "unbondedPhysical");
		hier.addChildContainer("Mx1u19810g_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u19810gTop_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u19810gTop_Device", "unbondedPhysical");
		hier.addChildContainer("Mx1u19810gTop_Device", "GponOltPhysical");
		hier.addChildContainer("Mx1u198Top_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u198Top_Device", "unbondedPhysical");
		hier.addChildContainer("Mx1u198Top_Device", "GponOltPhysical");

		// Card types that hold a MulticastMapPhysical container.
		hier.addChildContainer("OC3FUplinkAtm_Card", "MulticastMapPhysical");
		hier.addChildContainer("T1Oc12GigEUplink_Card", "MulticastMapPhysical");
		hier.addChildContainer("E1Oc12GigEUplink_Card", "MulticastMapPhysical");
		hier.addChildContainer("RprGigE_Card", "MulticastMapPhysical");
		hier.addChildContainer("RprFastGige_Card", "MulticastMapPhysical");
		hier.addChildContainer("RprFastGigeNt_Card", "MulticastMapPhysical");
		hier.addChildContainer("MALC100Gige_Card", "MulticastMapPhysical");
		hier.addChildContainer("MALC100Adsl2PGige_Card", "MulticastMapPhysical");
		hier.addChildContainer("MALC100Adsl2PAnnexB_Card", "MulticastMapPhysical");
		hier.addChildContainer("RprGigEG2_Card", "MulticastMapPhysical");
       // Physical port types hold a MulticastMapLogical container instead. The rows after these go
       // back to card types with MulticastMapPhysical.
       hier.addChildContainer("SonetOc12_Physical", "MulticastMapLogical");
       hier.addChildContainer("SonetOC3_Physical", "MulticastMapLogical");
       hier.addChildContainer("Ether_Physical", "MulticastMapLogical");
       hier.addChildContainer("LinkAgg_Physical", "MulticastMapLogical");
       hier.addChildContainer("MxUplink2Tg8g_Card", "MulticastMapPhysical");
       hier.addChildContainer("MxUplink8g_Card", "MulticastMapPhysical");
       hier.addChildContainer("MxUplink4g_Card", "MulticastMapPhysical");
       hier.addChildContainer("MxUplink4gCopper_Card", "MulticastMapPhysical");

		// Removing subtypes after adding the Logical super type narrows that set, so the three
		// excluded kinds stay hidden even though they are Logical.
		CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
		
		// Only show nodes whose super type is 'Logical'
		filter.addValidSuperType("Logical");
		filter.removeValidSubType("ATM");	// Not a port
		filter.removeValidSubType("Bridge");	// Not a port
		filter.removeValidSubType("Ppp");	// Not a port
		
		// The hierarchy and filter are applied only after both are fully built.
		setHierarchy(hier);		
		setFilter(filter);
		showActionsOnTree(false);
	}
	
	/**
	 * Besides returning the name, this stores four values from the same object into fields. If the
	 * node's data is not CSIpLogicalData, the cast throws ClassCastException before any field
	 * changes.
	 */
	protected String getDisplayString(Object obj) {
		CZFWBaseObject baseObj = (CZFWBaseObject)obj;
		CSIpLogicalData ipData = (CSIpLogicalData)baseObj.getData();

		lgId = ipData.getLineGroupId().getCurrentValue();
		ipAddress = ipData.getAddr().getCurrentValue();
		vpi = ipData.getVpi().getCurrentValue();
		vci = ipData.getVci().getCurrentValue();
		
		return ipData.getName().getCurrentValue();
	}

	/**
	 * Reads the same CSIpLogicalData cast as getDisplayString but stores nothing; it only returns
	 * the ifIndex as text.
	 */
	protected String getAttrString(Object obj) {
		CZFWBaseObject baseObj = (CZFWBaseObject)obj;
		CSIpLogicalData ipData = (CSIpLogicalData)baseObj.getData();

		return ipData.getIfIndex().getCurrentValueAsString();
	}
	
	/**
	 * These getters return 0, or null for the address, until getDisplayString has run once. After
	 * that they return the values of whichever object it last processed.
	 */
	public int getLgId() {
		return lgId;
	}
	
	public int getVpi() {
		return vpi;
	}
	
	public int getVci() {
		return vci;
	}
	
	public String getIPAddress() {
		return ipAddress;
	}
	
	/**
	 * Written only by getDisplayString and read only by the getters below.
	 */
	private int lgId;
	private int vpi;
	private int vci;
	private String ipAddress;
}
