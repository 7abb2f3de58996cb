/*
 * Wizard dialog that adds an IP interface to the device found in the current context selection.
 * Each data object is a CSIpInterfaceData wrapping a handle built from that device and the
 * device's group. createSteps builds a single CZSIpInterfaceAddPanel step and keeps it in a field.
 * createAdvancedCenterPanel shows the first panel of the panel hierarchy inside a scroll pane. The
 * remaining methods return help IDs, resource keys and formatted texts for titles, progress and
 * result messages.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpInterfaceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpInterfaceData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.interfaceAdd.CZSIpInterfaceAddPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class CZSIpInterfaceAddDialog extends CZBaseWizardDialog {
	public CZSIpInterfaceAddDialog(CZFWContext context, JDialog parent){
		super(context, parent, "properties.ipInterfaceAdd", true);
		makeAtmPortMapRequest();
	}
	
	protected String getModelFactoryType(){
		return "IPLogical";
	}
	
	protected String getTemplateTypeString(){
		return null;
	}
	
	protected String getTitleString(){
		return new StringBuffer().append(CZRResBundle.getString(
			"com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix"))
			.append(getDisplayString("AddIPInterfaces")).toString();
	}
	
	public void setSpecialAttributeValues(BaseData dataObject){
		CSIpInterfaceData data = (CSIpInterfaceData)dataObject;
	}
	
	protected boolean isDataValid(BaseData newData){
		return true;
	}
	
	/**
	 * Builds the same kind of object as createDataObject, so it depends on createHandle in the
	 * same way.
	 */
	public BaseData createFakeData(){
		return new CSIpInterfaceData((IpInterfaceHandle)createHandle());
	}
	
	protected BaseData createDataObject(){
		return new CSIpInterfaceData((IpInterfaceHandle)createHandle());
	}
	
	/**
	 * Returns a handle only in add mode, and only when the "Device" instance of the first
	 * selection has a DeviceHandle. In every other case it returns null, and createDataObject and
	 * createFakeData then pass null to the CSIpInterfaceData constructor.
	 */
	protected BaseHandle createHandle(){
		DeviceHandle handle = null;
		IpInterfaceHandle host = null;
		
		if (isAdd()){
			BaseHandle h = getContext().getSelection(0).getInstance("Device")
				.getHandle();
			if (h instanceof DeviceHandle){
				handle = (DeviceHandle)h;
				// The new interface handle belongs to the selected device and takes that device's
				// group.
				host = new IpInterfaceHandle(handle, handle.getGroup());
			}
		}
		return host;
	}
	
	protected String getHelpID(){
		return "ConfigAddIPInterface";
	}
	
	/**
	 * Puts the first panel of the hierarchy in grid cell 0,0 with 5-pixel top, left and right
	 * insets. The grid sits inside a scroll pane whose bars appear only when needed. This relies
	 * on the hierarchy holding at least one panel, which createSteps provides.
	 */
	protected JComponent createAdvancedCenterPanel(){
		JPanel panel = new JPanel();
		JScrollPane scrollPane = new JScrollPane(
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.getViewport().add(panel);
		
		panel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		
		// add top, left and right space
		c.insets = new Insets(5, 5, 0, 5);
		
		List list = getPanelHierarchy().getPanels();
		CZFWBasePanel p = (CZFWBasePanel)list.get(0);
		
		// add a border around the panel
		JPanel p1 = new JPanel();
		// The wrapper JPanel keeps its default FlowLayout, so the step panel stays at its
		// preferred size instead of being stretched by the BOTH fill.
		p1.add(p);
		p.setBorder(new EmptyBorder(5, 5, 5, 5));
		panel.add(p1, c);
		
		return scrollPane;
	}
	
	protected String getAdvancedModeStatusDlgTitle(){
		// The device name comes from the first context object, and the title reads as
		// "<IPInterface> <onDevice> <name>".
		String device = getContext().getFirst().getInstance("Device")
			.getName();
		
		return new StringBuffer().append(getDisplayString("IPInterface"))
			.append(" ").append(getDisplayString("onDevice")).append(
				" ").append(device).toString();
	}
	
	// message returned when add is success
	protected String getFormattedAddMessage(CSEntityData data){
		// The cast requires a CSIpLogicalData. The message is the IPInterface text, then the
		// address's current value, then the AddSuccess text, separated by spaces.
		CSIpLogicalData ip = (CSIpLogicalData)data;
		
		return new StringBuffer().append(getDisplayString("IPInterface")).append(
			" ").append(ip.getAddr().getCurrentValue()).append(" ").append(
			getDisplayString("AddSuccess")).toString();
	}
	
	protected String getFormattedDeleteMessage(CSEntityData data){
		CSIpLogicalData ip = (CSIpLogicalData)data;
		
		return new StringBuffer().append(getDisplayString("IPInterface")).append(
			" ").append(ip.getAddr().getCurrentValue()).append(" ").append(
			getDisplayString("DeleteSuccess")).toString();
	}
	
	/**
	 * The hierarchy has one child under the root: the interface panel, built from the attribute
	 * map, this dialog and the first context object's "Device" instance.
	 */
	protected CZFWHierarchy createSteps(Map attrList){
		CZFWHierarchy h = new CZFWHierarchy();

		interfacePanel = new CZSIpInterfaceAddPanel(attrList,
			1, this, 
			(CZFWBaseDevice)getContext().getFirst().getInstance("Device"));
		h.addChild(CZFWHierarchy.root, interfacePanel);

		return h;
	}
	
	protected String getInitialProgressPanelString(){
		return getDisplayString("CreatingInterfaces");
	}
	
	protected String getErrorDetailsKey(){
		return "errorDetailsRemote";
	}
	
	protected String getAllSuccessfulNotificationKey(){
		return "allSuccessfulNotificationRemote";
	}
	
	protected String getCreateErrorNotificationKey(){
		return "createErrorNotificationRemote";
	}
	
	private CZSIpInterfaceAddPanel interfacePanel;
	
	private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(true,
		false, false, false, false, false);
}
