package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.VdslAlarmProfileHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSVdslAlarmProfileData;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Panel for showing properties of an AlarmProfile.
 */
public class CZSVDSLAlarmProfilePanel extends CZPeerConfigPanel 
{
	// Cached attribute list of the alarm profile data
	private static Hashtable APPLICABILITY;

	private static final String PANEL_NAME_KEY = "AlarmProfile";


	/**
	 * Construct a panel for displaying AlarmProfile
	 * properties.
	 * @param op The operation type
	 * @param container Where to put the buttons
	 */
	public CZSVDSLAlarmProfilePanel(int op, CZFWPanelContainer container)
	{
		// getApplicability is static because it is evaluated before the superclass constructor
		// runs.
		super(PANEL_NAME_KEY,"properties.vdslAlarmProfile",
			getApplicability(), op, container);
	}

	/**
	 * Create the appropriate handle for the object that this is
	 * showing.
	 */
	protected BaseHandle createHandle()
	{
		// The first selection must hold a VdslPhysicalHandle, or the cast fails.
		VdslPhysicalHandle physicalHandle = (VdslPhysicalHandle)context.getSelection(0).getHandle();
		// The profile is keyed by the selected port's physical id, within the current user's
		// group.
		return new VdslAlarmProfileHandle(
			CZUser.instance.getCurrentGroup(),
			physicalHandle.getPhysicalId().getCurrentValue(),physicalHandle);
	}

	/**
	 * Create an empty object of the same type as returned after
	 * getting
	 */
	protected BaseData createTestData()
	{
		return new CSVdslAlarmProfileData();
	}

	/**
	 * Create the list of data objects that can be shown and
	 * handled in this panel.
	 * @return A one-element vector holding an empty alarm
	 * profile data object.
	 */
	protected Vector createTestDataObjects()
	{
		// Exactly one empty object, so the panel handles a single data type.
		Vector v = new Vector(1);
		v.add(new CSVdslAlarmProfileData());
		return v;
	}

	/**
	 * Lists the object types that this panel handles.
	 */
	protected void addPanelObjectTypes()
	{
		addToPanelObjectTypes("VdslAlarmProfile");
	}

	/**
	 * Add the attributes to the panel. This method should 
	 * call the addAttribute method to add it to the panel.
	 */
	protected void addAttributes()
	{
		CZFWTextField tf;

		// The 15-minute thresholds allow up to 3 digits, for example 0 to 999.
		tf = new CZFWNumericTextField(10,3);
		addAttribute(new CZFWTextAttribute(new ZInteger(
			"vdslAlarmConfThresh15MinLofs"), tf, getPanelName(),
			getString("VdslThreshold15MinuteLofs")));

		tf = new CZFWNumericTextField(10,3);
		addAttribute(new CZFWTextAttribute(new ZInteger(
			"vdslAlarmConfThresh15MinLoss"), tf, getPanelName(),
			getString("VdslThreshold15MinuteLoss")));

		tf = new CZFWNumericTextField(10,3);
		addAttribute(new CZFWTextAttribute(new ZInteger(
			"vdslAlarmConfThresh15MinLprs"), tf, getPanelName(),
			getString("VdslThreshold15MinuteLprs")));

		tf = new CZFWNumericTextField(10,3);
		addAttribute(new CZFWTextAttribute(new ZInteger(
			"vdslAlarmConfThresh15MinLols"), tf, getPanelName(),
			getString("VdslThreshold15MinuteLols")));

		tf = new CZFWNumericTextField(10,3);
		addAttribute(new CZFWTextAttribute(new ZInteger(
			"vdslAlarmConfThresh15MinESs"), tf, getPanelName(),
			getString("VdslThreshold15MinuteESs")));

		tf = new CZFWNumericTextField(10,3);
		addAttribute(new CZFWTextAttribute(new ZInteger(
			"vdslAlarmConfThresh15MinSESs"), tf, getPanelName(),
			getString("VdslThreshold15MinuteSess")));

		tf = new CZFWNumericTextField(10,3);
		addAttribute(new CZFWTextAttribute(new ZInteger(
			"vdslAlarmConfThresh15MinUASs"), tf, getPanelName(),
			getString("VdslThreshold15MinuteUass")));

		// The one-day thresholds allow up to 5 digits, for example 0 to 99999, since they cover a
		// longer interval.
		tf = new CZFWNumericTextField(10,5);
		addAttribute(new CZFWTextAttribute(new ZInteger(
			"vdslAlarmConfThresh1DayLofs"), tf, getPanelName(),
			getString("vdslThreshold1DayLofs")));

		tf = new CZFWNumericTextField(10,5);
		addAttribute(new CZFWTextAttribute(new ZInteger(
			"vdslAlarmConfThresh1DayLoss"), tf, getPanelName(),
			getString("vdslThreshold1DayLoss")));

		tf = new CZFWNumericTextField(10,5);
		addAttribute(new CZFWTextAttribute(new ZInteger(
			"vdslAlarmConfThresh1DayLprs"), tf, getPanelName(),
			getString("vdslThreshold1DayLprs")));

		tf = new CZFWNumericTextField(10,5);
		addAttribute(new CZFWTextAttribute(new ZInteger(
			"vdslAlarmConfThresh1DayLols"), tf, getPanelName(),
			getString("vdslThreshold1DayLols")));

		tf = new CZFWNumericTextField(10,5);
		addAttribute(new CZFWTextAttribute(new ZInteger(
			"vdslAlarmConfThresh1DayESs"), tf, getPanelName(),
			getString("vdslThreshold1DayESs")));

		tf = new CZFWNumericTextField(10,5);
		addAttribute(new CZFWTextAttribute(new ZInteger(
			"vdslAlarmConfThresh1DaySESs"), tf, getPanelName(),
			getString("vdslThreshold1DaySess")));

		tf = new CZFWNumericTextField(10,5);
		addAttribute(new CZFWTextAttribute(new ZInteger(
			"vdslAlarmConfThresh1DayUASs"), tf, getPanelName(),
			getString("vdslThreshold1DayUass")));

		// Uses a true/false coding of 1 and 2, not 1 and 0.
		Hashtable ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
		ht.put(new Integer(2), getString("False"));
		CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht);
		CZFWRadioButtonGroupAttribute rba =
			new CZFWRadioButtonGroupAttribute(
				new ZInteger("vdslAlarmConfInitFailure"),
				rb,getPanelName(),getDisplayString("initFailure"));
		addAttribute(rba);

		// A new table is needed because each radio group is built from its own table.
		ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
		ht.put(new Integer(2), getString("False"));
		rb = new CZFWRadioButtonGroup(ht);
		rba = new CZFWRadioButtonGroupAttribute(
			new ZInteger("vdslAlarmConfThresh1DayInitFailure"),rb,
			getPanelName(),getDisplayString("thresh1DayinitFailure"));
		addAttribute(rba);
		
		// Signals that all attributes have been added; it must stay after the last addAttribute.
		addingComplete();
	}


	/**
	 * Applicability attributes for the alarm profile panel.
	 */
	private static Hashtable getApplicability()
	{
		// Not synchronized, so concurrent first calls may each build a list; each list is built
		// the same way and the last one is kept.
		if(APPLICABILITY == null) {
			CSVdslAlarmProfileData d = new CSVdslAlarmProfileData();
			// All attributes are created first so that makeAttrList covers every field of the
			// profile.
			d.createAllAttributes();
			APPLICABILITY = d.makeAttrList();
		}
		return APPLICABILITY;
	}
}
