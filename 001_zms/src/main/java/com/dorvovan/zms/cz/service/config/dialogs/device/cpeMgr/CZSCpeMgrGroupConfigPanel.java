/*
 * Builds the form for a CPE manager group's fields. Each attribute pairs a typed value (ZString or
 * ZInteger), keyed by a field name, with an input widget and a label looked up by resource key.
 * Attributes are registered in display order with addAttribute. The two lease times and the secure
 * mode get default values. The download server comes from a selector scoped to the device of the
 * first context object, and two flags use radio-button groups keyed by integer codes.
 * addingComplete is called last, after every attribute is registered.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSCpeMgrGroupConfigPanel extends CZConfigPanel
{
	public CZSCpeMgrGroupConfigPanel(int inOp, Map inApplicability, CZFWPanelContainer inContainer)
	{
		super("CpeMgrGroup", "properties.cpeMgr", inApplicability, inOp, inContainer);
	}

	protected void addAttributes()
	{
		// The variables tf and ta are reused for every field below. Each new pair is registered
		// before the variables are overwritten, so the order of these blocks is the order of
		// registration.
		CZFWTextField tf = new CZFWTextField(10, 32);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), tf, getPanelName(),
				getString("cpeMgrGroupName"));
		addAttribute(ta);

		// The group number uses a numeric field and a ZInteger, so the attribute holds an integer
		// value rather than free text.
		tf = new CZFWNumericTextField(10, 10);
		ta = new CZFWTextAttribute(new ZInteger("cpeMgrGroup"), tf, getPanelName(),
				getString("cpeMgrGroup"));
		addAttribute(ta);

		tf = new CZFWTextField(10, 16);
		ta = new CZFWTextAttribute(new ZString("managedCpeType"), tf, getPanelName(),
				getString("managedCpeType"));
		addAttribute(ta);

		tf = new CZFWTextField(10, 16);
		ta = new CZFWTextAttribute(new ZString("requiredCpeSwVers"), tf, getPanelName(),
				getString("requiredCpeSwVers"));
		addAttribute(ta);

		tf = new CZFWTextField(10, 16);
		ta = new CZFWTextAttribute(new ZString("requiredCpeSwFile"), tf, getPanelName(),
			getString("requiredCpeSwFile"));
		addAttribute(ta);

		tf = new CZFWTextField(10, 16);
		ta = new CZFWTextAttribute(new ZString("requiredCpeWebUIVers"), tf, getPanelName(),
			getString("requiredCpeWebUIVers"));
		addAttribute(ta);

		tf = new CZFWTextField(10, 16);
		ta = new CZFWTextAttribute(new ZString("requiredCpeWebUIFile"), tf, getPanelName(),
			getString("requiredCpeWebUIFile"));
		addAttribute(ta);

		tf = new CZFWTextField(10, 16);
		ta = new CZFWTextAttribute(new ZString("requiredCpeGenCfgFile"), tf, getPanelName(),
				getString("requiredCpeGenCfgFile"));
		addAttribute(ta);

		tf = new CZFWNumericTextField(10, 10);
		ta = new CZFWTextAttribute(new ZInteger("cpeLeaseTimeUpdate"), tf, getPanelName(),
				getString("cpeLeaseTimeUpdate"));
		// Default shown when the form opens, given as a string. The operational lease below gets
		// its own default the same way.
		ta.setTypeValue("300");
		addAttribute(ta);

		tf = new CZFWNumericTextField(10, 10);
		ta = new CZFWTextAttribute(new ZInteger("cpeLeaseTimeOper"), tf, getPanelName(),
				getString("cpeLeaseTimeOper"));
		ta.setTypeValue("86400");
		addAttribute(ta);

		// Download server selector for the device of the first selected object
		CZFWBaseObject device = context.getFirst().getInstance("Device");
		CZSCpeMgrDnldServerSelector dnldServerSelector = new CZSCpeMgrDnldServerSelector(
				(DeviceHandle) device.getHandle(), getContainer().getParentDialog(), new ZInteger("cpeMgrDnldSrvr"),
				getPanelName(), getString("cpeMgrDnldSrvr"));
		// Only the selector's attribute joins the form; the selector object itself is not kept
		// after this method returns.
		addAttribute(dnldServerSelector.getAttribute());

		// Download path - String
		tf = new CZFWTextField(10, 32);
		ta = new CZFWTextAttribute(new ZString("cpeMgrDnldPath"), tf, getPanelName(),
				getString("cpeMgrDnldPath"));
		addAttribute(ta);

		// FLAG - Secure mode indicator - Integer{enabled(2), disabled(1), noPreference(3)}
		HashMap map = new HashMap();
		// Map keys are the integer codes stored in the attribute, and map values are the localized
		// labels.
		map.put(new Integer(2), getString("enabled"));
		map.put(new Integer(1), getString("disabled"));
		map.put(new Integer(3), getString("noPreference"));
		CZFWRadioButtonGroup rbg = new CZFWRadioButtonGroup(map);
		CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(
				new ZInteger("cpeMgrDnldSecureMode"), rbg, getPanelName(), getString("cpeMgrDnldSecureMode"));
		// Preselects code 3 (noPreference) as the default, passed in its string form.
		rbg.setValueAsSelected(String.valueOf(3));
		addAttribute(rba);

		// FLAG - Determines whether traps are enabled or disabled for the CPE profile - Integer
		// {enabled(1), disabled(2)}
		map = new HashMap();
		map.put(new Integer(1), getString("enabled"));
		map.put(new Integer(2), getString("disabled"));
		rbg = new CZFWRadioButtonGroup(map);
		rba = new CZFWRadioButtonGroupAttribute(new ZInteger("cpeMgrTrapsEnabled"), rbg,
				getPanelName(), getString("cpeMgrTrapsEnabled"));
		addAttribute(rba);

		// Signals the base panel that the attribute list is final, so it stays the last call.
		addingComplete();
	}
}
