/*
 * Builds the bridge management dialog: a "Bridge Logical" tab that is always present, and a
 * "Bridge Filtering" tab added only for supported objects on software version 1.10 or later. The
 * superclass constructor calls createPanel and initializeFilterPanel, and the subclass constructor
 * then fills the filter fields it created. createPanel wires each pair of list panels to each
 * other and through CZFWListPanelInteractionMgr. applyFilter turns the filter panel's query into a
 * name and VLAN filter on the bridge logical list.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseFilterPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWListPanelInteractionMgr;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSVlanBridgeCfgGroupListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSVlanBridgeLogicalListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSVlanBridgeMemberListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSVlanBridgePathListPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CZSVlanBridgingMgmtDialog extends CZFWBaseListPanelDialog implements ChangeListener {
  /**
   * Device instance taken from the first context entry in createPanel; its version decides whether
   * the Bridge Filtering tab is added.
   */
  private CZFWBaseDevice device;

  /**
   * The bridge logical list panel; applyFilter and getBridgesListPanel both use it, so createPanel
   * must have run before either is called.
   */
  private CZSVlanBridgeLogicalListPanel bridgeInterface;

  /**
   * Set only in initializeFilterPanel, during the superclass constructor; it has no field
   * initializer, so that value survives into the subclass constructor body.
   */
  private CZFWBaseFilterPanel filterPanel;

  /**
   * Opens the dialog with no name filter and VLAN filter 0.
   */
  public CZSVlanBridgingMgmtDialog(CZFWContext context, JFrame parent, int dialogType) {
    this(context, parent, dialogType, null, 0);
  }

  public CZSVlanBridgingMgmtDialog(CZFWContext context, JFrame parent, int dialogType, String nameFilter, int vlanFilter) {
    super(context, parent, "properties.bridgeLogical", dialogType, prefs);
    // now set the filter properties.
    Vector filterAttrs = filterPanel.getFilterAttribute();
    // Copies the constructor's filter values into the two attributes that addFilterPanel created,
    // matching them by their localized names, so the fields open pre-filled; vlanFilter 0 is shown
    // as "0".
    for (int i = 0; i < filterAttrs.size(); i++) {
      CZFWBaseAttribute attr = (CZFWBaseAttribute) filterAttrs.get(i);
      if (attr.getAttributeName().equals(getResourceString("Name"))) {
        attr.setTypeValue(nameFilter);
      } else if (attr.getAttributeName().equals(getResourceString("VlanId"))) {
        attr.setTypeValue(String.valueOf(vlanFilter));
      }
    }
    // Width is fixed at 1200, while the height comes from getDialogHeight so subclasses can
    // override it.
    this.setSize(1200, getDialogHeight());
  }

  public CZSVlanBridgingMgmtDialog(CZFWContext context, JFrame parent) {
    this(context, parent, CZFWBaseDialog.MOD);
  }

  /**
   * Default height of 600, used by the constructor's setSize call.
   */
  protected int getDialogHeight() {
    return 600;
  }

  /**
   * attrList is not read; the panel is built from context data and ends up as one tab pane with
   * one or two tabs.
   */
  protected CZFWBasePanel createPanel(Map attrList) {
    CZFWBasePanel panel = new CZFWBasePanel("");
    panel.setLayout(new BorderLayout());
    JTabbedPane tabs = new JTabbedPane();
    JPanel bridgeLogicalPanel = new JPanel();
    JPanel bridgeGroupPanel = new JPanel();
    tabs.addTab("Bridge Logical", bridgeLogicalPanel);
    bridgeLogicalPanel.setBorder(new EmptyBorder(8, 8, 8, 8));
    bridgeLogicalPanel.setLayout(new BoxLayout(bridgeLogicalPanel, BoxLayout.X_AXIS));

    // deviceData may be null. The ZEdge check and the Raptor type checks further down guard for
    // that.
    CSDeviceData deviceData = (CSDeviceData) getContext().getFirst().getInstance("Device").getData();

    // Remains false when deviceData is null, so the static bridge path panel is shown in that
    // case.
    boolean isZEdge = false;
    bridgeInterface = new CZSVlanBridgeLogicalListPanel(this.dialogType, getContext(), this, null);
    JPanel leftSideOuter = new JPanel();
    leftSideOuter.setLayout(new BorderLayout());
    leftSideOuter.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getResourceString("BridgeLogical")));
    bridgeLogicalPanel.add(leftSideOuter);
    leftSideOuter.add(bridgeInterface, BorderLayout.CENTER);
    bridgeInterface.setBorder(new EmptyBorder(5, 5, 5, 5));
    bridgeInterface.makeListRequest(); // preload the data for the bridgeLogical interfaces

    // The bridge logical list has already been created and its data requested before this check,
    // so that list appears for every device type.
    if (deviceData != null) {
      isZEdge = CZFWModelUtils.isZEdge(deviceData);
    }
    if (!isZEdge) {
      CZSVlanBridgePathListPanel path = new CZSVlanBridgePathListPanel(this.dialogType, getContext(), this);
      JPanel rightSideOuter = new JPanel();
      rightSideOuter.setLayout(new BorderLayout());
      rightSideOuter.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getResourceString("BridgeStatic")));
      bridgeLogicalPanel.add(rightSideOuter);
      rightSideOuter.add(path, BorderLayout.CENTER);
      path.setBorder(new EmptyBorder(5, 5, 5, 5));

      // make sure the lists interact nicely when add/delete/etc is called
      bridgeInterface.setVlanBridgePathListPanel(path);
      // The logical list also holds a direct reference to the path panel, set on the line above,
      // in addition to this interaction manager.
      new CZFWListPanelInteractionMgr(bridgeInterface, path);
    }
    // *** PACKET BREAKOUT
    device = (CZFWBaseDevice) context.getFirst().getInstance("Device");
    // Bridge filtering is allowed by default and turned off for Physical and Card super types and
    // for Raptor100 devices.
    boolean validObjectForBridgeFilter = true;
    String superType = context.getFirst().getSuperType();
    if (superType.equals("Physical") || superType.equals("Card") || (deviceData != null && TypeUtils.isRaptor100(deviceData.getTypeAsString()))) {
      validObjectForBridgeFilter = false;
    }

    // This check runs after the one above, so a MalcRaptorXP device enables bridge filtering even
    // when the super type is Physical or Card.
    if (deviceData != null && TypeUtils.isMalcRaptorXP(deviceData.getTypeAsString())) {
      validObjectForBridgeFilter = true;
    }

    // Add bridge filtering only if device version is at least 1.10 and on supported objects
    if (!CZFWVersion.isCardSwVersion_LessThan_1_10(CZFWVersion.getDeviceVersion(device)) && validObjectForBridgeFilter) {
      // Both conditions must hold. For example, a Card super type on a non-XP device skips this
      // whole tab, whatever its version.
      tabs.addTab("Bridge Filtering", bridgeGroupPanel);
      bridgeGroupPanel.setBorder(new EmptyBorder(8, 8, 8, 8));
      bridgeGroupPanel.setLayout(new BoxLayout(bridgeGroupPanel, BoxLayout.X_AXIS));

      CZSVlanBridgeCfgGroupListPanel groupListPanel = new CZSVlanBridgeCfgGroupListPanel(this.dialogType,
        getContext(), this, null);
      JPanel left = new JPanel();
      left.setLayout(new BorderLayout());
      left.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), "Packet Rule Group"));
      bridgeGroupPanel.add(left);
      left.add(groupListPanel, BorderLayout.CENTER);
      groupListPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
      groupListPanel.makeListRequest(); // preload the data for the packet rule groups

      // Gives the same result as the earlier check, because deviceData has not changed since then.
      if (deviceData != null) {
        isZEdge = CZFWModelUtils.isZEdge(deviceData);
      }
      // On ZEdge devices the filtering tab holds only the group list, with no member list and no
      // links between lists.
      if (!isZEdge) {
        CZSVlanBridgeMemberListPanel memberListPanel = new CZSVlanBridgeMemberListPanel(this.dialogType,
          getContext(), this, null);
        JPanel right = new JPanel();
        right.setLayout(new BorderLayout());
        right.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), "Packet Rule Member"));
        bridgeGroupPanel.add(right);
        right.add(memberListPanel, BorderLayout.CENTER);
        memberListPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

        // make sure lists interacts with one another
        groupListPanel.setVlanBridgeMemberPanel(memberListPanel);
        memberListPanel.setVlanBridgeGroupPanel(groupListPanel);
        new CZFWListPanelInteractionMgr(groupListPanel, memberListPanel);

      }
    }

    // *** PACKET BREAKOUT

    panel.add(tabs);
    // The listener's stateChanged is empty, so switching tabs triggers nothing.
    tabs.addChangeListener(new TabChangeListener());
    return panel;
  }

  /**
   * Called from the superclass; it builds the filter fields and keeps the panel so applyFilter and
   * the constructor can reach it.
   */
  protected void initializeFilterPanel(CZFWBaseFilterPanel panel) {
    addFilterPanel(panel);
    this.filterPanel = panel;
  }

  /**
   * Hands the work to the filter panel when one exists and does nothing otherwise.
   */
  public void applyFilter() {
    if (filterPanel != null) {
      filterPanel.applyFilter();
    }
  }

  /**
   * Reads the "name" and "vlanId" entries of the query map, the same keys given to the filter
   * attributes in addFilterPanel, and drops the first character of each.
   */
  public void applyFilter(BaseFilter userFilter) {
    int vlanIntFilter = 0;

    HashMap theQuery = userFilter.getQueryMap();
    String nameFilter = (String) theQuery.get("name");
    String vlanFilter = (String) theQuery.get("vlanId");
    // A name of null, or only one character long, becomes "" so no name filtering is applied. For
    // example, a one-character value drops to "".
    if (nameFilter != null && nameFilter.length() > 1) {
      nameFilter = nameFilter.substring(1);
    } else {
      nameFilter = ""; // unfilter everything
    }
    // A null or non-numeric VLAN value throws here; the exception is swallowed and vlanIntFilter
    // stays 0, which the field's tooltip describes as no VLAN filtering.
    try {
      vlanIntFilter = Integer.parseInt(vlanFilter.substring(1));
    } catch (Exception e) {

    }
    bridgeInterface.filterOn(nameFilter, vlanIntFilter);
  }

  /**
   * The dialog's own listener method is empty; tab changes go to TabChangeListener instead.
   */
  public void stateChanged(ChangeEvent e) {
  }

  // listener for tab selection changes; currently does nothing
  class TabChangeListener implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
    }
  }

  /**
   * Clears the components and hides the panel; the filter attributes are not re-created until
   * addFilterPanel runs.
   */
  protected void removeFilterPanel(CZFWBaseFilterPanel panel) {
    panel.removeAll();
    panel.setVisible(false);
    this.repaint();
  }

  protected void addFilterPanel(CZFWBaseFilterPanel panel) {
    // Existing children are cleared first, so calling this again does not add a second set of
    // fields.
    panel.removeAll();
    CZFWAttributeLayout nlayout = new CZFWAttributeLayout(panel);
    CZFWTextField name = new CZFWTextField(12, 32);
    CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), name, "", getResourceString("Name"));
    nlayout.addAttribute(new CZFWLabel(getResourceString("Name"), false), name, 3);
    name.setToolTipText("Uses '*' as wildcard.  For example: *1-13*.");
    panel.addFilterAttribute(ta);

    // Four columns and four characters are allowed.
    CZFWNumericTextField vlan = new CZFWNumericTextField(4, 4);
    CZFWTextAttribute vlanTa = new CZFWTextAttribute(new ZInteger("vlanId"), vlan, "", getResourceString("VlanId"));
    nlayout.addAttribute(new CZFWLabel(getResourceString("VlanId"), false), vlan, 3);
    vlan.setToolTipText("'0' disables vlan filtering.");
    panel.addFilterAttribute(vlanTa);

    // The filter button is placed in a new column to the right of the two fields.
    nlayout.nextColumn();
    nlayout.addComponent(panel.getFilterButton(), 4, 0);

    // The size is kept small, at 10 by 10, so any larger size comes from the surrounding layout.
    panel.setMinimumSize(new Dimension(10, 10));
    panel.setPreferredSize(new Dimension(10, 10));
    panel.setVisible(true);
    this.repaint();
  }

  protected CZListConfigPanel getListConfigPanel() {
    return null;
  }

  /**
   * Uses the parent of the first selected object, so there must be at least one selection.
   */
  protected CZFWBaseObject getActualParent() {
    return getContext().getSelection(0).getParentInstance();
  }

  protected String getTitleString() {
    return getResourceString("BridgeMgmtTitle");
  }

  protected String getHelpID() {
    return "ConfigListBridgeLogical";
  }

  /**
   * Gives other code access to the bridge logical list, for example to filter or refresh it.
   */
  public CZSVlanBridgeLogicalListPanel getBridgesListPanel() {
    return bridgeInterface;
  }

  /**
   * Read by the superclass constructor call; as a static field it is initialized before any
   * instance is built.
   */
  protected final static CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false, true, true,
    false, false, false);

}
