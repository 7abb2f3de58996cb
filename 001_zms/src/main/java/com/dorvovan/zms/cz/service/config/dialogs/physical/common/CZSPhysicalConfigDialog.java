/*
 * Builds the configuration dialog for a physical port: a panel hierarchy with an identity panel
 * and a status panel, an identity section that also shows the owning device's name, and a template
 * row with a port picker. Before a modify is applied, showModifyWarnings refuses a changed
 * loopback setting unless the port's ifAdminStatus current value is 3. Pressing the port button
 * runs portListWasChosen, which gathers candidate ports and opens a port selection dialog with
 * this dialog as its callback. processPortObject then feeds the chosen port's data to every panel
 * in panelHierarchy and shows its name in portNameTf.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPortSelectionDialog;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.template.CZSPortListIfc;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSPhysicalStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSPhysicalTableIdentityPanel;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public abstract class CZSPhysicalConfigDialog extends CZConfigDialog implements CZSPortListIfc  {
  protected CZFWTextField portNameTf;
  protected JButton portButton;
  /**
   * createTemplatePanel sets this as the port button's command and actionPerformed compares
   * against it, so both must keep using this field.
   */
  private final String portBtnActCmd = "CZFWPortBtnActCmd";
  /**
   * Static default preferences used by the four-argument constructor, so every instance built that
   * way gets the same object.
   */
  protected final static CZBaseConfigDialog.Preferences phyConfigDialogPreferences = new CZBaseConfigDialog.Preferences(false, true, true, true, true, true);

  public CZSPhysicalConfigDialog(CZFWContext context, JFrame parent, int dType, String resBundleName){
    this(context, parent, dType, resBundleName, phyConfigDialogPreferences);
  }

  public CZSPhysicalConfigDialog(CZFWContext context, JFrame parent, int dType, String resBundleName, CZBaseConfigDialog.Preferences prefs){
    super(context, parent, dType, resBundleName, prefs);
  }

  /**
   * Both panels are added at root level in this order, identity first and then status; subclasses
   * can replace only the status panel by overriding getStatusPanel.
   */
  protected CZFWHierarchy getHierarchy(Map attrList) {
    CZFWHierarchy hierarchy = new CZFWHierarchy();
    hierarchy.addChild(CZFWHierarchy.root, new CZSPhysicalTableIdentityPanel(attrList, dialogType, this));
    hierarchy.addChild(CZFWHierarchy.root, getStatusPanel(attrList));
    return hierarchy;
  }

  protected CZConfigPanel getStatusPanel(Map attrList) {
    return new CZSPhysicalStatusPanel(attrList, dialogType, getContext(), this);
  }

  /**
   * Returns true when the port type has no loopback attribute name or the attribute list does not
   * hold that attribute. It returns false, after a warning, only when the loopback value changed
   * and ifAdminStatus is not 3.
   */
  protected boolean showModifyWarnings() {
    String portType = getContext().getSelection(0).getType();
    boolean hasChanged = false;
    ZInteger ifAdminStatus = (ZInteger)data.makeAttrList().get("ifAdminStatus");
    String lbAttribute = getLoopbackAttrName(portType);
    if (lbAttribute != null) {
      ZAnyType lbConfig = (ZAnyType)data.makeAttrList().get(lbAttribute);
      if (lbConfig != null) {
        // The SONET OC3 loopback value is a ZBitSet, while every other mapped type holds a
        // ZInteger, so the cast must follow the port type.
        if (portType.equals("SonetOC3_Physical")){
          hasChanged = ((ZBitSet)lbConfig).hasChanged();
        }
        else {
          hasChanged = ((ZInteger)lbConfig).hasChanged();
        }
        // Example: on a T3_Physical port whose loopbackCfg was edited while ifAdminStatus is 1,
        // the warning is shown and false is returned.
        if (hasChanged && ifAdminStatus.getCurrentValue() != 3) {
          CZFWOptionDialog.showWarning(this,
              getString("AdminStatus_Test_Loopback_Warning"));
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Adds a read-only device name row after the parent's identity rows. The field stays empty when
   * there is no context, the parent context is root, or no "Device" parent instance is found.
   */
  protected void addIdentityPanelAttributes(JPanel identityPanel) {
    super.addIdentityPanelAttributes(identityPanel);
    CZFWAttributeLayout layout = (CZFWAttributeLayout)identityPanel.getLayout();
    CZFWTextField deviceNameTf = new CZFWTextField(16);
    // Pins the minimum size to the preferred 16-column size so the layout cannot shrink the field.
    deviceNameTf.setMinimumSize(deviceNameTf.getPreferredSize());
    deviceNameTf.setEditable(false);
    if ((getContext() != null) && (!isParentContextRoot())){
      CZFWBaseObject deviceObj = getContext().getSelection(0).getParentInstance("Device");
      if (deviceObj != null){
        deviceNameTf.setText(deviceObj.getName());
      }
    }
    layout.addAttribute(getString("DeviceName"), deviceNameTf);
  }

  // Returns the attribute for the loopback configuration of the
  // passed in port type.
  private String getLoopbackAttrName(String portType) {
    // SonetOC3 and the T1/E1 family map to "loopbackConfig", and the T3/E3 family maps to
    // "loopbackCfg". Any other type yields null, which makes showModifyWarnings skip its loopback
    // check.
    String lbAttribute = null;
    if (portType.equals("SonetOC3_Physical")) {
      lbAttribute = "loopbackConfig";
    }
    else if (portType.equals("T1ATM_Physical") ||
             portType.equals("T1_Physical") ||
             portType.equals("E1ATM_Physical") ||
             portType.equals("E1_Physical") ||
             portType.equals("T1E1_Physical")) {
      lbAttribute = "loopbackConfig";
    }
    else if (portType.equals("T3_Physical")) {
      lbAttribute = "loopbackCfg";
    }
    else if (portType.equals("E3_Physical")) {
      lbAttribute = "loopbackCfg";
    }
    else if (portType.equals("T3Unchannelized_Physical") ||
             portType.equals("E3Unchannelized_Physical")) {
      lbAttribute = "loopbackCfg";
    }
    return lbAttribute;
  }

  private String getString(String s) {
    // Looks the key up in the physical properties bundle, unlike the template row labels, which
    // come from getBaseString.
    return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.physical", s);
  }

  protected boolean canModifyFromTemplate() {
    // Always true here, so the disabling block in createTemplatePanel only takes effect in a
    // subclass that returns false.
    return true;
  }

  protected JPanel createTemplatePanel() {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    panel.setBorder(new EmptyBorder(5,0,5,0));
    JPanel templatePanel = new JPanel();
    CZFWAttributeLayout templateLayout = new CZFWAttributeLayout(templatePanel);
    CZFWAttributeLayout portLayout = new CZFWAttributeLayout(templatePanel);

    JPanel templateNamePanel = new JPanel();
    templateNamePanel.setLayout(new FlowLayout());
    templateNameTf = new CZFWTextField(10 , "               ");
    templateNameTf.setMinimumSize(new Dimension(templateNameTf.getPreferredSize()));
    templateButton = new JButton("...");
    // The template button starts disabled, and nothing in this class enables it.
    templateButton.setEnabled(false);
    templateButton.addActionListener(this);
    templateButton.setActionCommand("CZFWTmplBtnActCmd");
    templateButton.setPreferredSize(new Dimension(32,20));
    templateNamePanel.add(templateNameTf);
    templateNamePanel.add(Box.createHorizontalStrut(10));
    templateNamePanel.add(templateButton);
    templateNameTf.setEditable(false);
    JLabel nameLabel = new JLabel(getBaseString("TemplateName") + ":");
    templateLayout.addAttribute(nameLabel, templateNamePanel);

    JPanel portNamePanel = new JPanel();
    portNamePanel.setLayout(new FlowLayout());
    portNameTf = new CZFWTextField(10 , "               ");
    portNameTf.setMinimumSize(new Dimension(portNameTf.getPreferredSize()));
    portButton = new JButton("...");
    portButton.addActionListener(this);
    portButton.setActionCommand(portBtnActCmd);
    portButton.setPreferredSize(new Dimension(32,20));
    // Disabled by default and enabled only in modify mode, below.
    portButton.setEnabled(false);
    portNamePanel.add(portNameTf);
    portNamePanel.add(Box.createHorizontalStrut(10));
    portNamePanel.add(portButton);
    portNameTf.setEditable(false);
    // Shows the currently selected port at first; processPortObject replaces it after a pick.
    portNameTf.setText(getContext().getSelection(0).getName());
    JLabel portLabel = new JLabel(getBaseString("PortName") + ":");
    portLayout.addAttribute(portLabel, portNamePanel);

    // Greys out the template and port rows when not adding and template modification is not
    // allowed.
    if (!isAdd() && !canModifyFromTemplate()){
      nameLabel.setEnabled(false);
      templateNameTf.setEnabled(false);
      portLabel.setEnabled(false);
      portNameTf.setEnabled(false);
    }
    // Runs after the disabling block, so in modify mode the port row and its button end up enabled
    // even if the rows were just greyed out.
    if (isMod()){
      portLabel.setEnabled(true);
      portNameTf.setEnabled(true);
      portButton.setEnabled(true);
    }

    // Glue on both sides centres templatePanel, and capping its maximum size at the preferred size
    // stops BoxLayout from stretching it.
    panel.add(Box.createHorizontalGlue());
    panel.add(Box.createHorizontalStrut(4));
    templatePanel.setMaximumSize(templatePanel.getPreferredSize());
    panel.add(templatePanel);
    panel.add(Box.createHorizontalStrut(12));
    panel.add(Box.createHorizontalGlue());

    // A zero minimum width lets the dialog narrow horizontally while keeping the panel's minimum
    // height.
    panel.setMinimumSize(new Dimension(0,panel.getMinimumSize().height));
    return panel;
  }

  public void actionPerformed(ActionEvent e) {
    // The parent handles the template button and other shared commands first, and only the port
    // button command is handled here.
    super.actionPerformed(e);
    String actionCommand = e.getActionCommand();
    if (actionCommand.compareTo(portBtnActCmd) == 0){
      portListWasChosen();
    }
  }

  /**
   * Callback from the port selection dialog, which receives this dialog as its CZSPortListIfc.
   * Each panel in the hierarchy refreshes from the chosen port's data. The null check covers
   * dialogs where createTemplatePanel never ran.
   */
  public void processPortObject(BaseData attrData, String portName) {
    for (int i = 0; i < panelHierarchy.getPanels().size(); i++){
      ((CZFWBasePanel)panelHierarchy.getPanels().get(i)).processResponseFromPortData(attrData);
    }
    if (portNameTf != null) portNameTf.setText(portName);
  }

  protected void portListWasChosen() {
    // Candidate ports are the children of the selected port's parent container.
    CZFWBaseObject baseObj = context.getSelection(0);
    CZFWBaseObject phyContainer = baseObj.getParent();
    Vector portDataVec = phyContainer.getChildren();
    // No child ports loaded: fall back to the last entry of each composite data row
    if (portDataVec.size() == 0 &&
        baseObj.getSuperType().equals("Physical") &&
        baseObj.getListRequestMgr() == null &&
        baseObj.getCompositeData() != null) {
          List list = baseObj.getCompositeData();
          for (int i = 0; i < list.size(); i++) {
            Vector physicalData = (Vector) list.get(i);
            // Takes the last element of each composite row, so a row of three entries contributes
            // the entry at index 2, placed at the row's own index.
            portDataVec.add(i, physicalData.get(physicalData.size()-1));
          }
        }
    Container parent = getParent();
    // Picks the dialog constructor that matches the owner type, and casts any owner that is not a
    // JFrame to JDialog.
    if (parent instanceof JFrame)
      new CZFWPortSelectionDialog((JFrame)parent, "Select Port", true, true, portDataVec, this);
    else
      new CZFWPortSelectionDialog((JDialog)parent, "Select Port", true, true, portDataVec, this);
  }
}
