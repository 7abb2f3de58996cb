/*
 * Builds the OCM card configuration panel. addAttributes reads the card type from one of three
 * places: the current selection, a template's entity data, or the add-wizard's card data. That
 * type decides which bandwidth options to offer and whether the CPE, regeneration and UPSR fields
 * exist at all. The panel listens to its own combo boxes, so changing the optical regen mode or
 * the link auto-disable setting toggles which pair and threshold fields are editable, except when
 * getOp() returns 2. validateAttrs runs the base checks and then asks for yes/no confirmation when
 * the set-state attribute was changed to enable loopback; doValidate separately rejects an empty
 * path ID.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcmCardData;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.card.wizard.CZSCardAddWizard;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSOcmCardConfigurationPanel
    extends CZSGigaMuxConfigPanel
    implements PropertyChangeListener {

  private static final String PANEL_NAME_KEY = "OCM_Configuration";

  /**
   * Shared by every instance and filled lazily by the first getApplicability call; it maps one
   * card type string to the attribute list of a freshly built CSOcmCardData.
   */
  private static Hashtable APPLICABILITY = null;

  private CZFWComboBoxAttribute linkAutoDisable;
  private CZFWTextAttribute pathID;
  private CZFWComboBoxAttribute setState;

  /**
   * These eight fields are created only for card types other than 27 and 41, so they stay null for
   * 10G cards; propertyChange only touches them for attributes whose listeners are registered in
   * that same branch.
   */
  private CZFWTextAttribute cpeDisableThreshold;
  private CZFWTextAttribute cpeReenableThreshold;
  private CZFWComboBoxAttribute opticalRegenMode;
  private CZFWTextAttribute regenPairShelf;
  private CZFWTextAttribute regenPairSlot;
  private CZFWComboBoxAttribute upsrMode;
  private CZFWTextAttribute pairShelf;
  private CZFWTextAttribute pairSlot;

  public CZSOcmCardConfigurationPanel(Map applicability, int op,
                                   CZFWPanelContainer container, CZFWContext context) {
    // The applicability argument is not used; the statically cached table from getApplicability is
    // passed to the base class instead.
    super(PANEL_NAME_KEY, "properties.gigaMux",
          getApplicability(), op, container, context);

  }

  protected void addPanelObjectTypes() {
    addToPanelObjectTypes("Any_Card");
    setDefaultPanelObjectType();
  }

  protected void addAttributes() {
    CZFWTextField tf = new CZFWTextField(15, 30);
    pathID = new CZFWTextAttribute(new ZString("pathID"), tf, getPanelName(), getString("PathId"));
    addAttribute(pathID);
    //validate at creation time
    pathID.validate();

    HashMap hmap = new HashMap();
    Integer temp;
    CZFWComboBox cb;
    CZFWComboBoxAttribute cba;
    int cardType = 0;

    // The card type comes from the first selected item. A template wraps the OCM data as its
    // entity data, and a plain selection is the OCM data itself. With no selection data the
    // container must be a CZSCardAddWizard, whose card data is used; any other container or data
    // class fails the cast.
    BaseData baseData = context.getSelection(0).getData();
    if (baseData != null) {
      if (baseData instanceof  CSTemplateData) {
        cardType = ( (CSOcmCardData) ( (CSTemplateData) baseData).getEntityData()).getCardDorvovanType().getCurrentValue();
      } else {
        cardType = ( (CSOcmCardData) context.getSelection(0).getData()).getCardDorvovanType().getCurrentValue();
      }
    } else {
      cardType = ( (CSOcmCardData) ( (CZSCardAddWizard) getContainer()).getCardData()).getCardDorvovanType().getCurrentValue();
    }

    // 10G cards (OCM10G, OCM10GLR) only offer OC-192 and 10GbE
    if (cardType == 27 ||  cardType == 41){
    	hmap.put(new Integer(6), getString("Oc192"));
    	hmap.put(new Integer(9), getString("GbE10"));

    } 
    else {
        hmap.put(new Integer(1), getString("Oc3"));
        hmap.put(new Integer(2), getString("Oc12"));
        hmap.put(new Integer(3), getString("Oc48"));
        hmap.put(new Integer(4), getString("GbEthernet"));
        hmap.put(new Integer(5), getString("FibreChannel"));
        hmap.put(new Integer(10), getString("FibreChannelX2"));
    }
    cb = new CZFWComboBox(hmap);
    cba = new CZFWComboBoxAttribute(new ZInteger("bandwidth"), cb, getPanelName(), getString("BandWidth"));
    addAttribute(cba);

    hmap = new HashMap();
    hmap.put(new Integer(3), getString("EnableLoopback"));
    hmap.put(new Integer(4), getString("DisableLoopback"));
    cb = new CZFWComboBox(hmap);
    setState = new CZFWComboBoxAttribute(new ZInteger(
        "setState"), cb, getPanelName(), getString("SetState"));
    addAttribute(setState);
    // setState is watched so that propertyChange receives its events, but only the useDefaults and
    // linkAutoDisable names change any field state.
    setState.addPropertyChangeListener(this);

    hmap = new HashMap();
    hmap.put(new Integer(1), getString("Enable"));
    hmap.put(new Integer(2), getString("Disable"));
    hmap.put(new Integer(3), getString("EnableCpeRxPassThru"));
    cb = new CZFWComboBox(hmap);
    linkAutoDisable = new CZFWComboBoxAttribute(new ZInteger(
        "linkAutoDisable"), cb, getPanelName(), getString("LinkAutoDisable"));
    addAttribute(linkAutoDisable);

    tf = new CZFWTextField(15, 30);
    CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString(
        "linkName"), tf, getPanelName(), getString("LinkName"));
    addAttribute(tfa);

    if (cardType == 27 || cardType == 41) {
      //No UPSR if 10G card type
    } else {
      // Registering only in this branch keeps 10G panels, which lack the threshold and pair
      // fields, from receiving linkAutoDisable events that would touch those null fields.
      linkAutoDisable.addPropertyChangeListener(this);

      tf = new CZFWNumericTextField(5, 6);
      cpeDisableThreshold = new CZFWTextAttribute(new ZInteger(
          "disableThreshold"), tf, getPanelName(), getString("CpeDisableThreshold"));
      addAttribute(cpeDisableThreshold);

      tf = new CZFWNumericTextField(5, 6);
      cpeReenableThreshold = new CZFWTextAttribute(new ZInteger(
          "reEnableThreshold"), tf, getPanelName(), getString("CpeReenableThreshold"));
      addAttribute(cpeReenableThreshold);

      hmap = new HashMap();
      // Boolean keys back the ZBoolean useDefaults attribute; propertyChange compares that
      // attribute's new value as the text "true".
      hmap.put(new Boolean(false), getString("No"));
      hmap.put(new Boolean(true), getString("Yes"));
      cb = new CZFWComboBox(hmap);
      opticalRegenMode = new CZFWComboBoxAttribute(new ZBoolean(
          "useDefaults"), cb, getPanelName(), getString("OpticalRegenMode"));
      addAttribute(opticalRegenMode);
      opticalRegenMode.addPropertyChangeListener(this);

      tf = new CZFWNumericTextField(5, 3);
      regenPairShelf = new CZFWTextAttribute(new ZInteger(
          "regenPairShelf"), tf, getPanelName(), getString("RegenPairShelf"));
      addAttribute(regenPairShelf);

      tf = new CZFWNumericTextField(5, 3);
      regenPairSlot = new CZFWTextAttribute(new ZInteger(
          "regenPairSlot"), tf, getPanelName(), getString("RegenPairSlot"));
      addAttribute(regenPairSlot);

      hmap.clear();
      temp = new Integer(1);
      hmap.put(temp, getString("Primary"));

      temp = new Integer(2);
      hmap.put(temp, getString("Backup"));

      temp = new Integer(3);
      hmap.put(temp, getString("NA"));
      cb = new CZFWComboBox(hmap);
      upsrMode = new CZFWComboBoxAttribute(new ZInteger(
          "upsrMode"), cb, getPanelName(), getString("UpsrMode"));
      addAttribute(upsrMode);
      upsrMode.addPropertyChangeListener(this);

      tf = new CZFWNumericTextField(5, 3);
      pairShelf = new CZFWTextAttribute(new ZInteger(
          "pairShelf"), tf, getPanelName(), getString("PairShelf"));
      addAttribute(pairShelf);

      tf = new CZFWNumericTextField(5, 3);
      pairSlot = new CZFWTextAttribute(new ZInteger(
          "pairSlot"), tf, getPanelName(), getString("PairSlot"));
      addAttribute(pairSlot);
    }

    // Card type 2, labelled OCMU in the connection panel's card-type map, gets no ITU number
    // field; every other type, 10G included, does.
    if (cardType != 2) {
      tf = new CZFWTextField(20, 25);
      tfa = new CZFWTextAttribute(new ZString(
          "ccLinkITUNum"), tf, getPanelName(), getString("ITUNumber"), 2);
      addAttribute(tfa);
    }

    tf = new CZFWTextField(20, 25);
    tfa = new CZFWTextAttribute(new ZString(
        "ccLinkWavelength"), tf, getPanelName(), getString("WaveLength"), 2);
    addAttribute(tfa);

    // At this point hmap still holds the link auto-disable options for 10G cards, or the UPSR
    // options for other cards. Clearing it first makes the receive power status combo offer only
    // OK and FAULTY.
    hmap.clear();
    hmap.put(new Integer(1), getString("OK"));
    hmap.put(new Integer(2), getString("FAULTY"));
    cb = new CZFWComboBox(hmap);
    addAttribute(new CZFWComboBoxAttribute(new ZInteger(
        "ccLinkRxSigStrStatus"), cb, getPanelName(), getString("LinkRxPowerStatus"), 2));

    tf = new CZFWTextField(20, 25);
    tfa = new CZFWTextAttribute(new ZString(
        "ccLinkRxSigStr"), tf, getPanelName(), getString("LinkRxPower"), 2);
    addAttribute(tfa);
  }

  /**
   * Builds the table once and returns the same instance on every later call, so each constructor
   * call sees the same applicability data.
   */
  private static Hashtable getApplicability() {
    if (APPLICABILITY == null) {
      APPLICABILITY = new Hashtable();
      CSOcmCardData d = new CSOcmCardData();
      d.createAllAttributes();
      APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
    }

    return APPLICABILITY;
  }

  /* property listener events */
  public void propertyChange(PropertyChangeEvent e) {

    // When getOp() is 2, events leave every field's read-only and enabled state as it is.
    if (getOp() == 2) {
      return;
    }

    // The event's property name is used to look up the attribute, whose type supplies the name
    // compared below. The new value is compared as text, for example Boolean.TRUE becomes "true"
    // and Integer 2 becomes "2".
    CZFWBaseAttribute changedAttr = getAttribute(e.getPropertyName());
    String attrName = changedAttr.getType().getAttrName();
    String attrValue = e.getNewValue().toString();

    //--------------------------------------------------------------------------
    if (attrName.equals("useDefaults")) {
      // Regen mode Yes makes the regen pair shelf and slot editable and locks the UPSR mode and
      // pair fields; No does the reverse.
      if (attrValue.equals("true")) {
        upsrMode.setEnabled(false);
        pairShelf.setReadOnly(true);
        pairSlot.setReadOnly(true);
        regenPairShelf.setReadOnly(false);
        regenPairSlot.setReadOnly(false);
      } else {
        upsrMode.setEnabled(true);
        pairShelf.setReadOnly(false);
        pairSlot.setReadOnly(false);
        regenPairShelf.setReadOnly(true);
        regenPairSlot.setReadOnly(true);
      }
      //--------------------------------------------------------------------------
    } else if (attrName.equals("linkAutoDisable")) {
      // Value 2 is the Disable option of the link auto-disable combo; it locks the CPE thresholds,
      // the regen pair, the UPSR mode and the pair fields, and any other value unlocks all of
      // them. The two branches override each other, so the last event decides: after Disable,
      // choosing regen Yes makes the regen pair fields editable again.
      if (attrValue.equals(Integer.toString(2))) {
        cpeDisableThreshold.setReadOnly(true);
        cpeReenableThreshold.setReadOnly(true);
        regenPairShelf.setReadOnly(true);
        regenPairSlot.setReadOnly(true);
        upsrMode.setEnabled(false);
        pairShelf.setReadOnly(true);
        pairSlot.setReadOnly(true);
      } else {
        cpeDisableThreshold.setReadOnly(false);
        cpeReenableThreshold.setReadOnly(false);
        regenPairShelf.setReadOnly(false);
        regenPairSlot.setReadOnly(false);
        upsrMode.setEnabled(true);
        pairShelf.setReadOnly(false);
        pairSlot.setReadOnly(false);
      }
    }
  }

  /**
   * Rejects an empty path ID with the PATH_ID_EMPTY_ERROR key.
   */
  void doValidate() throws ValidationException {
    String pathIDVal = pathID.getValue();
    if (pathIDVal.equals("")) {
      throw new ValidationException("PATH_ID_EMPTY_ERROR");
    }
  }

  public boolean validateAttrs() {
    boolean valid = super.validateAttrs();

    if (valid) {
      // parseInt runs before the change check, so setState must hold numeric text whenever the
      // base validation passes, or a NumberFormatException escapes.
      int setStateVal = Integer.parseInt(setState.getValue());
      if (setState.getType().hasChanged()) {
        if (setStateVal == 3) { //User has selected enable loop back
          //confirm
          String confirmationString = CZSService.getString("com.dorvovan.zms.cz.service.config.","properties.menus","ConfirmEnableLoobackCard");
          // The yes/no answer becomes the result, so declining the loopback confirmation fails the
          // whole validation even though every attribute passed.
          valid = CZFWOptionDialog.showYesNo(CZSConfigService.instance().getFrame(), confirmationString);
        }
      }
    }
    return valid;
  }

}
