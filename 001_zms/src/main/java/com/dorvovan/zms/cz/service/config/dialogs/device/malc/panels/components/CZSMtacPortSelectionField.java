/*
 * A port picker used inside the MTAC access dialog, whose tree of selectable ports depends on what
 * that dialog was opened on. initMembers reads the first selected object from the parent dialog's
 * context and, based on it, registers one of three sets of port containers under the shared
 * device-to-card levels. The three sets are POTS ports on line cards that can do MTAC, POTS ports
 * on 1U devices that can do MTAC, and a wide mix of ADSL, POTS, SHDSL, VDSL, OLT and T1 port
 * containers otherwise. Selection is limited to Physical objects, as in the BERT picker. The
 * parent must be a CZSMTACACCESSDialog with at least one selected object, or building the field
 * fails.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.malc.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.CZSMTACACCESSDialog;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSMtacPortSelectionField extends CZFWTreeSelectionTextField {

	public CZSMtacPortSelectionField(JDialog parent, CZFWBaseObject obj, String title) {
		super(parent, 7, 10, 12, 100, obj, null, null, title);
		initMembers();
	}

	public CZSMtacPortSelectionField(JFrame parent, CZFWBaseObject obj, String title) {
		super(parent, 7, 10, 12, 100, obj, null, null, title);
		initMembers();
	}

	/**
	 * Runs from both constructors once the base field exists, because it needs getMyParent to
	 * reach the owning dialog.
	 */
	private void initMembers() {
		CZFWModelHierarchy hier = new CZFWModelHierarchy();
		hier.addChildContainer("Root", "MALC");
		// Card...
		hier.addChildContainer("MALC19_Device", "card");
		hier.addChildContainer("MALC23_Device", "card");
		hier.addChildContainer("MALC319_Device", "card");
		hier.addChildContainer("Mx19_Device", "card");
		hier.addChildContainer("Mx23_Device", "card");
		hier.addChildContainer("Mx3U_Device", "card");
		hier.addChildContainer("Raptor723_Device", "card");
		hier.addChildContainer("Raptor719_Device", "card");
		hier.addChildContainer("Raptor319_Device", "card");

		// The filter is the same in every branch; only the containers added to the hierarchy
		// differ.
		CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
		filter.addValidSuperType("Physical");
		// The cast ties this field to the MTAC access dialog; any other parent throws
		// ClassCastException here.
		CZSMTACACCESSDialog mtacAccess = (CZSMTACACCESSDialog) getMyParent();
		// Only selection index 0 is consulted, so with several selected objects the first one
		// decides which ports are offered.
		BaseData mtacData = mtacAccess.getContext().getSelection(0).getData();
		// Offered ports depend on whether the selection is an MTAC capable line card, an MTAC capable 1U device, or neither
		if (mtacData instanceof CSCardData && TypeUtils.isMtacCapableLineCard((CSCardData) mtacData)) {
			// For a line card that can do MTAC, only POTS port containers are added, so only POTS
			// ports can be reached.
			hier.addChildContainer("MxPots72_Card", "potsPhysical");
			hier.addChildContainer("Mx24PortVdsl2Pots_Card", "potsPhysical");
			hier.addChildContainer("MxBondedAdslPots_Card", "potsPhysical");
			hier.addChildContainer("MalcXdsl48Port_Card", "potsPhysical");
			hier.addChildContainer("BondedAdslPots_Card", "potsPhysical");
			hier.addChildContainer("BondedAdslPots_Card", "potsPhysical");
			hier.addChildContainer("AdslPots96Port_Card", "potsPhysical"); 
			hier.addChildContainer("AdslPots48Port_Card", "potsPhysical"); 

		} else if (TypeUtils.isMtacCapable1UDevice(mtacData.getTypeAsString())) {
			// Here the port containers hang directly off the device types, with no card level in
			// between, matching a 1U unit.
			hier.addChildContainer("Mxp160_Device", "potsPhysical");
			hier.addChildContainer("Mxp260_Device", "potsPhysical");
			hier.addChildContainer("Mxp180_Device", "potsPhysical");
			hier.addChildContainer("Mxp280_Device", "potsPhysical");
		} else {
			hier.addChildContainer("Adsl24PortMalc_Card", "adslPhysical");
			hier.addChildContainer("AdslAC5Malc24Port_Card", "adslPhysical");
			hier.addChildContainer("AdslAC5BMalc24Port_Card", "adslPhysical");
			hier.addChildContainer("ReachDsl_Card", "adslPhysical");
			hier.addChildContainer("AdslCTMalc32Port_Card", "adslPhysical");
			hier.addChildContainer("AdslCTMalc32PortSplitter_Card", "adslPhysical");
			hier.addChildContainer("AdslCTMalcPots64Port_Card", "adslPhysical");	
			hier.addChildContainer("AdslAC6Malc_Card", "adslPhysical");
			hier.addChildContainer("AdslAC6MalcSplt_Card", "adslPhysical");
			hier.addChildContainer("AdslAC6MalcPots_Card", "adslPhysical");
			hier.addChildContainer("AdslAC6Malc32PortSplt_Card", "adslPhysical");
			hier.addChildContainer("MalcXdsl48Port_Card", "adslPhysical");
			hier.addChildContainer("BondedAdsl_Card", "adslPhysical");
			hier.addChildContainer("MxBondedAdsl_Card", "adslPhysical");
			hier.addChildContainer("MxBondedAdslPots_Card", "adslPhysical");
			// Cards that carry both ADSL and POTS are registered under both containers so either
			// port kind can be browsed.
			hier.addChildContainer("MxBondedAdslPots_Card", "potsPhysical"); 

			// SHDSL and the remaining card types use their own container names, for example
			// "physical", "dslPhysical", "OltPhysical", "vdslPhysical" or "t1Physical", so each
			// entry must name the right container for its card.
			hier.addChildContainer("MalcGshdsl48Port_Card", "physical");
			hier.addChildContainer("MalcGshdslBonded_Card", "physical");
			hier.addChildContainer("MxBondedGshdsl_Card", "physical");
			hier.addChildContainer("Gshdsl_Card", "physical");
			hier.addChildContainer("Gshdsl4Wire24Port_Card", "dslPhysical");
			hier.addChildContainer("GshdslLifelinePots_Card", "physical");
			hier.addChildContainer("GshdslLifelinePots_Card", "potsPhysical"); 
			hier.addChildContainer("AdslPots48Port_Card", "adslPhysical"); 
			hier.addChildContainer("AdslPots48Port_Card", "potsPhysical"); 

			hier.addChildContainer("AdslPots96Port_Card", "adslPhysical"); 
			hier.addChildContainer("AdslPots96Port_Card", "potsPhysical");

			hier.addChildContainer("BondedAdslPots_Card", "adslPhysical");
			hier.addChildContainer("BondedAdslPots_Card", "potsPhysical");
			hier.addChildContainer("Pots24Port_Card", "potsPhysical");
			hier.addChildContainer("Pots24Port900_Card", "potsPhysical");
			hier.addChildContainer("Pots48Port_Card", "potsPhysical");
			hier.addChildContainer("MxPots72_Card", "potsPhysical");
			hier.addChildContainer("Mx24PortVdsl2Pots_Card", "potsPhysical");
			hier.addChildContainer("Ulc_Card", "physical");
			hier.addChildContainer("MALCOlt_Card", "OltPhysical");
			hier.addChildContainer("MalcUlcs_Card", "physical");
			hier.addChildContainer("Vdsl_Card", "vdslPhysical");
			hier.addChildContainer("Xdsl17a_Card", "vdslPhysical");
			hier.addChildContainer("MalcT1E1Pwe24_Card", "t1Physical");
			hier.addChildContainer("MxT1E1Pwe24_Card", "t1Physical");
		}
		// The hierarchy and filter are applied only after the branch has finished adding
		// containers, so the tree reflects the complete set.
		setHierarchy(hier);
		setFilter(filter);
		showActionsOnTree(false);
	}

	/**
	 * Builds the label from the port's shelf, slot and port; the node's data must be a
	 * CSPhysicalData.
	 */
	protected String getDisplayString(Object obj) {
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;
		return CZSServiceUtils.getShelfSlotPortString((CSPhysicalData) baseObj.getData());
	}

	/**
	 * The value stored for the chosen port is its ifIndex as text, not the label shown to the
	 * user.
	 */
	protected String getAttrString(Object obj) {
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;
		CSPhysicalData phyData = (CSPhysicalData) baseObj.getData();
		return phyData.getIfIndex().getCurrentValueAsString();
	}

}
