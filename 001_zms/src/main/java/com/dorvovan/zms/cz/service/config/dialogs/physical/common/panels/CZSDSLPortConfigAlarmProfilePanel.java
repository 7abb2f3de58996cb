/*
 * Edits a DSL alarm profile: its name and three 15-minute threshold values. The attribute
 * applicability table is built once from a CSDslAlarmProfileData whose attributes have all been
 * created, and every instance shares it. createHandle supplies one profile handle per panel, whose
 * parent is the device that owns the current selection.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.DslAlarmProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDslAlarmProfileData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

import java.util.Hashtable;

public class CZSDSLPortConfigAlarmProfilePanel extends CZSBaseDSLProfilePanel
{
	private static final String PANEL_NAME_KEY = "AlarmProfile";
	/**
	 * Filled lazily by getApplicability and then reused by every panel instance.
	 */
	private static Hashtable APPLICABILITY;
	
	private DslAlarmProfileHandle alarmHandle;
	
	/**
	 * Constructor.
	 **/
	public CZSDSLPortConfigAlarmProfilePanel(int op, CZFWPanelContainer container)
	{
		super(op, container, getApplicability(), PANEL_NAME_KEY, "properties.dslAlarmProfile");
	}

	/**
	 * Builds the handle on the first call and returns the same one afterwards, so its parent
	 * handle is fixed by the selection at that time. The first selection must have a Device
	 * ancestor.
	 */
	protected BaseHandle createHandle()
	{
		if (alarmHandle == null)
		{
			alarmHandle = new DslAlarmProfileHandle();
			
			CZFWBaseObject obj = context.getSelection(0);			
			DeviceHandle pHandle = (DeviceHandle) obj.getParentInstance("Device").getHandle();
			alarmHandle.setParentHandle(pHandle);
		}
			
		return alarmHandle;
	}
	
	protected BaseData createTestData()
	{
		// Gives a new data object on each call, unlike createHandle, which reuses its handle.
		return new CSDslAlarmProfileData();
	}
	
	protected void addAttributes()
	{
		CZFWTextField tf = new CZFWTextField(15);
		addAttribute(new CZFWTextAttribute(new ZString("name"), tf, getPanelName(), this.getString("ProfileName"), 1));
		
		CZFWNumericTextField t15MinLoss = new CZFWNumericTextField(10, 3);
		addAttribute(new CZFWTextAttribute(new ZInteger("threshold15MinLoss"), t15MinLoss, getPanelName(), this.getString("Threshold15MinuteLoss")));
		
		CZFWNumericTextField t15MinLols = new CZFWNumericTextField(10, 3);
		addAttribute(new CZFWTextAttribute(new ZInteger("threshold15MinLofs"), t15MinLols, getPanelName(), this.getString("Threshold15MinuteLofs")));
		
		CZFWNumericTextField t15MinLofs = new CZFWNumericTextField(10, 3);
		addAttribute(new CZFWTextAttribute(new ZInteger("threshold15MinLols"), t15MinLofs, getPanelName(), this.getString("Threshold15MinuteLols")));
	}
	
	/**
	 * Static because the constructor passes its result to super, before any instance method can
	 * run. createAllAttributes runs first, so makeAttrList works on a data object with its
	 * attributes already created.
	 */
	private static Hashtable getApplicability()
	{
		if (APPLICABILITY == null)
		{
			CSDslAlarmProfileData d = new CSDslAlarmProfileData();
			d.createAllAttributes();
			APPLICABILITY = d.makeAttrList();
		}
		return APPLICABILITY;
	}
}
