/*
 * Wizard that creates IP hosts on the selected device. createSteps builds three step panels:
 * interface, VCL info and host type, and skips the host type panel for a Z-Edge device.
 * createAdvancedCenterPanel lays out the hierarchy's panels by list position, so it relies on the
 * order createSteps adds them. On an ADD command, getConfigServerRequest asks the interface panel
 * for its host records and sends one request element per record. Any other command is passed to
 * the base class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpHostHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Wizard dialog for adding IP hosts. It holds the physical interface, VCL info and
 * IP host type panels.
 */
public class CZSIpSubscriberHostWizardDialog extends CZBaseWizardDialog {

  /**
   * Constructor
   *
   * @param context
   * @param parent
   * @param isAdvancedModeOn
   */
  public CZSIpSubscriberHostWizardDialog(CZFWContext context,
      JDialog parent, boolean isAdvancedModeOn) {
    super(context, parent, "properties.ipHosts", isAdvancedModeOn);
    // pack sizes the dialog to the preferred sizes of its contents after the base constructor
    // returns.
    this.pack();
  }

  /**
   * Constructor
   *
   * @param context
   * @param parent
   * @param isAdvancedModeOn
   */
  public CZSIpSubscriberHostWizardDialog(CZFWContext context,
      JFrame parent, boolean isAdvancedModeOn) {
    super(context, parent, "properties.ipHosts", isAdvancedModeOn);
    this.pack();
  }

  protected JComponent createAdvancedCenterPanel() {
    JPanel panel = new JPanel();
    JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    // setup the scroll pane to scroll the entire Wizard dialog
    scrollPane.getViewport().add(panel);

    // Each step panel is wrapped in its own JPanel with a titled gray border and placed in a
    // GridBagLayout.
    CZFWBasePanel p;
    JPanel p1;
    BaseData deviceData = getContext().getFirst()
        .getInstance("Device").getData();

    panel.setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.BOTH;
    c.gridx = 0;
    c.gridy = 0;
    c.insets = new Insets(5, 5, 0, 5);
    // The interface panel sits at column 0 and spans two rows. The VCL info panel takes (1,0), and
    // the host type panel, when shown, takes (1,1) below it.
    c.gridheight = 2;
    List list = getPanelHierarchy().getPanels();
    // Index 0 is the interface panel, index 1 the VCL info panel and index 2 the host type panel,
    // the order in which createSteps adds them.
    p = (CZFWBasePanel) list.get(0);
    p1 = new JPanel();
    p1.add(p);
    p.setBorder(new EmptyBorder(5, 5, 5, 5));
    p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
        getDisplayString("SelectPhysical")));
    panel.add(p1, c);
    c.gridx++;
    c.gridheight = 1;
    p = (CZFWBasePanel) list.get(1);
    p1 = new JPanel();
    p1.add(p);
    p.setBorder(new EmptyBorder(5, 5, 5, 5));
    p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
        getDisplayString("VCLInfo")));
    panel.add(p1, c);

    // no need to ask the user for a host type, if managing a Z-Edge
    c.gridy++;
    // A null device data is treated as not Z-Edge, so the host type panel is shown.
    boolean isZEdge = ((deviceData != null)
        && CZFWModelUtils.isZEdge(deviceData));
    if (isZEdge == false) {
      p = (CZFWBasePanel) list.get(2);
      p1 = new JPanel();
      p1.add(p);
      p.setBorder(new EmptyBorder(5, 5, 5, 5));
      p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
          getDisplayString("IPHostType")));
      panel.add(p1, c);
    }
    return (scrollPane);
  }

  protected String getModelFactoryType() {
    return "IPLogical";
  }

  protected String getTemplateTypeString() {
    return null;
  }

  protected String getTitleString() {
    String device = getContext().getFirst()
        .getInstance("Device").getName();
    // Title text: a framework prefix, then "IPHosts", "onDevice" and the device name, joined by
    // single spaces.
    return (CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
        "properties.framework", "Dialog_Title_Prefix")
        + " " + getDisplayString("IPHosts") + " " + getDisplayString("onDevice")
        + " " + device);
  }

  /**
   * Returns the title string for the advanced mode status dialog
   */
  protected String getAdvancedModeStatusDlgTitle() {
    String device = getContext().getFirst()
        .getInstance("Device").getName();
    return (getDisplayString("IPHosts") + " " + getDisplayString("onDevice")
        + " " + device);
  }

  protected CZFWHierarchy createSteps(Map attrList) {
    CZFWHierarchy h = new CZFWHierarchy();

    // The VCL info and type panels are created first because the interface panel takes both as
    // constructor arguments.
    CZSIpHostVCLInfoPanel vclInfo = new CZSIpHostVCLInfoPanel(
        attrList, getDialogType(), this,
        (CZFWBaseDevice) getContext().getFirst().getInstance("Device"));

    CZSIpHostTypePanel type = new CZSIpHostTypePanel(
        attrList, getDialogType(), this);

    // endPtPanel is stored here; getConfigServerRequest reads host data from it, so createSteps
    // must have run before an ADD request is built.
    endPtPanel = new CZSIpHostInterfacePanel(attrList,
        getDialogType(), this,
        (CZFWBaseDevice) getContext().getFirst().getInstance("Device"),
        vclInfo, type);

    h.addChild(CZFWHierarchy.root, endPtPanel);
    h.addChild(CZFWHierarchy.root, vclInfo);
    BaseData deviceData = getContext().getFirst()
        .getInstance("Device").getData();
    boolean isZEdge = ((deviceData != null)
        && CZFWModelUtils.isZEdge(deviceData));
    // The Z-Edge check matches createAdvancedCenterPanel, so the hierarchy has only two panels
    // when index 2 is not read.
    if (isZEdge == false) {
      h.addChild(CZFWHierarchy.root, type);
    }
    return (h);
  }

  protected String getInitialProgressPanelString() {
    return (getDisplayString("CreatingIPHosts"));
  }

  protected boolean isDataValid(BaseData newData) {
    // Always true, so every entry is accepted here.
    return true;
  }

  public BaseData createFakeData() {
    IpHostHandle eHd = (IpHostHandle) createHandle();
    return new CSIpHostData(eHd);
  }

  protected BaseData createDataObject() {
    IpHostHandle eHd = (IpHostHandle) createHandle();

    return new CSIpHostData(eHd);
  }

  protected BaseHandle createHandle() {
     
	  DeviceHandle handle = null; 
	  IpHostHandle host = null;
	  // A handle is built only in add mode and only when the selected Device handle is a
	  // DeviceHandle; otherwise null is returned.
	  if (isAdd()) {
	      BaseHandle h =
	              getContext().getSelection(0)
	                  .getInstance("Device").getHandle();
	      
	      if(h instanceof DeviceHandle){
	    	  handle = (DeviceHandle) h;
	    	  // The new host handle takes the device handle and that device's group.
	    	  host = new IpHostHandle(handle,handle.getGroup());
	      }
	      
	  } 
  
     
    return (host);
  }

  protected String getHelpID() {
    return ("IPHostWizard");
  }

  protected String getFormattedAddMessage(CSEntityData data) {
    CSIpLogicalData ip = (CSIpLogicalData) data;
    return (getDisplayString("LocalHostAddress") + " "
        + ip.getAddr().getCurrentValue() + " " + getDisplayString("AddSuccess"));
  }

  protected String getFormattedDeleteMessage(CSEntityData data) {
    CSIpLogicalData ip = (CSIpLogicalData) data;
    

    
    return (getDisplayString("LocalHostAddress") + " "
        + ip.getAddr().getCurrentValue() + " "
        + getDisplayString("DeleteSuccess"));
  }

  /**
   * Gets the configServer Request
   */
  protected CZSServiceRequest getConfigServerRequest(byte command) {
    CZFWLog.level2Trace("CZSIpHostWizardDialog - getConfigServerRequest(..)");

    // Only ADD gets custom handling here; every other command uses the base request.
    if (command != ZMSRequestTypes.ADD) {
      return (super.getConfigServerRequest(command));
    }

    CZSServiceRequest request = new CZSServiceRequest();

    request.setRequestType(command);

    // The interface panel may return several host records; each becomes its own request element.
    Vector ipHostInterfaceDataVector = endPtPanel.getIpHostData();

    Enumeration enumer = ipHostInterfaceDataVector.elements();

    while (enumer.hasMoreElements()) {

      CSIpHostData data = (CSIpHostData) enumer.nextElement();

      // Each record is passed to setSpecialForPanels before its element is created, paired with
      // the composite data objects.
      setSpecialForPanels(data);

      CZSServiceRequestElement requestElement = new CZSServiceRequestElement(
          data, getCompositeDataObjects());

      request.add(requestElement);
    }

    return (request);
  }

  public void superPostAddProcess() {
    // Makes the base-class post-add step callable from other objects.
    super.postAddProcess();
  }

  private CZSIpHostInterfacePanel endPtPanel;

}
