/*
 * Provides a text field whose tree-selection dialog lets the user pick a physical interface on one
 * device. The constructor builds a model hierarchy and a filter and hands both to the superclass.
 * The hierarchy pairs each device or card type name with the child containers listed beneath it.
 * The filter names "Physical" as its one valid super type. For a chosen object, getAttrString
 * gives the stored value, which is the interface's ifIndex, and getDisplayString gives the label
 * shown to the user. Both methods cast the object's data to CSPhysicalData, so they rely on every
 * selection that reaches them carrying physical data.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import javax.swing.JDialog;

public class CZFWPhysicalTreeSelectionTextField extends CZFWTreeSelectionTextField {
	
	/**
	 * The device goes to the superclass constructor along with the fixed numbers, two nulls and
	 * the localized TITLE.
	 */
	public CZFWPhysicalTreeSelectionTextField(JDialog parent, CZFWBaseDevice device) {
		// TITLE can appear in this super call only because it is static; instance fields cannot be
		// used before the superclass constructor returns.
		super(parent, 3,
			  10, 
			  13,
			  30,
			  device, 
			  null, 
			  null, 
			  TITLE);
		// createHierarchy and createFilter are protected and run inside this constructor, so a
		// subclass override executes before that subclass's own instance fields are initialized.
		setHierarchy(createHierarchy());
		setFilter(createFilter());
		showActionsOnTree(true);
		setDlgSize(360, 520);
	}
	
	public void notify(Object obj) {
		super.notify(obj);
		
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;
	}
	/**
	 * Returns the value the field stores for a selection, which is the ifIndex read through
	 * getCurrentValueAsString. It throws ClassCastException if obj is not a CZFWBaseObject or if
	 * its data is not a CSPhysicalData.
	 */
	protected String getAttrString(Object obj) {
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;
		CSPhysicalData data = (CSPhysicalData)baseObj.getData();
		return data.getIfIndex().getCurrentValueAsString();
	}
	/**
	 * Returns the label for the same selection, built by CZSServiceUtils.getShelfSlotPortString
	 * from the physical data, while getAttrString supplies the ifIndex; it has the same casting
	 * precondition.
	 */
	protected String getDisplayString(Object obj) {
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;
		CSPhysicalData data = (CSPhysicalData)baseObj.getData();
		return CZSServiceUtils.getShelfSlotPortString(data);
	}
	/**
	 * Pairs each device type name with a child container name in the hierarchy; the generic
	 * "Device" entry leads to "card", while the named device types lead directly to their port
	 * containers.
	 */
	protected void addDeviceObjects(CZFWModelHierarchy hier) {

		hier.addChildContainer("Device", "card");
		// Both ZEdge device types share zedgePhysical, and MalcRaptorXP_Device below reuses
		// malc100Physical in the same way as Raptor100_Device.
		hier.addChildContainer("ZEdgeBH2A_Device", "zedgePhysical");
		hier.addChildContainer("ZEdgeH2A_Device", "zedgePhysical");
		hier.addChildContainer("Raptor100_Device", "malc100Physical");
		hier.addChildContainer("Raptor50_Device", "raptor50Physical");
		hier.addChildContainer("ZRG_Device", "zrgPhysical");
		hier.addChildContainer("EtherXtend_Device", "etherXtendPhysical");
		hier.addChildContainer("MalcRaptorXP_Device", "malc100Physical");
		// Several calls name the same parent type; Mx1u160_Device through Mx1u262_Device each
		// receive LinkAggPhysical, BondGroup and unbondedPhysical.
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
		// The Mx1u180 and Mx1u280 types get LinkAggPhysical and unbondedPhysical but no BondGroup.
		hier.addChildContainer("Mx1u180_Device", "LinkAggPhysical");  
		hier.addChildContainer("Mx1u180_Device", "unbondedPhysical"); 
		hier.addChildContainer("Mx1u280_Device", "LinkAggPhysical");
		hier.addChildContainer("Mx1u280_Device", "unbondedPhysical");
		// The Mxp types add potsPhysical to the link-aggregation and unbonded containers, again
		// without BondGroup.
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
		// The Mx1u194 and Mx1u198 types, with and without the 10g and Top suffixes, each get
		// GponOltPhysical as their third container.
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
	}

	/**
	 * Pairs card type names with their child containers; the generic "Card" entry leads to
	 * "physical". A card type with several kinds of port is named once per container, so
	 * AdslPots48Port_Card gets both adslPhysical and potsPhysical.
	 */
	protected void addCardObjects(CZFWModelHierarchy hier) { 
		hier.addChildContainer("Card", "physical");
		hier.addChildContainer("DS3_Card", "t3Physical");
		hier.addChildContainer("Adsl24PortMalc_Card", "adslPhysical");
		hier.addChildContainer("AdslAC5Malc24Port_Card", "adslPhysical");
		hier.addChildContainer("AdslAC5BMalc24Port_Card", "adslPhysical");
		hier.addChildContainer("Adsl_Card", "adslPhysical");
		hier.addChildContainer("AdslCTMalc32Port_Card", "adslPhysical");
		hier.addChildContainer("AdslCTMalc32PortSplitter_Card", "adslPhysical");
		hier.addChildContainer("AdslCTMalcPots64Port_Card", "adslPhysical");
		hier.addChildContainer("AdslCTMalcPots64Port_Card", "potsPhysical");
		hier.addChildContainer("AdslAC6Malc32PortSplt_Card", "adslPhysical");
		hier.addChildContainer("AdslAC6Malc_Card", "adslPhysical");
		hier.addChildContainer("AdslAC6MalcSplt_Card", "adslPhysical");
		hier.addChildContainer("AdslAC6MalcPots_Card", "adslPhysical");
		hier.addChildContainer("AdslAC6MalcPots_Card", "potsPhysical");
		hier.addChildContainer("ReachDsl_Card", "adslPhysical");
		hier.addChildContainer("AdslPots48Port_Card", "adslPhysical");
		hier.addChildContainer("AdslPots48Port_Card", "potsPhysical");
		hier.addChildContainer("AdslPots96Port_Card", "adslPhysical");
		hier.addChildContainer("AdslPots96Port_Card", "potsPhysical");
		// The bonded ADSL cards expose BondGroup and unbondedPhysical, and the Pots variants also
		// get potsPhysical.
		hier.addChildContainer("BondedAdsl_Card","BondGroup");
		hier.addChildContainer("BondedAdsl_Card", "unbondedPhysical");
		hier.addChildContainer("BondedAdslPots_Card","BondGroup");
		hier.addChildContainer("BondedAdslPots_Card", "unbondedPhysical");
		hier.addChildContainer("BondedAdslPots_Card", "potsPhysical");
		hier.addChildContainer("MxBondedAdsl_Card","BondGroup");
		hier.addChildContainer("MxBondedAdsl_Card", "unbondedPhysical");
		hier.addChildContainer("MxBondedAdsl72_Card","BondGroup");
		hier.addChildContainer("MxBondedAdsl72_Card", "unbondedPhysical");
		hier.addChildContainer("MxBondedAdsl72B_Card","BondGroup");
		hier.addChildContainer("MxBondedAdsl72B_Card", "unbondedPhysical");
		hier.addChildContainer("MxBondedAdslPots_Card","BondGroup");
		hier.addChildContainer("MxBondedAdslPots_Card", "unbondedPhysical");
		hier.addChildContainer("MxBondedAdslPots_Card", "potsPhysical");
		hier.addChildContainer("MxBondedBAdsl_Card","BondGroup");
		hier.addChildContainer("MxBondedBAdsl_Card", "unbondedPhysical");
		hier.addChildContainer("GshdslLifelinePots_Card", "dslPhysical");
		hier.addChildContainer("GshdslLifelinePots_Card", "potsPhysical");
		// Each IMA card type gets ds1ImaCardPhysical plus imaPhysicalGroup.
		hier.addChildContainer("MalcDs1Atm32Port_Card", "ds1ImaCardPhysical");
		hier.addChildContainer("MalcDs1Atm32Port_Card", "imaPhysicalGroup");
		hier.addChildContainer("T1Ima8Port_Card", "ds1ImaCardPhysical");
		hier.addChildContainer("T1Ima8Port_Card", "imaPhysicalGroup");
		hier.addChildContainer("E1Ima8Port_Card", "ds1ImaCardPhysical");
		hier.addChildContainer("E1Ima8Port_Card", "imaPhysicalGroup");
		hier.addChildContainer("T1ImaF8Port_Card", "ds1ImaCardPhysical");
		hier.addChildContainer("T1ImaF8Port_Card", "imaPhysicalGroup");
		hier.addChildContainer("E1ImaF8Port_Card", "ds1ImaCardPhysical");
		hier.addChildContainer("E1ImaF8Port_Card", "imaPhysicalGroup");
		hier.addChildContainer("T1Gr303Ima16Port_Card", "ds1ImaCardPhysical");
		hier.addChildContainer("T1Gr303Ima16Port_Card", "imaPhysicalGroup");
		hier.addChildContainer("E1V52Ima16Port_Card", "ds1ImaCardPhysical");
		hier.addChildContainer("E1V52Ima16Port_Card", "imaPhysicalGroup");
		hier.addChildContainer("MalcXdsl48Port_Card", "adslPhysical");
		
		// Every Mtac card type below is listed twice, once with physical and once with
		// MtacExternalRelay.
		hier.addChildContainer("MtacT1_Card", "physical");
		hier.addChildContainer("MtacE1_Card", "physical");
		hier.addChildContainer("MtacT1_Card", "MtacExternalRelay");
		hier.addChildContainer("MtacE1_Card", "MtacExternalRelay");
		hier.addChildContainer("MtacEnhT1_Card", "physical");
		hier.addChildContainer("MtacEnhE1_Card", "physical");
		hier.addChildContainer("MtacEnhT1_Card", "MtacExternalRelay");
		hier.addChildContainer("MtacEnhE1_Card", "MtacExternalRelay");
		hier.addChildContainer("MtacTacItmRingFcE1_Card", "physical");
		hier.addChildContainer("MtacTacItmRingFcT1_Card", "physical");
		hier.addChildContainer("MtacTacItmRingFcE1_Card", "MtacExternalRelay");
		hier.addChildContainer("MtacTacItmRingFcT1_Card", "MtacExternalRelay");
		hier.addChildContainer("MtacTacRingFcE1_Card", "physical");
		hier.addChildContainer("MtacTacRingFcT1_Card", "physical");
		hier.addChildContainer("MtacTacRingFcE1_Card", "MtacExternalRelay");
		hier.addChildContainer("MtacTacRingFcT1_Card", "MtacExternalRelay");
		hier.addChildContainer("MtacTacE1_Card", "physical");
		hier.addChildContainer("MtacTacT1_Card", "physical");
		hier.addChildContainer("MtacTacE1_Card", "MtacExternalRelay");
		hier.addChildContainer("MtacTacT1_Card", "MtacExternalRelay");
		hier.addChildContainer("MtacTacFcE1_Card", "physical");
		hier.addChildContainer("MtacTacFcT1_Card", "physical");
		hier.addChildContainer("MtacTacFcE1_Card", "MtacExternalRelay");
		hier.addChildContainer("MtacTacFcT1_Card", "MtacExternalRelay");
		hier.addChildContainer("MtacTacRingE1_Card", "physical");
		hier.addChildContainer("MtacTacRingT1_Card", "physical");
		hier.addChildContainer("MtacTacRingE1_Card", "MtacExternalRelay");
		hier.addChildContainer("MtacTacRingT1_Card", "MtacExternalRelay");

		// These two card types and the CZFWCard.EMPTY type name are marked as having no child
		// containers.
		hier.setNoChildren("DASP_Card");
		hier.setNoChildren("VASP_Card");
		hier.setNoChildren(CZFWCard.EMPTY);

	}
	/**
	 * Builds a new hierarchy on each call, adding device entries before card entries. Both adders
	 * are protected, so a subclass can extend either list by overriding it and calling super.
	 */
	protected CZFWModelHierarchy createHierarchy() {
		CZFWModelHierarchy hier = new CZFWModelHierarchy();
		addDeviceObjects(hier);
		addCardObjects(hier);

		return hier;
	}
	/**
	 * Registers "Physical" as the filter's only valid super type; how that type is applied is left
	 * to CZTTreeSelectionFilter.
	 */
	protected CZTTreeSelectionFilter createFilter() {
		CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
		filter.addValidSuperType("Physical");
		return filter;
	}
	


	/**
	 * Loaded once at class initialization from the "properties.framework" bundle under the key
	 * SelectPhysical, so it is ready before any instance is built.
	 */
	private static final String TITLE = CZRResBundle.getString("properties.framework", "SelectPhysical");


}
