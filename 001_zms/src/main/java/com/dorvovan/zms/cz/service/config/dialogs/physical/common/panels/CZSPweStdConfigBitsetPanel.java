/*
 * Builds a panel of Disabled/Enabled radio groups, each bound to one bit of the "bundleDs0Bundle"
 * bitset through its own CZFWBitSetAttribute. Bits 0–23 are always created; bits 24–31 are added
 * only when the parent physical object's type string is "E1_Physical". selectAllBits repeats that
 * E1 test and sets every created group to "1" or "0", so it depends on addAttributes having run
 * first to assign the rb fields. processServerResponse lets the superclass handle the data first,
 * then sets connection type 1 on pseudowire config data for devices whose card software is older
 * than 1.16.3.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPweStdConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSDS1PortConfigDialog;

import java.util.Hashtable;
import java.util.Map;

/**
 * CZSPweStdConfigBitsetPanel is a custom bitset panel. This panel has an
 * enabled/disabled choice per DS0 timeslot of the bundle (24 for T1, 32 for E1).
 */

public class CZSPweStdConfigBitsetPanel extends CZConfigPanel {
	
	/**
	 * Both constructors pass this key to the superclass as the panel name, together with the
	 * "properties.pweStdConfig" resource bundle.
	 */
	private final static String PANEL_NAME_KEY = "BundleBits";
	
	/**
	 * Each field holds the radio group for the bit with the same number. rb0–rb23 are assigned on
	 * every addAttributes call, while rb24–rb31 are assigned only for E1 and otherwise stay null.
	 */
	private CZFWRadioButtonGroup rb0;
	private CZFWRadioButtonGroup rb1;
	private CZFWRadioButtonGroup rb2;
	private CZFWRadioButtonGroup rb3;
	private CZFWRadioButtonGroup rb4;
	private CZFWRadioButtonGroup rb5;
	private CZFWRadioButtonGroup rb6;
	private CZFWRadioButtonGroup rb7;
	private CZFWRadioButtonGroup rb8;
	private CZFWRadioButtonGroup rb9;
	private CZFWRadioButtonGroup rb10;
	private CZFWRadioButtonGroup rb11;
	private CZFWRadioButtonGroup rb12;
	private CZFWRadioButtonGroup rb13;
	private CZFWRadioButtonGroup rb14;
	private CZFWRadioButtonGroup rb15;
	private CZFWRadioButtonGroup rb16;
	private CZFWRadioButtonGroup rb17;
	private CZFWRadioButtonGroup rb18;
	private CZFWRadioButtonGroup rb19;
	private CZFWRadioButtonGroup rb20;
	private CZFWRadioButtonGroup rb21;
	private CZFWRadioButtonGroup rb22;
	private CZFWRadioButtonGroup rb23;
	private CZFWRadioButtonGroup rb24;
	private CZFWRadioButtonGroup rb25;
	private CZFWRadioButtonGroup rb26;
	private CZFWRadioButtonGroup rb27;
	private CZFWRadioButtonGroup rb28;
	private CZFWRadioButtonGroup rb29;
	private CZFWRadioButtonGroup rb30;
	private CZFWRadioButtonGroup rb31;

	/**
	 * Builds the panel from an applicability map, an operation code and the owning panel
	 * container.
	 */
	public CZSPweStdConfigBitsetPanel(Map applicability, int op,
			CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.pweStdConfig", applicability, op, container);
	
	}

	/**
	 * Builds the panel from an existing peer panel instead of an applicability map and container.
	 */
	public CZSPweStdConfigBitsetPanel(CZAbstractObjectConfigPanel peerPanel) {
		super(PANEL_NAME_KEY, "properties.pweStdConfig", peerPanel);
	}
	
	protected void addAttributes() {
		// One table, shared by every group, maps 0 to Disabled and 1 to Enabled. These keys
		// correspond to the "0" and "1" strings that selectAllBits passes to setValueAsSelected.
		Hashtable yesNoHt = new Hashtable();
		yesNoHt.put(new Integer(0), getDisplayString("Disabled"));
		yesNoHt.put(new Integer(1), getDisplayString("Enabled"));

		
		// The parent object's data must be a CSPhysicalData. Its type string alone decides between
		// 24 and 32 groups; any type other than "E1_Physical" gets 24.
		CSPhysicalData phyData = (CSPhysicalData)getContainer().getParentObject().getData();			
		
		boolean isE1 = false; 
		
        if(phyData.getTypeAsString().equals("E1_Physical"))
                isE1 = true;
		
        // The cast requires the dialog's parent to be a CZSDS1PortConfigDialog; any other parent
        // throws a ClassCastException before any group is added.
        CZSDS1PortConfigDialog configPortDialog = (CZSDS1PortConfigDialog) this.getContainer().getParentDialog().getParent();
        configPortDialog.getPweStdConfigListPanel();

			// TS 0 Radio Buttons
			rb0 = new CZFWRadioButtonGroup(yesNoHt);
			// Each attribute gets its own new ZBitSet with the same name. The integer argument
			// after it selects the bit that this radio group reads and writes. Every attribute in
			// this panel passes 4 as the last argument.
			CZFWBitSetAttribute bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 0, rb0, getPanelName(), getDisplayString("DS_0"), 4);
			addAttribute(bsa);
	
			// TS 1 Radio Buttons
			rb1 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 1, rb1, getPanelName(), getDisplayString("DS_1"), 4);
			addAttribute(bsa);
		
			// TS 2 Radio Buttons
			rb2 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 2, rb2, getPanelName(), getDisplayString("DS_2"), 4);
			addAttribute(bsa);
		
			// TS 3 Radio Buttons
			rb3 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 3, rb3, getPanelName(), getDisplayString("DS_3"), 4);
			addAttribute(bsa);
		
			// TS 4 Radio Buttons
			rb4 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 4, rb4, getPanelName(), getDisplayString("DS_4"), 4);
			addAttribute(bsa);
		
			// TS 5 Radio Buttons
			rb5 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 5, rb5, getPanelName(), getDisplayString("DS_5"), 4);
			addAttribute(bsa);
		
			// TS 6 Radio Buttons
			rb6 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 6, rb6, getPanelName(), getDisplayString("DS_6"), 4);
			addAttribute(bsa);
		
			// TS 7 Radio Buttons
			rb7 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 7, rb7, getPanelName(), getDisplayString("DS_7"), 4);
			addAttribute(bsa);
		
			// TS 8 Radio Buttons
			rb8 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 8, rb8, getPanelName(), getDisplayString("DS_8"), 4);
			addAttribute(bsa);
		
			// TS 9 Radio Buttons
			rb9 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 9, rb9, getPanelName(), getDisplayString("DS_9"), 4);
			addAttribute(bsa);
		
			// TS 10 Radio Buttons
			rb10 = new CZFWRadioButtonGroup(yesNoHt);
			// From bit 10 onward the same pattern continues. Only the bit index, the field and the
			// DS label key change.
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 10,
										  rb10, getPanelName(), getDisplayString("DS_10"), 4);
			addAttribute(bsa);
		
			// TS 11 Radio Buttons
			rb11 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 11,
										  rb11, getPanelName(), getDisplayString("DS_11"), 4);
			addAttribute(bsa);
		
			// TS 12 Radio Buttons
			rb12 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 12,
										  rb12, getPanelName(), getDisplayString("DS_12"), 4);
			addAttribute(bsa);
		
			// TS 13 Radio Buttons
			rb13 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 13,
										  rb13, getPanelName(), getDisplayString("DS_13"), 4);
			addAttribute(bsa);
		
			// TS 14 Radio Buttons
			rb14 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 14,
										  rb14, getPanelName(), getDisplayString("DS_14"), 4);
			addAttribute(bsa);
		
			// TS 15 Radio Buttons
			rb15 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 15,
										  rb15, getPanelName(), getDisplayString("DS_15"), 4);
			addAttribute(bsa);
		
			// TS 16 Radio Buttons
			rb16 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 16,
										  rb16, getPanelName(), getDisplayString("DS_16"), 4);
			addAttribute(bsa);
		
			// TS 17 Radio Buttons
			rb17 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 17,
										  rb17, getPanelName(), getDisplayString("DS_17"), 4);
			addAttribute(bsa);
		
			// TS 18 Radio Buttons
			rb18 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 18,
										  rb18, getPanelName(), getDisplayString("DS_18"), 4);
			addAttribute(bsa);
		
			// TS 19 Radio Buttons
			rb19 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 19,
										  rb19, getPanelName(), getDisplayString("DS_19"), 4);
			addAttribute(bsa);
		
			// TS 20 Radio Buttons
			rb20 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 20,
										  rb20, getPanelName(), getDisplayString("DS_20"), 4);
			addAttribute(bsa);
		
			// TS 21 Radio Buttons
			rb21 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 21,
										  rb21, getPanelName(), getDisplayString("DS_21"), 4);
			addAttribute(bsa);
		
			// TS 22 Radio Buttons
			rb22 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 22,
										  rb22, getPanelName(), getDisplayString("DS_22"), 4);
			addAttribute(bsa);
		
			// TS 23 Radio Buttons
			rb23 = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 23,
										  rb23, getPanelName(), getDisplayString("DS_23"), 4);
			addAttribute(bsa);
		
			// For E1, eight more groups for bits 24–31 bring the total to 32. For any other type
			// the panel ends with the 24 groups for bits 0–23.
			if(isE1) {
				// TS 24 Radio Buttons
				rb24 = new CZFWRadioButtonGroup(yesNoHt);
				bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 24,
											  rb24, getPanelName(), getDisplayString("DS_24"), 4);
				addAttribute(bsa);
		
				// TS 25 Radio Buttons
				rb25 = new CZFWRadioButtonGroup(yesNoHt);
				bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 25,
											  rb25, getPanelName(), getDisplayString("DS_25"), 4);
				addAttribute(bsa);
		
				// TS 26 Radio Buttons
				rb26 = new CZFWRadioButtonGroup(yesNoHt);
				bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 26,
											  rb26, getPanelName(), getDisplayString("DS_26"), 4);
				addAttribute(bsa);
		
				// TS 27 Radio Buttons
				rb27 = new CZFWRadioButtonGroup(yesNoHt);
				bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 27,
											  rb27, getPanelName(), getDisplayString("DS_27"), 4);
				addAttribute(bsa);
		
				// TS 28 Radio Buttons
				rb28 = new CZFWRadioButtonGroup(yesNoHt);
				bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 28,
											  rb28, getPanelName(), getDisplayString("DS_28"), 4);
				addAttribute(bsa);
		
				// TS 29 Radio Buttons
				rb29 = new CZFWRadioButtonGroup(yesNoHt);
				bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 29,
											  rb29, getPanelName(), getDisplayString("DS_29"), 4);
				addAttribute(bsa);
		
				// TS 30 Radio Buttons
				rb30 = new CZFWRadioButtonGroup(yesNoHt);
				bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 30,
											  rb30, getPanelName(), getDisplayString("DS_30"), 4);
				addAttribute(bsa);
		
				// TS 31 Radio Buttons
				rb31 = new CZFWRadioButtonGroup(yesNoHt);
				bsa = new CZFWBitSetAttribute(new ZBitSet("bundleDs0Bundle"), 31,
											  rb31, getPanelName(), getDisplayString("DS_31"), 4);
				addAttribute(bsa);
			}
	}
	
	/**
	 * The superclass processes the data first. The connection-type override is applied afterwards
	 * and only to CSPweStdConfigData; any other BaseData passes through unchanged.
	 */
	public void processServerResponse(BaseData requestData) {
	super.processServerResponse(requestData);

	if(requestData instanceof CSPweStdConfigData) {

		// Devices with card software older than 1.16.3 get connection type 1
		String swVersion = CZFWVersion.getCardVersion(super.context.getSelection(0).getParentInstance("Device"));
		boolean isDeviceLessThan_1_16_3 = CZFWVersion.isCardSwVersion_LessThan_1_16_3(swVersion);

		if(isDeviceLessThan_1_16_3)
			((CSPweStdConfigData)requestData).setConnectionType(1);
	  	}
	}

	/**
	 * Method selectAllBits selects or deselects all bundle bits.
	 *
	 * @param enableBits true to enable all bits, false to disable them
	 */
	public void selectAllBits(boolean enableBits) {

		// The E1 test is recomputed from the parent data with the same check that addAttributes
		// uses. As long as the parent type has not changed, only the groups that were actually
		// created are touched.
		CSPhysicalData phyData = (CSPhysicalData)getContainer().getParentObject().getData();			

		boolean isE1 = false;

        if(phyData.getTypeAsString().equals("E1_Physical"))
                isE1 = true;

		// "0" selects Disabled and "1" selects Enabled. For example, selectAllBits(true) on a
		// non-E1 port sets rb0 through rb23, 24 groups, to "1".
		String valueAsSelected = "0";

		if(enableBits) valueAsSelected = "1";

			// These 24 calls need rb0–rb23 to be assigned, so addAttributes must have run before
			// this method.
			rb0.setValueAsSelected(valueAsSelected);
			rb1.setValueAsSelected(valueAsSelected);
			rb2.setValueAsSelected(valueAsSelected);
			rb3.setValueAsSelected(valueAsSelected);
			rb4.setValueAsSelected(valueAsSelected);
			rb5.setValueAsSelected(valueAsSelected);
			rb6.setValueAsSelected(valueAsSelected);
			rb7.setValueAsSelected(valueAsSelected);
			rb8.setValueAsSelected(valueAsSelected);
			rb9.setValueAsSelected(valueAsSelected);
			rb10.setValueAsSelected(valueAsSelected);
			rb11.setValueAsSelected(valueAsSelected);
			rb12.setValueAsSelected(valueAsSelected);
			rb13.setValueAsSelected(valueAsSelected);
			rb14.setValueAsSelected(valueAsSelected);
			rb15.setValueAsSelected(valueAsSelected);
			rb16.setValueAsSelected(valueAsSelected);
			rb17.setValueAsSelected(valueAsSelected);
			rb18.setValueAsSelected(valueAsSelected);
			rb19.setValueAsSelected(valueAsSelected);
			rb20.setValueAsSelected(valueAsSelected);
			rb21.setValueAsSelected(valueAsSelected);
			rb22.setValueAsSelected(valueAsSelected);
			rb23.setValueAsSelected(valueAsSelected);
		// Only E1 ports reach rb24–rb31, the groups that addAttributes created under the same
		// condition.
		if(isE1) {
			rb24.setValueAsSelected(valueAsSelected);
			rb25.setValueAsSelected(valueAsSelected);
			rb26.setValueAsSelected(valueAsSelected);
			rb27.setValueAsSelected(valueAsSelected);
			rb28.setValueAsSelected(valueAsSelected);
			rb29.setValueAsSelected(valueAsSelected);
			rb30.setValueAsSelected(valueAsSelected);
			rb31.setValueAsSelected(valueAsSelected);
		}
	}
}
