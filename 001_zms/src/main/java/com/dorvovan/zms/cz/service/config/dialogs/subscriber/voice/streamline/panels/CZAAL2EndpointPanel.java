/*
 * Abstract Swing panel for editing an AAL2 endpoint. It holds a VPI combo box, a VCI field with a
 * label listing the available VCI range, a numeric range field whose label subclasses supply, and
 * transmit and receive traffic-descriptor template selectors. The VPI choices come from the
 * container's "AtmPortMap" data for the current lgKey. That key is set by a notify from the uplink
 * physical port field or, for Sechtor devices, from the enclosing subscriber port management
 * dialog. Choosing a VPI recomputes the VCI range and resets the VCI; validateAttrs checks both
 * against the port map, and setSpecialAttributeValues copies them into bulk voice connection data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIntegerRangeTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficDescriptorTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.CZSSubscriberPortMgmtDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.CZStreamlineVoiceBaseDialog;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public abstract class CZAAL2EndpointPanel extends CZConfigPanel implements CZEndpointRange {
  /**
   * Runs on every VPI attribute change. It asks the port map for the VCI range valid under the
   * current lgKey and the chosen VPI, then rewrites the range label and the VCI field. It does
   * nothing when the port map is missing or the selection does not parse as an integer, such as an
   * empty combo.
   */
  private class VpiChangeListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent evt) {
      CSAtmPortMapData mae = (CSAtmPortMapData) CZAAL2EndpointPanel.super.getContainer().getDataForKey("AtmPortMap");
      if (mae == null) return;

      int vpiValue = -1;
      try {
        vpiValue = new Integer(vpi.getSelectedValue()).intValue();
        updateVciRange(mae.getValidVciRange(CZAAL2EndpointPanel.this.lgKey, 0, vpiValue));
      } catch (NumberFormatException exc) {
        return;
      }

    }
  }

  /**
   * Runs when the uplink physical port selection changes. It takes the line group key from the
   * chosen port's physical data, stores it as lgKey and rebuilds the VPI choices for that key.
   */
  private class PhysicalPortChangeListener implements CZFWNotifyListener {
    public void notify(Object obj) {
      CSPhysicalData subscriberPhyData = (CSPhysicalData) ((CZFWBaseObject) obj).getData();

      CZAAL2EndpointPanel.this.lgKey = subscriberPhyData.getLineGroupKey().getCurrentValue();
      updateVpiValues(lgKey);
    }
  }

  /**
   * Constructor for CZAAL2EndpointPanel.
   * 
   * @param applicability
   * @param op
   * @param container
   * @param device
   */
  public CZAAL2EndpointPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice device) {

    super("AAL2Endpoint", "properties.streamlineVoice", applicability, op, container);
    this.device = device;
    setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getString("AAL2Endpoint")));

    // When the container has no port field under this key, lgKey stays 0 until
    // updateSechtorVpiVciValues or updateVpiValues sets it.
    CZFWTreeSelectionTextField portField = (CZFWTreeSelectionTextField) getContainer().getDataForKey("UplinkPhysicalSelectionField");
    if (portField != null) {
      portField.addNotifyListener(new PhysicalPortChangeListener());
    }

    // addTheAttributes calls the abstract getIntegerRangeTextFieldString, so a subclass override
    // runs here, before the subclass constructor body.
    addTheAttributes();
  }

  @SuppressWarnings("unchecked")
  public Vector getUserSelectedIds() {

    // Returns an empty vector when the range field has not been built yet.
    Vector vec = new Vector();
    if (itf != null) vec = itf.getNumbersInRange();

    return vec;
  }

  protected abstract String getIntegerRangeTextFieldString();

  public boolean validateAttrs() {
    // Each failed check adds its own error and validation continues, so all problems are reported
    // together. The result is false if the superclass or any check fails.
    boolean valid = super.validateAttrs();

    CSAtmPortMapData mae = (CSAtmPortMapData) getContainer().getDataForKey("AtmPortMap");

    // A VPI selection that is not a number adds an error rather than throwing.
    int vpiVal = -1;
    try {
      vpiVal = new Integer(vpi.getSelectedValue()).intValue();
    } catch (NumberFormatException nfe) {
      addErrorToList(getString("Vpi_Not_Valid"));
      valid = false;
    }
    // An unparsable VCI stays 0 and is then judged by the port map like any other value.
    int vciVal = 0;
    try {
      vciVal = new Integer(vci.getText()).intValue();
    } catch (NumberFormatException nfe) {
    }

    // Port-map checks are skipped while lgKey is 0, that is before any port or line group has been
    // chosen.
    if (lgKey != 0) {
      if (!mae.isValidVpi(lgKey, 0, vpiVal)) {
        addErrorToList(getString("Vpi_Not_Valid"));
        valid = false;
      }
      if (!mae.isValidVci(lgKey, 0, vpiVal, vciVal)) {
        addErrorToList(getString("Vci_Not_Valid"));
        valid = false;
      }
    }

    if (!itf.validateRange()) {
      addErrorToList(itf.getErrorString());
      valid = false;
    }
    // Rejects a range that is zero or that starts at 0. For example "0-5" fails here, while "1-5"
    // passes.
    if (itf.isZero() || itf.getText().startsWith("0-")) {
      addErrorToList("ELCP Range must be greater than 0");
      valid = false;
    }

    return valid;
  }

  protected void addPanelObjectTypes() {
    addToPanelObjectTypes("Aal2Vcl_AtmEndPoint");
  }

  /**
   * Called when the port map changes. Sechtor devices re-read lgKey from the parent dialog; other
   * devices refresh the VPI choices only once lgKey is known.
   */
  public void atmPortMapUpdated() {
    if (TypeUtils.isSechtor(device.getType())) {
      updateSechtorVpiVciValues();
    } else if (lgKey != 0) {
      updateVpiValues(lgKey);
    }
  }

  public void updateSechtorVpiVciValues() {
    // lgKey is reset to 0 and then read from the subscriber port management dialog, which is the
    // parent of this dialog's parent dialog. If that container is of another type, lgKey stays 0
    // and the VPI list is not rebuilt.
    if (TypeUtils.isSechtor(device.getType()) && getContainer() instanceof CZStreamlineVoiceBaseDialog) {
      CZStreamlineVoiceBaseDialog dlg = (CZStreamlineVoiceBaseDialog) getContainer();
      Container parentCont = dlg.getParentDialog().getParent();
      CZSSubscriberPortMgmtDialog subMgmtDlg = null;
      lgKey = 0;

      if (parentCont instanceof CZSSubscriberPortMgmtDialog)
        subMgmtDlg = (CZSSubscriberPortMgmtDialog) parentCont;
      if (subMgmtDlg != null) lgKey = subMgmtDlg.getLgKey();

      if (lgKey != 0) {
        updateVpiValues(lgKey);
      }
    }
  }

  protected CZFWComboBox getVpiComboBox() {
    // The combo is created only once, and the change listener is attached at that moment, so
    // repeated calls never add a second listener.
    if (vpi == null) {
      vpi = new CZFWComboBox();
      vpi.addAttributeChangeListener(new VpiChangeListener());
    }

    return vpi;

  }

  protected CZFWNumericTextField getVciTextField() {
    // Lazily created. updateVciRange and the validation code read the vci field directly, so this
    // getter must have run first; addTheAttributes ensures that.
    if (vci == null) {
      vci = new CZFWNumericTextField(5, 5);
    }

    return vci;
  }

  protected CZFWNumericTextField getVpiTextField() {
    // This class never places this field in the layout.
    if (vpiTextField == null) {
      vpiTextField = new CZFWNumericTextField(5, 5);
    }

    return vpiTextField;
  }

  protected CZFWMultiLineLabel getVciRangeLabel() {
    if (vciRangeLabel == null) {
      vciRangeLabel = new CZFWMultiLineLabel(33);
      // The range label uses the default font and style, one size step smaller.
      vciRangeLabel.setFont(new Font(vciRangeLabel.getFont().getFontName(), vciRangeLabel.getFont().getStyle(),
          vciRangeLabel.getFont().getSize() - 1));
    }

    return vciRangeLabel;
  }

  protected void addTheAttributes() {
    // Builds the form in display order: VPI, VCI, the scrolling VCI range label, the range field,
    // then the transmit and receive templates. Each bound attribute is tagged with the object type
    // read from a fresh endpoint data handle. The range field is laid out but not added to the
    // attribute list, so its value leaves the panel only through getUserSelectedIds or subclass
    // code.
    CSAal2VclAtmEndPointData aal2 = new CSAal2VclAtmEndPointData();
    String aal2Type = aal2.getHandle().getTypeAsString();

    CZFWAttributeLayout layout = (CZFWAttributeLayout) getLayout();

    CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("vpi"), getVpiComboBox(), "", getString("VPI"));
    cba.setZMSObjectType(aal2Type);
    layout.addAttribute(getString("VPI"), cba.getPanelComponent());
    addToAttributeList(cba);

    CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("vci"), getVciTextField(), "", getString("VCI"));
    ta.setZMSObjectType(aal2Type);
    layout.addAttribute(getString("VCI"), ta.getPanelComponent());
    addToAttributeList(ta);

    JScrollPane scrollPane = new JScrollPane(getVciRangeLabel(), ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    scrollPane.setPreferredSize(new Dimension(325, 50));
    scrollPane.setMinimumSize(new Dimension(325, 50));

    layout.addComponent(scrollPane, 2);

    itfLabel = new CZFWLabel(getIntegerRangeTextFieldString(), false);    
    itf = new CZFWIntegerRangeTextField(15, 50);
    layout.addAttribute(itfLabel, itf);

    CZSTrafficDescriptorTemplateTreeSelector tdSelection = new CZSTrafficDescriptorTemplateTreeSelector(
        getContainer().getParentDialog());
    CZFWTreeSelectionTextAttribute tree = new CZFWTreeSelectionTextAttribute(new ZInteger("txTrafficDescrIndex"), tdSelection,
        getPanelName(), getString("TransmitTDTemplate"));
    tree.setZMSObjectType(aal2Type);

    layout.addAttribute(getString("TransmitTDTemplate"), tree.getPanelComponent());
    addToAttributeList(tree);

    // A separate selector instance serves the receive template, so the two selections stay
    // independent.
    tdSelection = new CZSTrafficDescriptorTemplateTreeSelector(getContainer().getParentDialog());

    tree = new CZFWTreeSelectionTextAttribute(new ZInteger("rxTrafficDescrIndex"), tdSelection, getPanelName(),
        getString("ReceiveTDTemplate"));
    tree.setZMSObjectType(aal2Type);

    layout.addAttribute(getString("ReceiveTDTemplate"), tree.getPanelComponent());
    addToAttributeList(tree);

  }

  /**
   * Intentionally empty, because the constructor builds the widgets through addTheAttributes
   * instead.
   */
  protected void addAttributes() {
  }

  private void updateVciRange(String range) {

    // The label shows the localized prefix, a colon and the raw range text. The VCI field is then
    // overwritten with the range minimum, replacing anything the user typed; a range whose minimum
    // is 32 leaves "32" in the field.
    vciRangeLabel.setText(getString("Available_Vci") + ":" + range);

    int vciVal = -1;
    try {
      String originalVCIStr = vci.getText();
      vciVal = Integer.parseInt(originalVCIStr);
    } catch (Exception exc) {
    }

    // the VCI field is reset to the lowest value of the available range
    vci.setText(StringRangeParser.getMinValue(range) + "");
    revalidate();

  }

  /***************************************************************************
   * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#setSpecialAttributeValues(com.dorvovan.zms.common.basics.BaseData)
   */
  public void setSpecialAttributeValues(BaseData dataObject) {
    // Any other data type is ignored here.
    if (dataObject instanceof CSBulkAal2SubVoiceConnData) {

      CSBulkAal2SubVoiceConnData data = (CSBulkAal2SubVoiceConnData) dataObject;
      // An empty or non-numeric VCI leaves the VCI of the request data unset.
      data.getAal2Pvc().setVpi(new Integer(vpi.getSelectedValue()).intValue());
      try {
        data.getAal2Pvc().setVci(new Integer(vci.getText()).intValue());
      } catch (NumberFormatException nfe) {
      }

    }
  }

  /**
   * Rebuilds the VPI choices from the port map's valid range for the given key and stores that key
   * as lgKey. It keeps the previous selection if that value is still in range, otherwise it
   * selects the first parsed value. If the port map is missing or yields no range, the combo keeps
   * its old entries.
   */
  public void updateVpiValues(long lgKey) {

    // The selection is captured before setMap replaces the entries, since replacing them may
    // change it.
    String origVPIStr = vpi.getSelectedValue();

    this.lgKey = lgKey;

    CSAtmPortMapData mae = (CSAtmPortMapData) getContainer().getDataForKey("AtmPortMap");
    if (mae == null) return;
    CZFWHashtable vpiHt = new CZFWHashtable();
    String vpiRange = null;
    Vector vpis = null;

    vpiRange = mae.getValidVpiRange(lgKey, 0, 2);

    if (vpiRange != null) {
      vpis = StringRangeParser.parseRange(vpiRange);

      for (int i = 0; i < vpis.size(); i++) {
        // Each parsed value is the key and its string form is the displayed value.
        vpiHt.put(vpis.get(i), vpis.get(i).toString());
      }

    }

    if (vpiHt.size() > 0) {
      vpi.setMap(vpiHt);

      boolean validVPI = false;

      // check to make sure the current VPI value is valid
      if (origVPIStr != null || origVPIStr != "") {
        int origVPIInt = -1;
        try {
          origVPIInt = Integer.parseInt(origVPIStr);
        } catch (Exception exc) {
          // nothing - its not a number, so just let it fall through
        }
        // A previous selection that is not a number is checked as -1.
        validVPI = StringRangeParser.containsValue(origVPIInt, vpiRange); // let string range parser figure out if it
                                                                          // is contained or not
      }

      if (validVPI) {
        vpi.setValueAsSelected(origVPIStr);
      } else {
        vpi.setValueAsSelected(vpis.get(0).toString());
      }
    }
  }

  /***************************************************************************
   * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#processServerResponse(java.util.Hashtable, java.lang.String)
   */
  public void processServerResponse(Hashtable requestData, String objType) {
    // After the superclass handles the response, the returned VPI is shown. If the combo's current
    // selection is empty, its entries are first replaced by that single value so that it can be
    // selected.
    super.processServerResponse(requestData, objType);

    Object obj = requestData.get("vpi");

    if (obj != null) {
      String vpiValue = ((ZInteger) requestData.get("vpi")).getCurrentValueAsString();
      JComboBox comboBox = vpi.getEditableComponent();
      String str = (String) comboBox.getSelectedItem();
      if (str.equals("")) {
        CZFWHashtable vpiHt = new CZFWHashtable();
        vpiHt.put(vpiValue, vpiValue);
        vpi.setMap(vpiHt);

      }
      vpi.setTextAsSelected(vpiValue);
    }
  }

  /**
   * Subclasses switch the range field between accepting a range and accepting a single value, and
   * relabel it to match.
   */
  public abstract void allowEndpointRange(boolean range);

  protected CZFWLabel itfLabel = null;
  /**
   * Holds the numbers the user enters. Its label text is set at build time and again by
   * subclasses.
   */
  protected CZFWIntegerRangeTextField itf;
  protected CZFWComboBox vpi;
  protected CZFWNumericTextField vci;
  protected CZFWNumericTextField vpiTextField;
  protected CZFWMultiLineLabel vciRangeLabel;

  /**
   * Line group key of the selected port. A value of 0 means no key is known yet, which disables
   * the port-map checks and the VPI refresh.
   */
  private long lgKey = 0;
  
  /**
   * Used only to test whether the device type is Sechtor.
   */
  private CZFWBaseDevice device;

}
