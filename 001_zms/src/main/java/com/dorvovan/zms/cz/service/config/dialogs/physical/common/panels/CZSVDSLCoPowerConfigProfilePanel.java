/*
 * Builds and checks the CO power attributes of a VDSL config profile tab. addAttributes and
 * validateAttrs each work out, from the first selected object's Device and Card parents, whether
 * the newer attribute set applies, and the two must reach the same answer. The older set registers
 * a max power field, four tone power combo boxes and four matching max level fields, while the
 * newer set registers only the max power field. Outside a template the first selection must have a
 * Device parent. validateAttrs adds a 0 to 145 range check on max power, and only for the older
 * set.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

/**
 * Class description:
 * This is the panel for the CO Power Config Profile tab of the VDSL config profile
 */
public class CZSVDSLCoPowerConfigProfilePanel extends CZConfigPanel
{

	/**
	 * Panel name handed to the superclass; every attribute below is registered under
	 * getPanelName().
	 */
	private static final String PANEL_NAME_KEY = "CoPowerConfigProfile";

	public String configProfileName;

	public CZSVDSLCoPowerConfigProfilePanel(CZAbstractObjectConfigPanel auxiliaryPanelTo)
	{
		super(PANEL_NAME_KEY, "properties.vdslConfigProfile", auxiliaryPanelTo);
	}

	protected void addAttributes()
	{
		CZFWTextField tf;
		Hashtable ht = new Hashtable();

		// Both flags start false, and a template skips the device lookup, so a template always
		// gets the older attribute set.
		boolean isMxVdsl2 = false;
		boolean isMx1U = false;
		if (!isTemplate())
		{
			/*
			 * MX 1U devices always use the newer attribute set; other devices
			 * need an MX VDSL2 card running version 2.1.3 or later.
			 */
			CZFWBaseObject dev = context.getSelection(0).getParentInstance("Device");
			// The device type is tested first, and an MX 1U device takes the newer set without any
			// look at the card or its version.
			isMx1U = TypeUtils.isMx1U(dev.getData().getTypeAsString());
			if (isMx1U)
			{
				isMxVdsl2 = true;
			}
			else
			{
				// The version is read from the Device object before the card check, so it is
				// fetched even when the selection has no Card parent.
				String swRunningVersion = CZFWVersion.getCardVersion(dev);

				CZFWBaseObject card = context.getSelection(0).getParentInstance("Card");
				// A selection with no Card parent leaves isMxVdsl2 false, which gives the older
				// attribute set.
				if (card != null)
				{
					CSCardData cardData = (CSCardData) context.getSelection(0).getParentInstance("Card").getData();

					// Both conditions must hold. For example, an MX VDSL2 card at 2.1.2 gets the
					// older set, while the same card at 2.1.3 gets the newer one.
					if (TypeUtils.isMxVDSL2Card(cardData.getCardDorvovanType().getCurrentValue())
							&& !CZFWVersion.isCardSwVersion_LessThan_2_1_3(swRunningVersion))
					{
						isMxVdsl2 = true;
					}
				}
			}
		}

		if (!isMxVdsl2)
		{
			// The older set registers vdslConfDownMaxPwr under the label key MalcMaxPwr, and the
			// newer set uses the same attribute name under MaxPwr. Either way, validateAttrs can
			// fetch the field by that name.
			tf = new CZFWNumericTextField(10, 3);

			addAttribute(new CZFWTextAttribute(
					new ZInteger("vdslConfDownMaxPwr"), tf, getPanelName(), getString("MalcMaxPwr")));

			// CO Ghs A43 Tone Power
			ht = new Hashtable();
			// Keys 1 to 3 pair an integer code with its label. Each tone power combo box gets its
			// own fresh Hashtable holding the same three pairs.
			ht.put(new Integer(1), getString("Default"));
			ht.put(new Integer(2), getString("Auto"));
			ht.put(new Integer(3), getString("Manual"));
			CZFWComboBox cb = new CZFWComboBox(ht);

			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(
					"vdslConfDownGhsA43TonePwr"), cb, getPanelName(), getDisplayString("GhsA43TonePower"));
			addAttribute(cba);

			// CO Ghs B43 Tone Power
			ht = new Hashtable();
			ht.put(new Integer(1), getString("Default"));
			ht.put(new Integer(2), getString("Auto"));
			ht.put(new Integer(3), getString("Manual"));
			cb = new CZFWComboBox(ht);

			cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfDownGhsB43TonePwr"), cb,
					getPanelName(), getDisplayString("GhsB43TonePower"));
			addAttribute(cba);

			// CO Ghs A43C Tone Power
			ht = new Hashtable();
			ht.put(new Integer(1), getString("Default"));
			ht.put(new Integer(2), getString("Auto"));
			ht.put(new Integer(3), getString("Manual"));
			cb = new CZFWComboBox(ht);

			cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfDownGhsA43cTonePwr"), cb,
					getPanelName(), getDisplayString("GhsA43CTonePower"));
			addAttribute(cba);

			// CO Ghs V43 Tone Power
			ht = new Hashtable();
			ht.put(new Integer(1), getString("Default"));
			ht.put(new Integer(2), getString("Auto"));
			ht.put(new Integer(3), getString("Manual"));
			cb = new CZFWComboBox(ht);

			cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfDownGhsV43TonePwr"), cb,
					getPanelName(), getDisplayString("GhsV43TonePower"));
			addAttribute(cba);

			// CO GhsA43 Power Max Lvl
			tf = new CZFWNumericTextField(10, 3);

			addAttribute(new CZFWTextAttribute(new ZInteger(
					"vdslConfDownGhsA43TonePwrMaxLvl"), tf, getPanelName(),
					getString("GhsA43TonePowerMaxLvl")));

			// CO GhsB43 Power Max Lvl
			tf = new CZFWNumericTextField(10, 3);

			addAttribute(new CZFWTextAttribute(new ZInteger(
					"vdslConfDownGhsB43TonePwrMaxLvl"), tf, getPanelName(),
					getString("GhsB43TonePowerMaxLvl")));

			// CO GhsA43c Power Max Lvl
			tf = new CZFWNumericTextField(10, 3);

			addAttribute(new CZFWTextAttribute(new ZInteger(
					"vdslConfDownGhsA43cTonePwrMaxLvl"), tf, getPanelName(),
					getString("GhsA43CTonePowerMaxLvl")));

			// CO GhsV43 Power Max Lvl
			tf = new CZFWNumericTextField(10, 3);

			addAttribute(new CZFWTextAttribute(new ZInteger(
					"vdslConfDownGhsV43TonePwrMaxLvl"), tf, getPanelName(),
					getString("GhsV43TonePowerMaxLvl")));
		}
		else
		{
			// attribute for MX VDSL2
			tf = new CZFWNumericTextField(10, 3);

			addAttribute(new CZFWTextAttribute(
					new ZInteger("vdslConfDownMaxPwr"), tf, getPanelName(), getString("MaxPwr")));

		}

		// Runs after whichever branch ran, so it follows the full set of attributes for that
		// variant.
		addingComplete();
	}

	public boolean needsPlatformFiltering()
	{
		return true;
	}

	public boolean validateAttrs()
	{

		// The base result is kept, and later checks can only turn it false. Each failed check also
		// appends its own message.
		boolean valid = super.validateAttrs();
		//Validate coMaxPower (0 - 145)

		boolean isMx1U = false;
		boolean isMxVdsl2 = false;

		// This repeats the decision in addAttributes and must stay in step with it, or the range
		// check would apply to the wrong variant.
		if (!isTemplate())
		{
			/*
			 * MX 1U devices always use the newer attribute set; other devices
			 * need an MX VDSL2 card running version 2.1.3 or later.
			 */
			CZFWBaseObject dev = context.getSelection(0).getParentInstance("Device");
			isMx1U = TypeUtils.isMx1U(dev.getData().getTypeAsString());
			if (isMx1U)
			{
				isMxVdsl2 = true;
			}
			else
			{
				String swRunningVersion = CZFWVersion.getCardVersion(dev);

				CZFWBaseObject card = context.getSelection(0).getParentInstance("Card");
				if (card != null)
				{
					CSCardData cardData = (CSCardData) card.getData();

					if (TypeUtils.isMxVDSL2Card(cardData.getCardDorvovanType().getCurrentValue())
							&& !CZFWVersion.isCardSwVersion_LessThan_2_1_3(swRunningVersion))
					{
						isMxVdsl2 = true;
					}
				}
			}
		}
		if (!isMxVdsl2)
		{
			CZFWBaseAttribute coMaxPower = getAttribute("vdslConfDownMaxPwr");
			// The field text is parsed as an int and the bounds are inclusive. For example, 0 and
			// 145 pass, while -1 and 146 each set valid to false and add the message.
			int coMaxPowerValue = Integer.parseInt(coMaxPower.getValue());
			if ((coMaxPowerValue < 0) || (coMaxPowerValue > 145))
			{
				valid = false;
				addErrorToList("The value of CO Maximum Power should be in between 0 and 145.");
			}
		}
		return valid;
	}
}
