/*
 * Builds the Administration tab of the ADSL port configuration dialog. It does this by adding one
 * attribute after another to the panel, choosing options from the port's card type, its ADSL type
 * and the device's software version, or showing every option when the panel edits a template.
 * `getAdslType` supplies the ADSL type, which decides whether ADSL2 modes, wider tone fields and
 * the DMT mode combo appear. `validateAttrs` re-applies the upstream tone ranges for that same
 * type just before validating. Two listeners tie fields together: the transmission mode drives the
 * channel mode, and Annex-M may only be turned on with compatible transmission modes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSADSLPortConfigDialog;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;

public class CZSADSLPortConfigAdminPanel extends CZConfigPanel {
	private static final String PANEL_NAME_KEY = "Administration";

	/**
	 * Set only when the Annex-M attribute is added. That happens for templates, or when
	 * `isAnnexModeMAttributeApplicable` allows it, so it stays null for other ports.
	 */
	private CZFWRadioButtonGroup anxmrb; //for annex-m
	private CZFWComboBoxAttribute transMode; 
	

	/**
	 * Runs on every change of the Annex-M radio group. Key 1 means True, so turning Annex-M on
	 * while the transmission mode is anything other than auto-negotiate, ADSL2 or ADSL2+ is
	 * rejected. The check compares displayed text, not keys, so it depends on the combo showing
	 * the same `getDisplayString` values used when the combo was built.
	 */
	private class annexMPropertyListener implements
			PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			if (anxmrb.getSelectedValue().equals("1")){//enable annex-M mode		    		
				if((!transMode.getComponentText().equals(getDisplayString("AutoNegMode")))&&	
						(!transMode.getComponentText().equals(getDisplayString("Adsl2Mode")))&&
						(!transMode.getComponentText().equals(getDisplayString("Adsl2PlusMode")))){
					showTransmissionModeError();
				}
			}
		}
	}

	/**
	 * Shows the error over the dialog's parent and then sets the radio group back to key 2
	 * (False), undoing the selection that triggered the listener.
	 */
	private void showTransmissionModeError() {
            CZFWOptionDialog.showSimpleError(getContainer().getParentComponent(),
                                                                             "Transmission Mode is not appropriately configured for Annex-M Mode to be enabled.");
		anxmrb.setValueAsSelected("2");
	}
	

	/**
	 * Adds attributes in the order they appear on screen. Each combo or radio group is backed by a
	 * Hashtable from integer value to display string, and the hashtable is rebuilt before each new
	 * attribute. `version` stays null when the selection has no parent Device, and several later
	 * choices treat null differently.
	 */
	protected void addAttributes() {
		String adslType;
		CZFWComboBoxAttribute chanMode = null, cba = null;
		Hashtable ht;
		String version = null;
		
		CZFWBaseDevice deviceObj = (CZFWBaseDevice)context.getSelection(0).getParentInstance("Device");
		if(deviceObj != null){
			version = deviceObj.getSwRunningVersion();
		}
		

		adslType = getAdslType();
		ht = new Hashtable();
		ht.put(new Integer(2), getDisplayString("False"));
		ht.put(new Integer(1), getDisplayString("True"));

		CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht);
		CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(
				new ZInteger("ntrModeEnabled"), rb, getPanelName(),
				getDisplayString("NtrMode"));
		addAttribute(rba);
		

		ht = new Hashtable();
		ht.put(new Integer(1), getDisplayString("AutoNegMode"));
		ht.put(new Integer(2), getDisplayString("FullRateMode"));
		ht.put(new Integer(3), getDisplayString("GLiteMode"));
		ht.put(new Integer(4), getDisplayString("T1Mode"));
		ht.put(new Integer(5), getDisplayString("GdmtMode"));
		ht.put(new Integer(6), getDisplayString("GhsMode"));
		// ADSL2 (7) and ADSL2+ (8) are offered for templates and for cards whose ADSL type starts
		// with "adsl2". Other card types get modes 1 to 6 only, plus 9 where allowed.
		if (isTemplate() || adslType.startsWith("adsl2")) {
			ht.put(new Integer(7), getDisplayString("Adsl2Mode"));
			ht.put(new Integer(8), getDisplayString("Adsl2PlusMode"));
		}
		// Omit ReachDslMode only for non-template case if card type is not
		// ReachDsl_Card
		ht.put(new Integer(9), getDisplayString("ReachDslMode"));
		if (!isTemplate()) {
			// context.getSelection(0).getData() is CSAdslPhysicalData
			CSAdslPhysicalData adsl = (CSAdslPhysicalData) context.getSelection(0)
					.getData();
			PhysicalHandle phyH = (PhysicalHandle) (adsl.getHandle());
			CardHandle cardH = (CardHandle) (phyH.getParentHandle());
			String cardObjType = cardH.getTypeAsString();
			if (cardObjType.equals("ReachDsl_Card") == false)
				ht.remove(new Integer(9));
		}

		// Kept in a field so that the Annex-M listener can read its current text.
		transMode = new CZFWComboBoxAttribute(new ZInteger(
				"transmissionMode"), new CZFWComboBox(ht), getPanelName(),
				getDisplayString("TransmissionMode"));
		addAttribute(transMode);

		ht = new Hashtable();
		ht.put(new Integer(1), getDisplayString("FastOnly"));
		ht.put(new Integer(2), getDisplayString("InterleavedOnly"));
		chanMode = new CZFWComboBoxAttribute(new ZInteger("channelMode"),
				new CZFWComboBox(ht), getPanelName(),
				getDisplayString("ChannelMode"));
		addAttribute(chanMode);

		ht = new Hashtable();
		ht.put(new Integer(2), getDisplayString("False"));
		ht.put(new Integer(1), getDisplayString("True"));

		rb = new CZFWRadioButtonGroup(ht);
		rba = new CZFWRadioButtonGroupAttribute(
				new ZInteger("trellisModeEnabled"), rb, getPanelName(),
				getDisplayString("TrellisMode"));
		addAttribute(rba);

		// Stays 0 when there is no parent Card or its data is not `CSCardData`. That 0 then goes
		// to the Annex-M PSD mask check and the Annex-M applicability check.
		int cardDorvovanType = 0;
		CZFWBaseObject card = context.getSelection(0).getParentInstance(
				"Card");
		if (card != null) {
			BaseData cardData = card.getData();
			if (cardData != null && cardData instanceof CSCardData)
				cardDorvovanType = ((CSCardData) cardData).getCardDorvovanType().getCurrentValue();
		}
		ht = new Hashtable();
		ht.put(new Integer(1), getDisplayString("EU_64"));
		ht.put(new Integer(2), getDisplayString("EU_60"));
		ht.put(new Integer(3), getDisplayString("EU_56"));
		ht.put(new Integer(4), getDisplayString("EU_52"));
		ht.put(new Integer(5), getDisplayString("EU_48"));
		ht.put(new Integer(6), getDisplayString("EU_44"));
		ht.put(new Integer(7), getDisplayString("EU_40"));
		ht.put(new Integer(8), getDisplayString("EU_36"));
		ht.put(new Integer(9), getDisplayString("EU_32"));
		if (CZFWModelUtils.isAnnexMPsdMaskSupported(cardDorvovanType)) {
			// Broadcom backplane  does not support All(10)
			if (CZFWModelUtils.isAdslBroadcomCard(cardDorvovanType) == false)
				ht.put(new Integer(10), getDisplayString("ALL"));
			CZFWComboBoxAttribute maxPSD = new CZFWComboBoxAttribute(
					new ZInteger("annexMPsdMask"), new CZFWComboBox(ht),
					getPanelName(), getDisplayString("MaxPSDDownstream"));
			addAttribute(maxPSD);
		}
		// switch Annex-b to Annex-m
		if (isTemplate()) {
			ht = new Hashtable();
			ht.put(new Integer(2), getDisplayString("False"));
			ht.put(new Integer(1), getDisplayString("True"));

			anxmrb = new CZFWRadioButtonGroup(ht);
			rba = new CZFWRadioButtonGroupAttribute(new ZInteger(
					"annexMModeEnabled"), anxmrb, getPanelName(),
					getDisplayString("AnnexMModeEnabled"));
			addAttribute(rba);
			anxmrb.addAttributeChangeListener(new annexMPropertyListener());
		} else {
			if (isAnnexModeMAttributeApplicable(deviceObj, version,
                        cardDorvovanType)) {
				ht = new Hashtable();
				ht.put(new Integer(2), getDisplayString("False"));
				ht.put(new Integer(1), getDisplayString("True"));

				anxmrb = new CZFWRadioButtonGroup(ht);
				rba = new CZFWRadioButtonGroupAttribute(new ZInteger(
						"annexMModeEnabled"), anxmrb, getPanelName(),
						getDisplayString("AnnexMModeEnabled"));
				addAttribute(rba);
				anxmrb.addAttributeChangeListener(new annexMPropertyListener());
			}
		}

		String maxDownTone = getDisplayString("MaxDownstreamTone");
		String minDownTone = getDisplayString("MinDownstreamTone");
		// The defaults allow 3 digits. Templates and ADSL2 types get 4-digit fields and
		// ADSL2-specific labels.
		CZFWNumericTextField tfMin = new CZFWNumericTextField(3, 3);
		CZFWNumericTextField tfMax = new CZFWNumericTextField(3, 3);
		if (isTemplate() || adslType.startsWith("adsl2")) {
			maxDownTone = getDisplayString("MaxDownstreamToneAdsl2");
			minDownTone = getDisplayString("MinDownstreamToneAdsl2");
			tfMin = new CZFWNumericTextField(4, 4);
			tfMax = new CZFWNumericTextField(4, 4);
		}

		CZFWTextAttribute tattr = new CZFWTextAttribute(new ZInteger(
				"minDownstreamToneIndex"), tfMin, getPanelName(), minDownTone);
		addAttribute(tattr);
		tattr = new CZFWTextAttribute(new ZInteger("maxDownstreamToneIndex"),
				tfMax, getPanelName(), maxDownTone);
		addAttribute(tattr);

		String maxUpTone = getDisplayString("MaxUpstreamTone");
		String minUpTone = getDisplayString("MinUpstreamTone");
		// Templates keep the default upstream labels. AC5B is checked before the "adsl2" prefix,
		// and the labels here match the ranges that `validateAttrs` sets for each type.
		if (!isTemplate()) {
			if (adslType.equals("adslAC5B")) {
				maxUpTone = getDisplayString("MaxUpstreamToneAC5B");
				minUpTone = getDisplayString("MinUpstreamToneAC5B");
			} else if (adslType.startsWith("adsl2")) {
				maxUpTone = getDisplayString("MaxUpstreamToneAdsl2");
				minUpTone = getDisplayString("MinUpstreamToneAdsl2");
			}
		}

		CZFWNumericTextField tf = new CZFWNumericTextField(2, 2);
		tattr = new CZFWTextAttribute(new ZInteger("minUpstreamToneIndex"), tf,
				getPanelName(), minUpTone);
		addAttribute(tattr);

		tf = new CZFWNumericTextField(2, 2);
		tattr = new CZFWTextAttribute(new ZInteger("maxUpstreamToneIndex"), tf,
				getPanelName(), maxUpTone);
		addAttribute(tattr);

		if (isTemplate() || adslType.startsWith("adsl2")) {
			ht = new Hashtable();
            ht.put(new Integer(1), getDisplayString("EchoCancel"));
			ht.put(new Integer(2), getDisplayString("FreqDivMux"));
			cba = new CZFWComboBoxAttribute(new ZInteger("dmtConfigMode"),
					new CZFWComboBox(ht), getPanelName(),
					getDisplayString("DMTConfigMode"));
			addAttribute(cba);
		}

		// trap enable/admin up alarm as combo boxes
		ht = new Hashtable();
		ht.put(new Integer(1), getDisplayString("Enabled"));
		ht.put(new Integer(2), getDisplayString("Disabled"));

		// Auto selection for line trap enabled attribute
		if (null != version && !CZFWVersion.isCardSwVersion_LessThan_1_9(version)) {
			ht.put(new Integer(3), getDisplayString("Auto"));
		}

		cba = new CZFWComboBoxAttribute(new ZInteger(
				"lineStatusChangeTrapEnable"), new CZFWComboBox(ht),
				getPanelName(), getDisplayString("LineTrapEnable"));	
		addAttribute(cba);
		cba.setQuickConfig(true);

		// Unlike the Auto option above, a null version still gets the admin-up alarm. It is left
		// out only when a known version is below 1.10.
		if (version == null || !CZFWVersion.isCardSwVersion_LessThan_1_10(version)) {
		     ht = new Hashtable();
	   		ht.put(new Integer(1), getDisplayString("Enabled"));
			ht.put(new Integer(2), getDisplayString("Disabled"));
		    cba = new CZFWComboBoxAttribute(
					new ZInteger("adminUpAlarmEnable"), new CZFWComboBox(ht),
					getPanelName(), getDisplayString("AdminUpAlarmEnable"));	
		    addAttribute(cba);
		}

		addingComplete();

		// Reacts to transmission mode changes. Value 3 (G.Lite in the combo built above) forces
		// channel mode to 2 (Interleaved only), locks it, and tells the dialog 3. Any other value
		// unlocks channel mode unless the panel op is 2, and tells the dialog -1. The channel mode
		// attribute is looked up by name on each event rather than taken from the local variable.
		transMode.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				CZFWComboBoxAttribute chan = (CZFWComboBoxAttribute)getAttribute("channelMode");
				if (e.getNewValue().toString().equals("3")) {
					chan.setTypeValue("2");
					chan.setReadOnly(true);
					CZSADSLPortConfigAdminPanel.this.revalidate();
					if(CZSADSLPortConfigAdminPanel.super.getContainer() instanceof CZSADSLPortConfigDialog) {
				// notify the dialog of the transmission mode change
				((CZSADSLPortConfigDialog)CZSADSLPortConfigAdminPanel.super.getContainer()).notifyADSLTransmissionModeChange(3);
					}
				}
				else {
					// op 2: channel mode stays read-only
					if( CZSADSLPortConfigAdminPanel.super.getOp() == 2 ){
					    chan.setReadOnly(true);
					} else {
					chan.setReadOnly(false);
				}
					if(CZSADSLPortConfigAdminPanel.super.getContainer() instanceof CZSADSLPortConfigDialog) {
					((CZSADSLPortConfigDialog)CZSADSLPortConfigAdminPanel.super.getContainer()).notifyADSLTransmissionModeChange(-1);
					}
				}
			}
		});
	}

	/**
	 * Check if annex mode m attribute is applicable
	 * @param deviceObj Device object to check
	 * @param version software version of device to check
	 * @param cardDorvovanType Card type to check
	 * @return If annex mode m attribute is applicable
	 */
	private boolean isAnnexModeMAttributeApplicable(CZFWBaseDevice deviceObj, String version, int cardDorvovanType){
		if (deviceObj != null && TypeUtils.isMalcRaptorXP(deviceObj.getData())){
		      return true;
		   }
		if ((version != null && !CZFWVersion.isCardSwVersion_LessThan_1_12(version)) 
			   && (cardDorvovanType == 5065 || cardDorvovanType == 5080)){
		      return true;
		   }
		if(cardDorvovanType == 10202 || cardDorvovanType == 10212){
		            return true;
		   }
		   return false;
		}

   /**
    * The upstream tone limits are set on the attribute types just before base validation, so the
    * range checked always matches the current ADSL type. For example, an AC5B card accepts 33 to
    * 60 for both minimum and maximum, an "adsl2..." card accepts 1 to 63, and any other type
    * accepts 6 to 30. Templates skip this and keep whatever limits the types already have.
    */
   public boolean validateAttrs() {
				
		// Set tone index max/min value on upstream tones depending on the adsl type 
		if(!isTemplate()) {
			String adslType = getAdslType();
			ZInteger zmaxUpTone = (ZInteger)getAttribute("maxUpstreamToneIndex").getType();
	   	    ZInteger zminUpTone = (ZInteger)getAttribute("minUpstreamToneIndex").getType();
			if (adslType.equals("adslAC5B")) {
			    zmaxUpTone.setMaxValue(60);
				zmaxUpTone.setMinValue(33);
				zminUpTone.setMaxValue(60);
				zminUpTone.setMinValue(33);
			} else if (adslType.startsWith("adsl2")) {
				zmaxUpTone.setMaxValue(63);
				zmaxUpTone.setMinValue(1);
				zminUpTone.setMaxValue(63);
				zminUpTone.setMinValue(1);
			} else {
				zmaxUpTone.setMaxValue(30);
				zmaxUpTone.setMinValue(6);
				zminUpTone.setMaxValue(30);
				zminUpTone.setMinValue(6);
			}
		}
        return super.validateAttrs();
    }

	public CZSADSLPortConfigAdminPanel(int op, Map applicability,
			CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.adslPort", applicability, op,
				container);
	}

	public CZSADSLPortConfigAdminPanel(CZAbstractObjectConfigPanel peerPanel) {
		super(PANEL_NAME_KEY, "properties.adslPort", peerPanel);
	}

	/* Return the adsl type of the selected port's card, "adsl" for templates */
	private String getAdslType() {

		String adslType = "adsl";

		if (!isTemplate()) {
			// context.getSelection(0).getData() is CSAdslPhysicalData
			CSAdslPhysicalData adsl = (CSAdslPhysicalData) context.getSelection(
					0).getData();

			PhysicalHandle phyH = (PhysicalHandle) (adsl.getHandle());

			CardHandle cardH = (CardHandle) (phyH.getParentHandle());

			String cardObjType = cardH.getTypeAsString();

			int cardDorvovanType = 1;
			if (cardObjType.equals("MalcXdsl48Port_Card")
					|| cardObjType.equals("BondedAdsl_Card")
					|| cardObjType.equals("MxBondedAdsl_Card")
					|| cardObjType.equals("MxBondedAdsl72_Card")
					|| cardObjType.equals("MxBondedAdsl72B_Card")

			) {
				CZFWBaseObject card = context.getSelection(0)
						.getParentInstance("Card");
				CSCardData cardData = (CSCardData) card.getData();
				cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();
			}
			adslType = TypeUtils.getAdslType(cardObjType, cardDorvovanType);
		}

		return adslType;
	}
}
