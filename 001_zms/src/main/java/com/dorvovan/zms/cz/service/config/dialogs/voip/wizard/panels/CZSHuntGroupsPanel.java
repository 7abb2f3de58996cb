/*
 * Builds a panel of three hunt group index selectors. Each selector has its own translator, and
 * all three are filtered to hunt-group voice connections of the given connection type. Edits in a
 * selector's text field reach a listener, which refreshes the field's translation map and writes
 * the text back into the attribute. The three getters turn those attribute values into ints, and
 * setSpecialAttributeValues copies them into the command data class chosen by connType. The
 * constructor stores device and connType before building the selectors, because addAttrs reads
 * both.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDsOneToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSIsdnSigToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSPotsToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSVoipToEbsCmdData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.components.CZSHuntGroupIndexListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSHuntGroupIndexTranslator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

public class CZSHuntGroupsPanel extends CZConfigPanel {

  /** Name of this panel */
  private static final String PANELNAME = "HuntGroups";

  /** The Administrative Status ComboBox */
  private CZFWComboBox adminStatusCb;

  /** Device to which this panel belongs. */
  private CZFWBaseDevice device;

  private CZSHuntGroupIndexListSelector hgIdx1ListSelector;

  private CZSHuntGroupIndexListSelector hgIdx2ListSelector;

  private CZSHuntGroupIndexListSelector hgIdx3ListSelector;

  private CZSHuntGroupIndexTranslator translator;

  /**
   * Connection type code. It goes into the selector filter and picks the command data class in
   * setSpecialAttributeValues (14, 19, 8 or 15).
   */
  private int connType;

  /**
   * Create a new hunt groups panel.
   * 
   * @param applicability
   *          property values for this device to determine which attributes to
   *          show.
   */
  public CZSHuntGroupsPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice device,
      int connType) {
    super(PANELNAME, "properties.voIP", applicability, op, container);
    this.device = device;
    this.connType = connType;
    // Must follow the two assignments above, since addAttrs dereferences device and formats
    // connType into the filter.
    addAttrs();
  }

  /**
   * Do nothing here
   */
  protected void addAttributes() {
    //
    // This is a no-op, uses addAttrs instead.
    //
  }

  /**
   * Add our attributes/components to the panel.
   */
  protected void addAttrs() {
    // One filter instance is shared by all three selectors, so a change to it affects each of
    // them. It limits them to SubVoiceConn entries with huntGroup 1 and the current connection
    // type.
    BaseFilter filter = new BaseFilter("SubVoiceConn");
    filter.setQueryElement("huntGroup", "1");
    filter.setQueryElement("connectionType", Integer.toString(connType));

    //
    // Hunt group index 1
    //
    translator = new CZSHuntGroupIndexTranslator();
    // The translator is built first and passed in. The selector's list provider is then read from
    // the selector's component, so it can only be wired into the translator after the selector
    // exists.
    hgIdx1ListSelector = new CZSHuntGroupIndexListSelector((DeviceHandle) device.getHandle(), getContainer()
        .getParentDialog(), new ZInteger("huntGrpIndexOne"), getPanelName(), getString("hg_index1"), translator);
    addAttribute(hgIdx1ListSelector.getAttribute(), 1.0, 0, 0);
    translator.setListProvider(hgIdx1ListSelector.getComponent().getListProvider());
    hgIdx1ListSelector.setFilter(filter);
    translator.setDisplayAttrName("directoryNumber");
    ((CZFWTextField) hgIdx1ListSelector.getAttribute().getEditableComponent())
        .addAttributeChangeListener(new AttributeChangeListener(hgIdx1ListSelector));

    //
    // Hunt group index 2
    //
    translator = new CZSHuntGroupIndexTranslator();
    // The translator field is reassigned for each selector. Each selector keeps its own instance,
    // and the field ends up holding the third one.
    hgIdx2ListSelector = new CZSHuntGroupIndexListSelector((DeviceHandle) device.getHandle(), getContainer()
        .getParentDialog(), new ZInteger("huntGrpIndexTwo"), getPanelName(), getString("hg_index2"), translator);
    CZFWLabel addrDigitsLbl = new CZFWLabel(getString("hg_index2"), false);
    addAttribute(hgIdx2ListSelector.getAttribute(), 1.0, 0, 0);
    translator.setListProvider(hgIdx2ListSelector.getComponent().getListProvider());
    hgIdx2ListSelector.setFilter(filter);
    translator.setDisplayAttrName("directoryNumber");
    ((CZFWTextField) hgIdx2ListSelector.getAttribute().getEditableComponent())
        .addAttributeChangeListener(new AttributeChangeListener(hgIdx2ListSelector));

    //
    // Hunt group index 3
    //
    translator = new CZSHuntGroupIndexTranslator();
    hgIdx3ListSelector = new CZSHuntGroupIndexListSelector((DeviceHandle) device.getHandle(), getContainer()
        .getParentDialog(), new ZInteger("huntGrpIndexThree"), getPanelName(), getString("hg_index3"), translator);
    addrDigitsLbl = new CZFWLabel(getString("hg_index3"), false);
    addAttribute(hgIdx3ListSelector.getAttribute(), 1.0, 0, 0);
    translator.setListProvider(hgIdx3ListSelector.getComponent().getListProvider());
    hgIdx3ListSelector.setFilter(filter);
    translator.setDisplayAttrName("directoryNumber");
    ((CZFWTextField) hgIdx3ListSelector.getAttribute().getEditableComponent())
        .addAttributeChangeListener(new AttributeChangeListener(hgIdx3ListSelector));
  }

  /**
   * Listen for changes in the text of a hunt group index selector. When a
   * change occurs, the translation map and attribute value are refreshed.
   * 
   */
  private class AttributeChangeListener implements PropertyChangeListener {

	/** Selector updated by this listener */
	private CZSHuntGroupIndexListSelector hgls;

	public AttributeChangeListener(CZSHuntGroupIndexListSelector ls) {
		hgls = ls;
	}

	/**
	 * Process a property change.
	 * 
	 * @param e
	 *          PropertyChange that triggered this listener.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		// The translator is read back from the selector's component rather than from the panel
		// field, because that field only refers to the last selector's translator.
		CZFWTextField tf = (CZFWTextField) hgls.getAttribute().getEditableComponent();
		tf.setTranslationMap(((CZSHuntGroupIndexTranslator) hgls.getComponent().getTranslator()).getTransMap());
		// The translation map is installed before textChanged runs. The attribute then takes the
		// raw field text, which the index getters parse.
		hgls.getComponent().textChanged(tf.getText());
		hgls.getAttribute().setValue(tf.getText());
	}
  }
  
  public int getIndexOne() {
    // A null value or "0" both yield 0, and any other text is parsed, so "12" gives 12.
    // Non-numeric text throws NumberFormatException unless validateAttrs has already rejected it.
    if(hgIdx1ListSelector.getAttribute().getValue() != null && !hgIdx1ListSelector.getAttribute().getValue().equals("0")) {
      return Integer.parseInt(hgIdx1ListSelector.getAttribute().getValue());
    }
    else {
      return 0;
    }
  }
  
  public int getIndexTwo() {
    if(hgIdx2ListSelector.getAttribute().getValue() != null && !hgIdx2ListSelector.getAttribute().getValue().equals("0")) {
      return Integer.parseInt(hgIdx2ListSelector.getAttribute().getValue());
    }
    else {
      return 0;
    }
  }
  
  public int getIndexThree() {
    if(hgIdx3ListSelector.getAttribute().getValue() != null && !hgIdx3ListSelector.getAttribute().getValue().equals("0")) {
      return Integer.parseInt(hgIdx3ListSelector.getAttribute().getValue());
    }
    else {
      return 0;
    }
  }
  
  public void setSpecialAttributeValues(BaseData dataObject) {
    // Each known connType maps to one command data class, for example 19 fills a
    // CSVoipToEbsCmdData. A dataObject of another class makes the cast throw ClassCastException.
    // Any other connType leaves dataObject unchanged.
    if(connType == 14) {
      CSPotsToVoipCmdData data = (CSPotsToVoipCmdData) dataObject;
      data.setHuntGroupIndex1(getIndexOne());
      data.setHuntGroupIndex2(getIndexTwo());
      data.setHuntGroupIndex3(getIndexThree());
    }
    else if (connType == 19) {
      CSVoipToEbsCmdData data = (CSVoipToEbsCmdData) dataObject;
      data.setHuntGroupIndex1(getIndexOne());
      data.setHuntGroupIndex2(getIndexTwo());
      data.setHuntGroupIndex3(getIndexThree());
    }
    else if (connType == 8) {
      CSDsOneToVoipCmdData data = (CSDsOneToVoipCmdData) dataObject;
      data.setHuntGroupIndex1(getIndexOne());
      data.setHuntGroupIndex2(getIndexTwo());
      data.setHuntGroupIndex3(getIndexThree());
    }
    else if (connType == 15) {
      CSIsdnSigToVoipCmdData data = (CSIsdnSigToVoipCmdData) dataObject;
      data.setHuntGroupIndex1(getIndexOne());
      data.setHuntGroupIndex2(getIndexTwo());
      data.setHuntGroupIndex3(getIndexThree());
    }
  }

  /**
   * Override validateAttrs so every hunt group index must be numeric.
   * 
   * @return true if attributes in panel are all valid.
   */
  public boolean validateAttrs() {

    // Only checks that all three values parse as ints, and the first failure skips the rest. A
    // null value also fails, because Integer.parseInt(null) throws NumberFormatException. "0"
    // passes, and super.validateAttrs is not called.
    boolean valid = true;
    try {
      Integer.parseInt(hgIdx1ListSelector.getAttribute().getValue());
      Integer.parseInt(hgIdx2ListSelector.getAttribute().getValue());
      Integer.parseInt(hgIdx3ListSelector.getAttribute().getValue());
    }
    catch (NumberFormatException ne) {
      valid = false;
    }
    return valid;
  }

  /**
   * Add the Panel Object types.
   * 
   */
  protected void addPanelObjectTypes() {

    // Registers SubVoiceConn and the five SubVoice endpoint object types as the types this panel
    // relates to.
    addToPanelObjectTypes("SubVoicePots_EndPoint");
    addToPanelObjectTypes("SubVoiceEbs_EndPoint");
    addToPanelObjectTypes("SubVoiceConn");
    addToPanelObjectTypes("SubVoiceVoip_EndPoint");
    addToPanelObjectTypes("SubVoiceDsOne_EndPoint");
    addToPanelObjectTypes("SubVoiceIsdnSig_EndPoint");
  }

}
