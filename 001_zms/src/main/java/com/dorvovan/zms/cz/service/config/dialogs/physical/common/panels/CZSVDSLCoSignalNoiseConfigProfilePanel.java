/*
 * Builds the CO signal-to-noise attributes of a VDSL config profile tab. The three margin fields
 * at the start and the shift, bit swap and interleaving delay fields at the end are added for
 * every device. A block of noise mode, FEC, trellis, PBO, PSD, RS coding and PSD mask attributes,
 * plus the min Tx threshold alarm field, are added only when the newer attribute set does not
 * apply. That choice is made once, from the first selected object's Device and Card parents, by
 * the same test the CO power panel uses. Both conditional blocks then read it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

/**
 * Class description:
 * This is the panel for the CO Signal Noise Config Profile tab of the VDSL config profile
 */
public class CZSVDSLCoSignalNoiseConfigProfilePanel extends CZConfigPanel
{
	/**
	 * Panel name handed to the superclass; every attribute below is registered under
	 * getPanelName().
	 */
	private static final String PANEL_NAME_KEY = "CoSignalNoiseConfigProfile";

	public String configProfileName;

	public CZSVDSLCoSignalNoiseConfigProfilePanel(CZAbstractObjectConfigPanel auxiliaryPanelTo)
	{
		super(PANEL_NAME_KEY, "properties.vdslConfigProfile", auxiliaryPanelTo);
	}

	protected void addAttributes()
	{

		// The max, min and target margin fields are added before the device check, so every
		// variant gets them.
		CZFWTextField tf = new CZFWNumericTextField(10, 3);

		addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfDownMaxSnrMgn"),
				tf, getPanelName(), getString("MaxSnrMgn")));

		tf = new CZFWNumericTextField(10, 3);

		addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfDownMinSnrMgn"),
				tf, getPanelName(), getString("MinSnrMgn")));

		tf = new CZFWNumericTextField(10, 3);

		addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfDownTargetSnrMgn"),
				tf, getPanelName(), getString("TargetSnrMgn")));

		// Both flags start false, and a template skips the device lookup, so a template always
		// gets the older set with both conditional blocks.
		boolean isMx1U = false;
		boolean isVdsl2 = false;

		if (!isTemplate())
		{
			/*
			 * MX 1U devices always use the newer attribute set; other devices
			 * need an MX VDSL2 card running version 2.1.3 or later.
			 */
			CZFWBaseObject dev = context.getSelection(0).getParentInstance("Device");
			// An MX 1U device takes the newer set without any look at the card or its version.
			// Outside a template, the first selection must have a Device parent, because dev is
			// used here without a check.
			isMx1U = TypeUtils.isMx1U(dev.getData().getTypeAsString());
			if (isMx1U)
			{
				isVdsl2 = true;
			}
			else
			{
				// The version is read from the Device object before the card check, so it is
				// fetched even when the selection has no Card parent.
				String swRunningVersion = CZFWVersion.getCardVersion(dev);
				CZFWBaseObject card = context.getSelection(0).getParentInstance("Card");
				isVdsl2 = false;
				// A selection with no Card parent leaves isVdsl2 false, so the older block is
				// added.
				if (card != null)
				{
					CSCardData cardData = (CSCardData) context.getSelection(0).getParentInstance("Card").getData();

					// Both conditions must hold. For example, an MX VDSL2 card at 2.1.2 still gets
					// the older block, while at 2.1.3 the block is skipped.
					if (TypeUtils.isMxVDSL2Card(cardData.getCardDorvovanType().getCurrentValue())
							&& !CZFWVersion.isCardSwVersion_LessThan_2_1_3(swRunningVersion))
					{
						isVdsl2 = true;
					}
				}
			}
		}

		CZFWRadioButtonGroup rb;
		CZFWRadioButtonGroupAttribute rba;
		Hashtable ht;

		// For the newer set, this whole block is skipped, so none of these attribute names exist
		// on the panel in that case.
		if (!isVdsl2)
		{

			ht = new Hashtable();
			// Codes 1 to 3 pair an integer code with its mode label.
			ht.put(new Integer(1), getString("Mode1"));
			ht.put(new Integer(2), getString("Mode2"));
			ht.put(new Integer(3), getString("Mode3"));
			CZFWComboBox cb = new CZFWComboBox(ht);

			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(
					"vdslConfDownVirtualNoiseSnrMode"), cb, getPanelName(),
					getDisplayString("VirtualNoiseSnrMode"));
			addAttribute(cba);

			tf = new CZFWNumericTextField(10, 3);

			addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfDownMaxFastFec"),
					tf, getPanelName(), getString("MaxFastFec")));

			ht = new Hashtable();
			// Trellis pairs 1 with Enable and 2 with Disable, while the bit swap group further
			// down pairs 1 with Disabled and 2 with Enabled. The code-to-label order is set per
			// attribute and must not be assumed to match.
			ht.put(new Integer(1), getDisplayString("Enable"));
			ht.put(new Integer(2), getDisplayString("Disable"));
			rb = new CZFWRadioButtonGroup(ht);
			rba = new CZFWRadioButtonGroupAttribute(new ZInteger(
					"vdslConfDownTrellis"), rb, getPanelName(), getDisplayString("Trellis"));
			addAttribute(rba);

			ht = new Hashtable();
			// PBO control uses 1 for Disabled, unlike the tone power combos in the CO power panel,
			// where 1 is Default.
			ht.put(new Integer(1), getString("Disabled"));
			ht.put(new Integer(2), getString("Auto"));
			ht.put(new Integer(3), getString("Manual"));
			cb = new CZFWComboBox(ht);

			cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfDownPboControl"),
					cb, getPanelName(), getDisplayString("PboControl"));
			addAttribute(cba);

			tf = new CZFWNumericTextField(10, 3);

			addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfDownPboLevel"),
					tf, getPanelName(), getString("PboLevel")));

			// CO Downstream PSD Template attribute
			ht = new Hashtable();
			// PSD template codes start at 3 and run without gaps to 21. Codes 1 and 2 have no
			// entry, so the combo box offers no label for them.
			ht.put(new Integer(3), getString("AnsiFftexM1"));
			ht.put(new Integer(4), getString("AnsiFftexM2"));
			ht.put(new Integer(5), getString("AnsiFftcabM1"));
			ht.put(new Integer(6), getString("FftcabM2"));
			ht.put(new Integer(7), getString("FftcabM1Adsl"));
			ht.put(new Integer(8), getString("FftcabM1AdslPlus"));
			ht.put(new Integer(9), getString("FftcabM2Adsl"));
			ht.put(new Integer(10), getString("FftcabM2AdslPlus"));
			ht.put(new Integer(11), getString("EtsiPExp1M1"));
			ht.put(new Integer(12), getString("EtsiPExp1M2"));
			ht.put(new Integer(13), getString("EtsiPExp2M1"));
			ht.put(new Integer(14), getString("EtsiPExp2M2"));
			ht.put(new Integer(15), getString("PsdCustom"));
			ht.put(new Integer(16), getString("EtsiPExm2Sample1"));
			ht.put(new Integer(17), getString("EtsiPExm2Sample2"));
			ht.put(new Integer(18), getString("EtsiPExm2Sample3"));
			ht.put(new Integer(19), getString("EtsiPExm2Sample4"));
			ht.put(new Integer(20), getString("EtsiPcabM1"));
			ht.put(new Integer(21), getString("EtsiPcabM2"));

			cb = new CZFWComboBox(ht);

			cba = new CZFWComboBoxAttribute(new ZInteger(
					"vdslConfDownPsdTemplate"), cb, getPanelName(),
					getDisplayString("PsdTemplate"));
			addAttribute(cba);

			// Downstream Maximum PSD
			tf = new CZFWNumericTextField(10, 3);
			addAttribute(new CZFWTextAttribute(
					new ZInteger("vdslConfDownMaxPsd"), tf, getPanelName(),
					getString("MaxPsd")));

			// Downstream PSD Shaped Profile
			ht = new Hashtable();
			// PSD shape codes run without gaps from 1 to 10.
			ht.put(new Integer(1), getString("CustomPsd"));
			ht.put(new Integer(2), getString("RegionAPsd"));
			ht.put(new Integer(3), getString("RegionCPsd"));
			ht.put(new Integer(4), getString("RegionBM1APsd"));
			ht.put(new Integer(5), getString("RegionBM1BPsd"));
			ht.put(new Integer(6), getString("RegionBM1Us0Psd"));
			ht.put(new Integer(7), getString("RegionBM2APsd"));
			ht.put(new Integer(8), getString("RegionBM2MPsd"));
			ht.put(new Integer(9), getString("RegionBM2BPsd"));
			ht.put(new Integer(10), getString("RegionBM2Us0Psd"));

			cb = new CZFWComboBox(ht);

			cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfDownPsdShape"), cb,
					getPanelName(), getDisplayString("PsdShape"));
			addAttribute(cba);

			ht = new Hashtable();
			ht.put(new Integer(1), getDisplayString("Enable"));
			ht.put(new Integer(2), getDisplayString("Disable"));
			rb = new CZFWRadioButtonGroup(ht);
			rba = new CZFWRadioButtonGroupAttribute(new ZInteger(
					"vdslConfDownRsCoding"), rb, getPanelName(), getDisplayString("RsCoding"));
			addAttribute(rba);

			//psd mask enable support

			ht = new Hashtable();
			// PSD mask enable codes start at 2. Code 1 has no entry, so no label is offered for
			// it.
			ht.put(new Integer(2), getDisplayString("Standard"));
			ht.put(new Integer(3), getDisplayString("Mod"));
			ht.put(new Integer(4), getDisplayString("ModFallback"));
			cb = new CZFWComboBox(ht);

			cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfDownPsdMaskEnable"),
					cb, getPanelName(), getDisplayString("psdMaskEnable"));
			addAttribute(cba);

			ht = new Hashtable();
			// PSD mask select codes run without gaps from 1 to 45, one label key each. A new mask
			// needs the next free code, 46, to keep the run unbroken.
			ht.put(new Integer(1), getString("custom"));
			ht.put(new Integer(2), getString("customMOD"));
			ht.put(new Integer(3), getString("dmtPSDCOMSK2"));
			ht.put(new Integer(4), getString("dmtPSDFLATMSK"));
			ht.put(new Integer(5), getString("dmtPSDCABMSK2"));
			ht.put(new Integer(6), getString("dmtPSDCOMSK2RFI"));
			ht.put(new Integer(7), getString("dmtPSDFLATMSKRFI"));
			ht.put(new Integer(8), getString("dmtPSDCABMSK2RFI"));
			ht.put(new Integer(9), getString("dmtPSDADSL2NONOVLPM1"));
			ht.put(new Integer(10), getString("dmtPSDADSL2NONOVLPM2"));
			ht.put(new Integer(11), getString("dmtPSDADSL2NONOVLPFLAT"));
			ht.put(new Integer(12), getString("g993RegionC"));
			ht.put(new Integer(13), getString("g993RegionA"));
			ht.put(new Integer(14), getString("g993RegionA_E17a_D_32"));
			ht.put(new Integer(15), getString("g993RegionA_E17a_D_48"));
			ht.put(new Integer(16), getString("g993RegionA_E17a_D_64"));
			ht.put(new Integer(17), getString("g993RegionA_E17a_D_128"));
			ht.put(new Integer(18), getString("g998RegionB_M1x_A"));
			ht.put(new Integer(19), getString("g998RegionB_M1x_B"));
			ht.put(new Integer(20), getString("g998RegionB_M1x_NUS0"));
			ht.put(new Integer(21), getString("g998RegionB_M2x_A"));
			ht.put(new Integer(22), getString("g998RegionB_M2x_M"));
			ht.put(new Integer(23), getString("g998RegionB_M2x_B"));
			ht.put(new Integer(24), getString("g998RegionB_M2x_NUS0"));
			ht.put(new Integer(25), getString("g998RegionB_E17_M2x_NUS0"));
			ht.put(new Integer(26), getString("g998RegionB_E17_M2x_NUS0_M"));
			ht.put(new Integer(27), getString("g998RegionB_ADE17_M2x_NUS0_M"));
			ht.put(new Integer(28), getString("g998RegionB_ADE17_M2x_A"));
			ht.put(new Integer(29), getString("g998RegionB_ADE17_M2x_B"));
			ht.put(new Integer(30), getString("g998RegionB_E30_M2x_NUS0"));
			ht.put(new Integer(31), getString("g998RegionB_E30_M2x_NUS0_M"));
			ht.put(new Integer(32), getString("g998RegionB_ADE30_M2x_NUS0_M"));
			ht.put(new Integer(33), getString("g998RegionB_ADE30_M2x_NUS0_A"));
			ht.put(new Integer(34), getString("g998RegionB_NONSTD_E17_M2x"));
			ht.put(new Integer(35), getString("g998RegionB_NONSTD_E17_M2x_M"));
			ht.put(new Integer(36), getString("g997RegionB_M1c_A_7"));
			ht.put(new Integer(37), getString("g997RegionB_M1x_M_8"));
			ht.put(new Integer(38), getString("g997RegionB_M1x_M"));
			ht.put(new Integer(39), getString("g997RegionB_M2x_M_8"));
			ht.put(new Integer(40), getString("g997RegionB_M2x_A"));
			ht.put(new Integer(41), getString("g997RegionB_M2x_M"));
			ht.put(new Integer(42), getString("g997RegionB_HPE17_M1_NUS0"));
			ht.put(new Integer(43), getString("g997RegionB_HPE30_M1_NUS0"));
			ht.put(new Integer(44), getString("g997RegionB_E17_M2x_A"));
			ht.put(new Integer(45), getString("g997RegionB_E30_M2x_NUS0"));

			cb = new CZFWComboBox(ht);

			cba = new CZFWComboBoxAttribute(
					new ZInteger("vdslConfDownPsdMaskSelect"), cb, getPanelName(),
					getDisplayString("psdMaskSelect"));
			addAttribute(cba);
		}

		// From here on, attributes are added for every variant, after the conditional block when
		// it is present.
		tf = new CZFWNumericTextField(10, 3);

		addAttribute(new CZFWTextAttribute(new ZInteger(
				"vdslConfDownDownshiftSnrMgn"), tf, getPanelName(),
				getString("downShiftSnrMgn")));

		tf = new CZFWNumericTextField(10, 3);

		addAttribute(new CZFWTextAttribute(new ZInteger(
				"vdslConfDownUpshiftSnrMgn"), tf, getPanelName(),
				getString("upShiftSnrMgn")));

		// The two shift time fields use a different second argument from the margin fields above
		// them.
		tf = new CZFWNumericTextField(10, 5);
		addAttribute(new CZFWTextAttribute(new ZInteger(
				"vdslConfDownMinDownshiftTime"), tf, getPanelName(),
				getString("minDownShiftTime")));

		tf = new CZFWNumericTextField(10, 5);

		addAttribute(new CZFWTextAttribute(new ZInteger(
				"vdslConfDownMinUpshiftTime"), tf, getPanelName(),
				getString("minUpShiftTime")));

		// CO Min Tx Threshold Alarm Profile
		if (!isVdsl2)
		{
			// The min Tx threshold alarm field is guarded by a second isVdsl2 test, so it sits
			// among the shared fields, after the shift times and before bit swap, but only in the
			// older set.
			tf = new CZFWNumericTextField(10, 6);
			addAttribute(new CZFWTextAttribute(new ZInteger(
					"vdslConfDownMinTxThresholdAlarm"), tf, getPanelName(),
					getString("minTxThreshAlarm")));
		}

		// Bit swap pairs 1 with Disabled and 2 with Enabled, the reverse of the trellis and RS
		// coding groups.
		ht = new Hashtable();
		ht.put(new Integer(1), getDisplayString("Disabled"));
		ht.put(new Integer(2), getDisplayString("Enabled"));
		rb = new CZFWRadioButtonGroup(ht);
		rba = new CZFWRadioButtonGroupAttribute(new ZInteger("vdslConfDownBitSwap"),
				rb, getPanelName(), getDisplayString("bitSwap"));
		addAttribute(rba);

		// CO Max Interleaving Delay
		tf = new CZFWNumericTextField(10, 2);

		addAttribute(new CZFWTextAttribute(new ZInteger(
				"vdslConfDownMaxInterleavingDelay"), tf, getPanelName(),
				getString("maxInterleaveDelay")));

		// Runs once, after the last attribute of either variant has been added.
		addingComplete();

	}

	public boolean needsPlatformFiltering()
	{
		return true;
	}
}
