/*
 * Provides a wizard for adding CES IP hosts to a device. createSteps builds a hierarchy of an
 * interface panel, a VCL info panel and, unless the device data passes CZFWModelUtils.isZEdge, a
 * CES IP panel. createAdvancedCenterPanel then lays out those same panels by their position in
 * getPanelHierarchy, so it depends on the order createSteps adds them and on both methods applying
 * the same ZEdge test. createSteps also keeps the interface panel in endPtPanel. For ADD requests,
 * getConfigServerRequest turns each CSIpHostData from that panel into one request element, so
 * createSteps must have run first.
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

public class CZSCesHostAddWizardDialog extends CZBaseWizardDialog {

	public CZSCesHostAddWizardDialog(CZFWContext context, JDialog parent,
			boolean mode, CZSCesHostsPanel aListPanel) {
		super(context, parent, "properties.ipHosts", mode);

		// Sizes the dialog to the preferred size of whatever components exist once the superclass
		// constructor returns.
		pack();
	}

	
	public CZSCesHostAddWizardDialog(CZFWContext context, JFrame parent, boolean mode, CZSCesHostsPanel aListPanel) {
		super(context, parent, "properties.ipHosts", mode);

		pack();
	}

	
	/**
	 * Reimplemented to create the JPanel to be used for the advance mode.
	 */
	protected JComponent createAdvancedCenterPanel() {
		JPanel panel = new JPanel();

		JScrollPane scrollPane =
			new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
							JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		// The scroll pane does not become a part of the hierarchy, it is
		// merely a wrapper.
		scrollPane.getViewport().add(panel);

		// Read from the first context object's "Device" instance. A null data value counts as not
		// ZEdge, so the CES panel is then shown.
		BaseData deviceData =
			getContext().getFirst().getInstance("Device").getData();

		panel.setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(5, 5, 0, 5);
		// The first panel spans two rows so that the second and third panels can stack in the
		// column to its right.
		c.gridheight = 2;

		List list = getPanelHierarchy().getPanels();

		// Index 0 is the interface panel, because createSteps adds it to the hierarchy first.
		CZFWBasePanel p = (CZFWBasePanel) list.get(0);

		// The inner panel is to provide a titled border.
		JPanel p1 = new JPanel();
		p1.add(p);
		p.setBorder(new EmptyBorder(5, 5, 5, 5));
		p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
									  getDisplayString("SelectPhysical")));

		panel.add(p1, c);
		// The next panels go in column 1, each one row high, which is the height of one stacked
		// panel.
		c.gridx++;
		c.gridheight = 1;

		p = (CZFWBasePanel) list.get(1);

		// The inner panel is to provide a titled border.
		p1 = new JPanel();
		p1.add(p);
		p.setBorder(new EmptyBorder(5, 5, 5, 5));
		p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
									  getDisplayString("VCLInfo")));

		panel.add(p1, c);
		// Moves down so that the CES panel, if present, sits below the VCL info panel.
		c.gridy++;

		// Must match the test in createSteps. When the device is ZEdge only two panels exist, and
		// list.get(2) would fail.
		boolean mtce = (deviceData != null && CZFWModelUtils.isZEdge(deviceData));

		if (! mtce) {
			// Mtce does not have any configurable items on CES panel.
			p = (CZFWBasePanel) list.get(2);

			// The inner panel is to provide a titled border.
			p1 = new JPanel();
			p1.add(p);
			p.setBorder(new EmptyBorder(5, 5, 5, 5));
			p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
										  getDisplayString("CesHostInformation")));

			panel.add(p1, c);
		}

		// The scroll pane, not the inner grid panel, is the component handed back for the dialog's
		// centre.
		return scrollPane;
	}


	protected String getModelFactoryType() {
		return ("IPLogical");
	}


	protected String getTemplateTypeString() {
		return (null);
	}


	protected String getTitleString() {
		String device =
			getContext().getFirst().getInstance("Device").getName();

		// Builds "<dialog title prefix> <IPHosts> <onDevice> <device name>" with single spaces
		// between the parts.
		return ((new StringBuffer()).append(CZRResBundle.getString(
										 "com.dorvovan.zms.cz.resources.",
										 "properties.framework",
										 "Dialog_Title_Prefix")).append(" ").
				append(getDisplayString("IPHosts")).append(" ").
				append(getDisplayString("onDevice")).append(" ").append(device).toString());
	}


	protected String getAdvancedModeStatusDlgTitle() {
		String device =
			getContext().getFirst().getInstance("Device").getName();

		return ((new StringBuffer()).append(getDisplayString("IPHosts")).append(" ").
				append(getDisplayString("onDevice")).append(" ").append(device).toString());
	}


	protected CZFWHierarchy createSteps(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();

		// Created before the interface panel, because that panel's constructor takes it as an
		// argument.
		CZSCesIpHostVCLInfoPanel vclInfo =
			new CZSCesIpHostVCLInfoPanel(attrList, getDialogType(), this, (CZFWBaseDevice)getContext().getFirst().getInstance("Device"));

		CZSCesIpHostInterfacePanel type =
			 new CZSCesIpHostInterfacePanel(attrList, getDialogType(), this, (CZFWBaseDevice)getContext().getFirst().getInstance("Device"), vclInfo);
		
		// Kept so that getConfigServerRequest can read the host data the user entered on this
		// panel.
		endPtPanel = type;

		// Always constructed, but it is added to the hierarchy only for devices that are not
		// ZEdge.
		CZSCesIpPanel ip = new CZSCesIpPanel(attrList, getDialogType(), this, type);

		// The order of these addChild calls fixes the panel indexes that createAdvancedCenterPanel
		// reads.
		h.addChild(CZFWHierarchy.root, type);

		h.addChild(CZFWHierarchy.root, vclInfo);

		// Do not include CES panel for MTCE as it has no items to be configured.
		BaseData deviceData =
			getContext().getFirst().getInstance("Device").getData();
		boolean mtce = (deviceData != null && CZFWModelUtils.isZEdge(deviceData));

		if (! mtce) {
			h.addChild(CZFWHierarchy.root, ip);
		}

		return (h);
	}


	protected String getInitialProgressPanelString() {
		return (getDisplayString("CreatingIPHosts"));
	}


	protected boolean isDataValid(BaseData newData) {
		// Stub implementation.
		return (true);
	}


	public BaseData createFakeData() {
		return (new CSIpHostData((IpHostHandle) createHandle()));
	}


	protected BaseData createDataObject() {
		return (new CSIpHostData((IpHostHandle) createHandle()));
	}


	/**
	 * Returns a new IpHostHandle only in add mode, and only when the first selection's "Device"
	 * handle is a DeviceHandle. Otherwise it returns null, which createFakeData and
	 * createDataObject pass to CSIpHostData unchanged.
	 */
	protected BaseHandle createHandle() {
		DeviceHandle handle = null;
		IpHostHandle host = null;

		if (isAdd()) {
			BaseHandle h =
				getContext().getSelection(0).getInstance("Device").getHandle();

			if (h instanceof DeviceHandle) {
				handle = (DeviceHandle)h;
				// The host handle is placed under the device and in the device's own group.
				host = new IpHostHandle(handle, handle.getGroup());
			}
		}

		return (host);
	}


	protected String getHelpID() {
		return ("IPHostWizard");
	}


	protected String getFormattedAddMessage(CSEntityData data) {
		// The cast throws ClassCastException for any data that is not CSIpLogicalData.
		CSIpLogicalData ip = (CSIpLogicalData)data;

		return ((new StringBuffer()).append(getDisplayString("LocalHostAddress")).append(" ").
				append(ip.getAddr().getCurrentValue()).append(" ").
				append(getDisplayString("AddSuccess")).toString());
	}


	protected String getFormattedDeleteMessage(CSEntityData data) {
		CSIpLogicalData ip = (CSIpLogicalData)data;

		return ((new StringBuffer()).append(getDisplayString("LocalHostAddress")).append(" ").
				append(ip.getAddr().getCurrentValue()).append(" ").
				append(getDisplayString("DeleteSuccess")).toString());
	}

	protected CZSServiceRequest getConfigServerRequest(byte requestType){
		CZFWLog.level2Trace("CZSIpHostWizardDialog - getConfigServerRequest(..)");
		// Modify and delete requests go through the inherited request building. Only ADD is built
		// here from the interface panel.
		if(requestType != ZMSRequestTypes.ADD){
			return super.getConfigServerRequest(requestType);
		}
		
		
		CZSServiceRequest request = new CZSServiceRequest();
		request.setRequestType(requestType);

		// Produces one request element per host entry. An empty vector gives a request with no
		// elements.
		Vector ipHostInterfaceDataVector = endPtPanel.getIpHostData();

		for (Enumeration enumer = ipHostInterfaceDataVector.elements();
			 enumer.hasMoreElements(); ) {
			CSIpHostData data = (CSIpHostData) enumer.nextElement();
			// Each host is flagged as a CES IP before the panel-specific settings are applied and
			// before it is wrapped in its request element.
			data.setCesIp(true);
			setSpecialForPanels(data);
			
			CZSServiceRequestElement requestElement = new CZSServiceRequestElement(data, getCompositeDataObjects());
			request.add(requestElement);
		}
		return request;
	}

	private CZSCesIpHostInterfacePanel endPtPanel;
	

	/**
	 * Lets other objects run the inherited postAddProcess directly.
	 */
	public void superPostAddProcess() {
		super.postAddProcess();
	}

}
