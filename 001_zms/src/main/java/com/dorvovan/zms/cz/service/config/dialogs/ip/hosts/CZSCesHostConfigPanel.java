/*
 * Defines the editable fields of a CES host configuration panel. addAttributes registers fields
 * for admin status, service type, VPI, VCI, CAS, partial fill, buffer size and cell loss period.
 * Whether the panel is a template changes the rest. A non-template panel also gets a name field
 * and a ds0Bundle bitset. A template pins the service combo to the cesService value given at
 * construction, and adds trunk and line DS0 bundle fields only when that value is 2. setDataObject
 * then locks ds0Bundle when a non-template object with service 1 is being modified.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIfNameTextField;
import com.dorvovan.zms.cz.framework.components.CZFWIntegerRangeTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * The panel for the CES host configuration
 */
public class CZSCesHostConfigPanel extends CZConfigPanel {
	/**
	 * Passed to the superclass as this panel's name. Every attribute is registered under
	 * getPanelName().
	 */
	protected static final String PANEL_NAME_KEY = "CES_CONFIG";
	
	public CZSCesHostConfigPanel(
			Map applicability, 
			int op, 
			CZFWPanelContainer container,
			int cesServiceType
	) {
		super(PANEL_NAME_KEY, "properties.ces", applicability, op, container);
		
		// Read by addAttributes in template mode to fix the service value and to choose which DS0
		// bundle fields appear.
		this.cesService = cesServiceType;
	}


	/**
	 * Add the attributes representing editable field on this panel.
	 */

	protected void addAttributes() {	
		
		if (!isTemplate()) {
			// Name
			CZFWTextField itf = new CZFWIfNameTextField(15, 35);
	
			CZFWTextAttribute ta =
				new CZFWTextAttribute(
					new ZString("name"),
					itf,
					getPanelName(),
					getDisplayString("Name"),
					3
				);
			addAttribute(ta);
		}
		// Admin Status
		Hashtable ht = new Hashtable();
		// The combo maps code 1 to "Up" and code 2 to "Down", and the chosen code is stored in
		// ifAdminStatus.
		ht.put(new Integer(1), getString("Up"));
		ht.put(new Integer(2), getString("Down"));

		CZFWComboBox adminStatusCb = new CZFWComboBox(ht);

		addAttribute(
			new CZFWComboBoxAttribute(new ZInteger("ifAdminStatus"),
				adminStatusCb,
				getPanelName(),
				getString("AdminStatus"),
				4
			)
		);

		// Service type
		ht = new Hashtable();
		// Code 1 is unstructured and code 2 is structured. setDataObject tests for 1, and the
		// template branch below tests for 2.
		ht.put(new Integer(1), getString("Unstructured"));      //unStructuredService
		ht.put(new Integer(2), getString("Structured"));        //structuredService

		CZFWComboBox cesServiceCb = new CZFWComboBox(ht);

		CZFWComboBoxAttribute enumValueTA =
			new CZFWComboBoxAttribute(new ZInteger("service"),
				cesServiceCb,
				getPanelName(),
				getString("Service"),
				4
			);
		
		addAttribute(enumValueTA);

		// In a template the service is fixed. The attribute's type value, its value and the combo
		// selection are all set to cesService as a string, for example 2 gives "2", which selects
		// Structured. The field is then made read-only.
		if (isTemplate()) {
			enumValueTA.setTypeValue(Integer.toString(cesService));
			enumValueTA.setValue(Integer.toString(cesService));			
			cesServiceCb.setValueAsSelected(Integer.toString(cesService));			
			enumValueTA.setReadOnly(true);
		}

		// VPI
		CZFWNumericTextField tf = new CZFWNumericTextField(5, 5);

		CZFWTextAttribute ta =
			new CZFWTextAttribute(
				new ZInteger("vpi"),
				tf,
				getPanelName(),
				getDisplayString("VPI"),
				1
			);
		addAttribute(ta);

		// VCI
		tf = new CZFWNumericTextField(5, 5);

		ta =
			new CZFWTextAttribute(
				new ZInteger("vci"),
				tf,
				getPanelName(),
				getDisplayString("VCI"),
				1
			);
		addAttribute(ta);

		// CAS
		ht = new Hashtable();
		// CAS choices use codes 1 to 5. The selected code is stored in the "cas" integer
		// attribute.
		ht.put(new Integer(1), getString("Basic"));   //Basic
		ht.put(new Integer(2), getString("E1"));      //e1
		ht.put(new Integer(3), getString("DS1"));     //ds1
		ht.put(new Integer(4), getString("DS1_ESF")); //ds1Esf
		ht.put(new Integer(5), getString("J2_CAS")); //j2Cas
		CZFWComboBox casCb = new CZFWComboBox(ht);

		CZFWComboBoxAttribute casAttr =
		 new CZFWComboBoxAttribute(new ZInteger("cas"),
			 casCb,
			 getPanelName(),
			 getString("CAS"),
			 3
		 );

		 addAttribute(casAttr);

		// Partial Fill
		tf = new CZFWNumericTextField(5, 5);

		ta =
			new CZFWTextAttribute(
				new ZInteger("partialFill"),
				tf,
				getPanelName(),
				getDisplayString("PartialFill"),
				3
			);
		addAttribute(ta);

		// Buffer Max Size
		tf = new CZFWNumericTextField(5, 5);

		ta =
			new CZFWTextAttribute(
				new ZInteger("bufMaxSize"),
				tf,
				getPanelName(),
				getDisplayString("BufferMaxSize"),
				3
			);
		addAttribute(ta);

		// Cell Loss Integration Period
		tf = new CZFWNumericTextField(5, 5);

		ta =
			new CZFWTextAttribute(
				new ZInteger("cellLossIntegrationPeriod"),
				tf,
				getPanelName(),
				getDisplayString("CellLossIntegPeriod"),
				3
			);
		addAttribute(ta);

		// DS0 Bundle
		if (!isTemplate()) {
			CZFWIntegerRangeTextField itf1 =
				new CZFWIntegerRangeTextField(13, 32);

			ta =
				new CZFWTextAttribute(
					new ZBitSet("ds0Bundle"),
					itf1,
					getPanelName(),
					getDisplayString("DS0Bundle"),
					3
				);
			addAttribute(ta);
		} 
		else {
			// Only structured service (2) gets separate trunk and line DS0 bundle fields, both
			// held as strings. A template with any other service value gets no DS0 field.
			if (cesService == 2) {
				// trunk DS0 Bundle
				CZFWIntegerRangeTextField itf2 =
					new CZFWIntegerRangeTextField(13, 32);

				ta =
					new CZFWTextAttribute(
								new ZString("trunkDs0Bundle"),
								itf2,
								getPanelName(),
								getDisplayString("TrunkDS0Bundle"),
								3
						);
				addAttribute(ta);
				
				//line DS0 Bundle
				CZFWIntegerRangeTextField itf3 =
					new CZFWIntegerRangeTextField(13, 32);
				
				ta = 
					new CZFWTextAttribute(
								new ZString("lineDs0Bundle"),
								itf3,
								getPanelName(),
								getDisplayString("LineDS0Bundle"),
								3
							);
				addAttribute(ta);			
			}
		}
		

	}
	
	
	public void setDataObject(BaseData data) {
		super.setDataObject(data);
		
		// Applies only when modifying a real object, since a template has no ds0Bundle attribute
		// to look up.
		if (isMod() && !isTemplate() && data instanceof CSCesConfigData) {
			CSCesConfigData aData = (CSCesConfigData) data;
			if (aData.getService().getCurrentValue() == 1) { //unStructuredService == 1
				// For unstructured service (1) the DS0 bundle can no longer be edited.
				getAttribute("ds0Bundle").setReadOnly(true);
			}
		}
	}


	private int cesService = 0;
}
