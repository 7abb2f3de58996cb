/*
 * Edits an HDSL2 configuration profile: its name, transmit power backoff mode, two decoder
 * coefficients, frame sync word and stuff bits. A static applicability table, built once from
 * CSHdsl2ConfigProfileData, is handed to the parent constructor. createHandle lazily makes one
 * Hdsl2ConfigProfileHandle whose parent is the device of the current selection, and createTestData
 * returns a new profile data object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Hdsl2ConfigProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSHdsl2ConfigProfileData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

import java.util.Hashtable;

public class CZSDSLPortHdsl2ConfigProfilePanel extends CZSBaseDSLProfilePanel
{
	private static final String PANEL_NAME_KEY = "Hdsl2Profile";
	/**
	 * Built on the first getApplicability call and shared by all instances afterwards.
	 */
	private static Hashtable APPLICABILITY;
	
	private Hdsl2ConfigProfileHandle configHandle;
	
	/**
	 * Constructor.
	 **/
	public CZSDSLPortHdsl2ConfigProfilePanel(int op, CZFWPanelContainer container)
	{
		super(op, container, getApplicability(), PANEL_NAME_KEY, "properties.hdsl2ConfigProfile");
	}
	
	/**
	 * The handle is created once per panel and then reused, so its parent device comes from
	 * whatever is selected at the first call. The first selection must have a Device ancestor for
	 * the cast and setParentHandle to succeed.
	 */
	protected BaseHandle createHandle()
	{
		if (configHandle == null)
		{
			configHandle = new Hdsl2ConfigProfileHandle();
			
			CZFWBaseObject obj = context.getSelection(0);			
			DeviceHandle pHandle = (DeviceHandle) obj.getParentInstance("Device").getHandle();
			configHandle.setParentHandle(pHandle);
		}
			
		return configHandle;
	}
	
	protected BaseData createTestData()
	{
		// Returns a new object on every call, whereas the handle above is kept.
		return new CSHdsl2ConfigProfileData();
	}
	
	protected void addAttributes()
	{
		CZFWTextField tf = new CZFWTextField(15);
		addAttribute(new CZFWTextAttribute(new ZString("name"), tf, getPanelName(), getString("ProfileName"), 1));
		
		// Keys 1 to 3 are the transmitPowerBackoffMode values the combo box selects. For example,
		// picking the BackoffEnable text stores 2.
		Hashtable transPowerBackoff = new Hashtable();
		transPowerBackoff.put(new Integer(1), this.getString("BackoffDisable"));
		transPowerBackoff.put(new Integer(2), this.getString("BackoffEnable"));
		transPowerBackoff.put(new Integer(3), this.getString("NoChangeBackoff"));
		CZFWComboBox transPowerBackoffCb = new CZFWComboBox(transPowerBackoff);
		addAttribute(new CZFWComboBoxAttribute(new ZInteger("transmitPowerBackoffMode"), transPowerBackoffCb, getPanelName(), this.getString("TransmitPowerBackoffMode")));
		
		CZFWNumericTextField decoderCoeffA = new CZFWNumericTextField(10, 7);
		addAttribute(new CZFWTextAttribute(new ZInteger("decoderCoeffA"), decoderCoeffA, getPanelName(), this.getString("DecoderCoefficientA")));

		CZFWNumericTextField decoderCoeffB = new CZFWNumericTextField(10, 7);
		addAttribute(new CZFWTextAttribute(new ZInteger("decoderCoeffB"), decoderCoeffB, getPanelName(), this.getString("DecoderCoefficientB")));

		CZFWNumericTextField frameSyncWord = new CZFWNumericTextField(10, 4);
		addAttribute(new CZFWTextAttribute(new ZInteger("frameSyncWord"), frameSyncWord, getPanelName(), this.getString("FrameSyncWord")));

		CZFWNumericTextField stuffBits = new CZFWNumericTextField(10, 2);
		addAttribute(new CZFWTextAttribute(new ZInteger("stuffBits"), stuffBits, getPanelName(), this.getString("StuffBits")));
	}
	
	/**
	 * Static because its result is needed as a super constructor argument. createAllAttributes is
	 * called before makeAttrList so the table is made from a data object with its attributes in
	 * place.
	 */
	private static Hashtable getApplicability()
	{
		if (APPLICABILITY == null)
		{
			CSHdsl2ConfigProfileData d = new CSHdsl2ConfigProfileData();
			d.createAllAttributes();
			APPLICABILITY = d.makeAttrList();
		}
		return APPLICABILITY;
	}
}
