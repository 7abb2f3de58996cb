package com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSIsdnSigData;
import com.dorvovan.zms.cs.CsData.CSIsdnSigToVoipCmdData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.components.CZSIsdnSigListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSIsdnSigTranslator;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Wizard panel for the ISDN signaling end point: admin status, signaling index and number of voice
 * connections. It lays out its own grid instead of using the default attribute layout.
 */
public class CZSIsdnSigEndPointPanel extends CZConfigPanel {

  public static final String INDEX_KEY = "SigIdx";

  /** Device to which this panel belongs. */
  private CZFWBaseDevice device;

  /** ISDN SIG index list selector */
  private CZSIsdnSigListSelector isigListSelector;
  
  /** The Administrative Status ComboBox */
  private CZFWComboBox adminStatusCb;
  
  /** Number of voice connections field */
  private CZFWNumericTextField connTf;

  /**
   * Create a new ISDN signaling end point panel.
   * 
   * @param applicability
   *          property values for this device to determine which attributes to
   *          show.
   */
  public CZSIsdnSigEndPointPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice device) {

    // The constructor calls addTheAttributes itself, because addAttributes is left empty.
    super("IsdnSigEndPoint", "properties.voIP", applicability, op, container);

    this.device = device;

    addTheAttributes();
  }

  /**
   * Returns the title of this panel, by looking up the prompt name.
   * 
   * @return Name of this panel
   */
  protected String getPanelTitle() {

    return getString("IsdnSigEndPoint");
  }

  /**
   * Returns whether the config panel should be displayed when there are no
   * attributes for the specified type of device.
   * 
   * @return True, because we always wish to display this panel.
   */
  public boolean displayIfNoAttributes() {

    return true;
  }

  /**
   * Override to suppress initialization.
   */
  protected boolean initializeSize() {
    // Do nothing here.
    return false;
  }

  /**
   * override addAttributes to suppress normal addition of attributes
   * 
   */
  protected void addAttributes() {
    //
    // This is a no-op, uses addTheAttributes instead.
    //
  }

  /**
   * Add our attributes/components to the panel.
   * 
   */
  protected void addTheAttributes() {
    
    // Each row is its own panel in column 0; gridy goes up by one after each row so the rows stack
    // top to bottom.
    setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.WEST;
    c.gridx = 0;
    c.gridy = 0;
    c.insets = new Insets(4, 2, 0, 4);
    
    //
    // Admin Status
    //
    Hashtable ht = new Hashtable();
    // The keys 1 and 2 are the values getAdminStatus parses; the shown default is key 1.
    ht.put(new Integer(2), getString("Disable"));
    ht.put(new Integer(1), getString("Enable"));
    adminStatusCb = new CZFWComboBox(ht);
    CZFWComboBoxAttribute adminStatuscba = new CZFWComboBoxAttribute(new ZInteger("adminStatus"), adminStatusCb, getPanelName(),
        getString("AdminStatus"));
    adminStatusCb.setValueAsSelected(Integer.toString(1));
    
    JPanel admin = new JPanel();
    CZFWAttributeLayout layout = new CZFWAttributeLayout(admin);
    admin.setLayout(layout);
    CZFWLabel adminLabel = new CZFWLabel(getString("AdminStatus"), false);
    layout.addAttribute(adminLabel, adminStatuscba.getPanelComponent());
    // Admin status is put in the attribute list so the framework handles its value. The connection
    // count field is not, and is read directly in setSpecialAttributeValues.
    addToAttributeList(adminStatuscba);
    
    add(admin, c);
    c.gridx = 0;
    c.gridy++;

    //
    // Signaling Index
    //
    isigListSelector = new CZSIsdnSigListSelector((DeviceHandle) device.getHandle(), getContainer()
        .getParentDialog(), new ZInteger("sigIndex"), getPanelName(), getString(INDEX_KEY));
    JPanel isigIdx = new JPanel();
    layout = new CZFWAttributeLayout(isigIdx);
    isigIdx.setLayout(layout);
    CZFWLabel isigIdxLabel = new CZFWLabel(getString(INDEX_KEY), false);
    layout.addAttribute(isigIdxLabel, isigListSelector.getComponent());
    addToAttributeList(isigListSelector.getAttribute());
    add(isigIdx, c);
    c.gridx = 0;
    c.gridy++;
    
    //
    // Number of voice connections
    //
    JPanel numOfConns = new JPanel();
    layout = new CZFWAttributeLayout(numOfConns);
    numOfConns.setLayout(layout);
    CZFWLabel connLabel = new CZFWLabel(getString("NumOfConns"), false);
    // The field's numeric value is read with intValue in two places, so an empty field depends on
    // what getTextAsNumber returns for it.
    connTf = new CZFWNumericTextField(5, 10);
    layout.addAttribute(connLabel, connTf);
    add(numOfConns, c);
    
    // Minimum and preferred sizes are set by hand because initializeSize is overridden to do
    // nothing.
    setMinimumSize(new Dimension(100, 100));
    setPreferredSize(new Dimension(100, 100));
  }
  
  /**
   * Add the Panel Object types.
   */
  protected void addPanelObjectTypes() {
    addToPanelObjectTypes("SubVoiceIsdnSig_EndPoint");
  }
  
  public void setSpecialAttributeValues(BaseData dataObject) {
    CSIsdnSigToVoipCmdData data = (CSIsdnSigToVoipCmdData) dataObject;
    CZSIsdnSigTranslator isigTranslator = (CZSIsdnSigTranslator) isigListSelector.getComponent().getTranslator();
    // The selected ISDN signaling data comes from the selector's translator, not from the
    // attribute text.
    data.setIsdnSig((CSIsdnSigData)isigTranslator.getSelectedData());
    data.setNumOfVoiceConns(connTf.getTextAsNumber().intValue());
  }
  
  public int getAdminStatus() {
    return Integer.parseInt(adminStatusCb.getSelectedValue());
  }

  /**
   * Override validateAttrs so we can disallow the sig index to be empty.
   * 
   * @return true if attributes in panel are all valid.
   */

  public boolean validateAttrs() {
    // If the super's validate fails, return false.
    boolean valid = super.validateAttrs();

    // The signaling index is checked only when the base validation passes, so its error is added
    // on top of any earlier errors only when there are none.
    if (valid) {
      // If no sig index is selected, return false.
      if (isigListSelector.getAttribute().getComponentText().equals(CZFWCommonConstants.CLEAR_TEXT)) {
        addErrorToList(getString("SelectIsdnSigErr"));
        valid = false;
      }
    }
    return valid;
  }
  
  public int getNumofConns() {
    return connTf.getTextAsNumber().intValue();
  }
}
