/*
 * Wizard dialog that adds one CPE ETH subscriber for each ONU physical chosen on the device in the
 * first context entry. createSteps puts an ONU selection panel and a subscriber attribute panel
 * under the hierarchy root, in that order. createAdvancedCenterPanel then reads panels 0 and 1
 * from that hierarchy, so it depends on the steps already existing. For an ADD request,
 * getConfigServerRequest builds one request element per selected ONU, pointing each subscriber's
 * handle at its ONU physical and copying that physical's ifIndex. Every other request type is
 * handed to the superclass.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeEthSubscriberHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeEthSubscriberData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeEthSubscriberAddPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeEthSubscriberOnuSelectionPanel;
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
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * 
 * A wizard dialog for adding CPE ETH Subscribers
 *
 */
public class CZSDynOmciCpeEthSubscriberAddWizardDialog extends CZBaseWizardDialog {


	/**
	 * Both fields are set in createSteps. getConfigServerRequest reads the selected ONUs from
	 * onuSelectionPanel, so it needs createSteps to have run first.
	 */
	private CZSDynOmciCpeEthSubscriberAddPanel ethSubPanel;
	private CZSDynOmciCpeEthSubscriberOnuSelectionPanel onuSelectionPanel;
	

	/**
	 * Both constructors widen the base size by 50 pixels and then call pack(), which resizes the
	 * window to its contents' preferred size.
	 */
	public CZSDynOmciCpeEthSubscriberAddWizardDialog(CZFWContext context, JDialog parent, boolean advancedMode) {
		super(context, parent, "properties.dynOmci", advancedMode);
		setSize(getWidth()+50,getHeight());
		this.pack();
	}

	public CZSDynOmciCpeEthSubscriberAddWizardDialog(CZFWContext context, JFrame parent, boolean advancedMode) {
		super(context, parent, "properties.dynOmci", advancedMode);
		setSize(getWidth()+50,getHeight());
		this.pack();
	}

	protected JComponent createAdvancedCenterPanel(){
		JPanel panel = new JPanel();

		// Scroll bars appear only when the two side-by-side panels outgrow the viewport.
		JScrollPane scrollPane = new JScrollPane (ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.getViewport().add (panel);

		getContext().getFirst().getInstance("Device").getData();

		panel.setLayout(new GridBagLayout());
		// Both cells stay in row 0 and span two rows. gridx goes from 0 to 1, so ONU selection
		// sits on the left and the subscriber panel on the right.
		GridBagConstraints c= new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.gridx=0;
		c.gridy=0;
		c.insets = new Insets(5,5,0,5);

		// Create onu selection panel
		c.gridheight = 2;
		// Indexes 0 and 1 follow the order createSteps adds children to the root. Reordering those
		// addChild calls would put each panel under the wrong title.
		List list = getPanelHierarchy().getPanels();
		CZFWBasePanel p = (CZFWBasePanel)list.get(0);		
		// Each step panel is wrapped in a plain JPanel, so the titled gray border sits outside the
		// panel's own 5-pixel empty border.
		JPanel p1 = new JPanel();
		p1.add(p);
		p.setBorder(new EmptyBorder (5, 5, 5, 5));
		p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),"Select ONU Physical"));
		panel.add(p1,c);
		
		c.gridx++;
		c.gridheight = 2;
		p = (CZFWBasePanel)list.get(1);		
		p1 = new JPanel();
		p1.add(p);
		p.setBorder(new EmptyBorder (5, 5, 5, 5));
		p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),"CPE ETH Subscriber"));
		panel.add(p1,c);
		return scrollPane;
	}

	protected String getModelFactoryType(){
		return "DynOmciCpeEthSubscriber";
	}

	protected String getTemplateTypeString(){
		return null;
	}

	protected String getTitleString(){
		// The result is the bundle prefix, a space, the display name, " on Device ", another space
		// and the device name, which gives two spaces before the name.
		String device = getContext().getFirst().getInstance("Device").getName();
		return new StringBuffer().append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", 
		"properties.framework", "Dialog_Title_Prefix")).append(" ").append(getDisplayString("DynOmciCpeEthSubscriber"))
		.append(" on Device ").append(" ").append(device).toString();
	}

	protected String getAdvancedModeStatusDlgTitle() {
		String device = getContext().getFirst().getInstance("Device").getName();
		return new StringBuffer().append(getDisplayString("DynOmciCpeEthSubscriber")).append(" on Device ").append(device).toString();
	}

	/**
	 * Both panels get the same attrList and this dialog. The selection panel also gets the first
	 * context entry's Device instance, cast to CZFWBaseDevice.
	 */
	protected CZFWHierarchy createSteps(Map attrList)	{
		CZFWHierarchy h = new CZFWHierarchy();
		onuSelectionPanel = new CZSDynOmciCpeEthSubscriberOnuSelectionPanel(attrList, getDialogType(),this,
				(CZFWBaseDevice)getContext().getFirst().getInstance("Device"));
		ethSubPanel = new CZSDynOmciCpeEthSubscriberAddPanel(attrList, getDialogType(),this);
		h.addChild(CZFWHierarchy.root, onuSelectionPanel);
		h.addChild(CZFWHierarchy.root, ethSubPanel);
		return h;
	}

	protected String getInitialProgressPanelString(){
		return "Creating CPE ETH Subscribers";
	}

	/**
	 * No validation is done; every data object is accepted.
	 */
	protected boolean isDataValid(BaseData newData){
		return true;
	}

	/**
	 * Fake and real data both wrap createHandle's result, so they carry a null handle whenever
	 * createHandle returns null.
	 */
	public BaseData createFakeData(){
		return new CSDynOmciCpeEthSubscriberData((DynOmciCpeEthSubscriberHandle)createHandle());
	}

	protected BaseData createDataObject(){
		return new CSDynOmciCpeEthSubscriberData((DynOmciCpeEthSubscriberHandle) createHandle());
	}

	/**
	 * The result is null unless the dialog is in add mode and the first selection's Device
	 * instance holds a DeviceHandle. In that case the new handle gets the device's group and the
	 * device handle.
	 */
	protected BaseHandle createHandle(){
		DeviceHandle handle = null;
		DynOmciCpeEthSubscriberHandle ethSubHandle = null;
		if(isAdd()){
			BaseHandle h = getContext().getSelection(0).getInstance("Device").getHandle();
			if(h instanceof DeviceHandle){
				handle = (DeviceHandle) h;
				ethSubHandle = new DynOmciCpeEthSubscriberHandle(handle.getGroup(), handle);
			}
		}
		return ethSubHandle;
	}

	protected String getHelpID() {
		return "DynOmciCpeEthSubscribersWizard";
	}


	/**
	 * The message is "CPE ETH Subscriber <cliName> <AddSuccess text>". The cast assumes the data
	 * is subscriber data, and the delete message follows the same pattern.
	 */
	protected String getFormattedAddMessage(CSEntityData data){
		CSDynOmciCpeEthSubscriberData cpeEthSubData = (CSDynOmciCpeEthSubscriberData)data;

		return new StringBuffer().append("CPE ETH Subscriber ")
		.append(cpeEthSubData.getCliName()).
		append(" ")
		.append(getDisplayString("AddSuccess")).toString();
	}

	protected String getFormattedDeleteMessage(CSEntityData data){
		CSDynOmciCpeEthSubscriberData cpeEthSubData = (CSDynOmciCpeEthSubscriberData)data;

		return new StringBuffer().append("CPE ETH Subscriber ")
		.append(cpeEthSubData.getCliName()).
		append(" ")
		.append(getDisplayString("DeleteSuccess")).toString();
	}

	protected CZSServiceRequest getConfigServerRequest(byte requestType){
		CZFWLog.level2Trace("CZSDynOmciCpeEthSubscriberAddWizardDialog - getConfigServerRequest(..)");

		// Only the custom request type (90) is built here
		if (requestType != ZMSRequestTypes.ADD) return super.getConfigServerRequest(requestType);

		CZSServiceRequest request = new CZSServiceRequest();
		request.setRequestType(requestType);

		// Each element is cast to subscriber data. An empty selection gives an ADD request with no
		// elements.
		Vector onuDataVector = onuSelectionPanel.getVectorOfSelectedOnus();

		for (Enumeration enumer = onuDataVector.elements(); enumer.hasMoreElements(); )
		{
			CSDynOmciCpeEthSubscriberData ethSubData = (CSDynOmciCpeEthSubscriberData) enumer.nextElement();
			// setSpecialForPanels runs on each ONU's data before its handle parent and ifIndex are
			// set.
			setSpecialForPanels(ethSubData);
			
			DynOmciCpeEthSubscriberHandle vsch = (DynOmciCpeEthSubscriberHandle)ethSubData.getHandle();
			

			// The parent becomes the ONU physical's handle, cast to EntityHandle, and ifIndex
			// takes the physical's current ifIndex value. Each subscriber is therefore addressed
			// under its own ONU.
			vsch.setParentHandle((EntityHandle) ethSubData.getPhysical().getHandle());
			ethSubData.setIfIndex(ethSubData.getPhysical().getIfIndex().getCurrentValue());
			// Each element is paired with the dialog's composite data objects.
			CZSServiceRequestElement requestElement = new CZSServiceRequestElement(ethSubData, getCompositeDataObjects());
			request.add(requestElement);
		}

		return request;
	}

	// Pass-through to the superclass postAddProcess()
	public void superPostAddProcess()
	{
		super.postAddProcess();
	}
}
