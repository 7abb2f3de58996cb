/*
 * Runs a wizard that adds CPE RF subscribers to one or more ONUs of a device. createSteps builds
 * two panels in a fixed order: an ONU selection panel bound to the context's first Device
 * instance, then a subscriber attribute panel. createAdvancedCenterPanel reads them back by index
 * from the panel hierarchy and places them side by side in a scroll pane. For an ADD request,
 * getConfigServerRequest turns each data object returned by the ONU selection panel into its own
 * request element. Other request types go to the superclass. Success messages name a subscriber as
 * ifIndex/port.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeRfSubscriberHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeRfSubscriberData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeRfSubscriberOnuSelectionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeRfSubscriberPanel;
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
 * Wizard dialog for adding CPE RF Subscribers.
 */
public class CZSDynOmciCpeRfSubscriberWizardDialog extends CZBaseWizardDialog {

	/**
	 * Constructs a CZSDynOmciCpeRfSubscriberWizardDialog.
	 * 
	 * @param context
	 *            CZFWContext
	 * @param parent
	 *            The parent dialog
	 * @param mode
	 *            The wizard mode
	 */
	public CZSDynOmciCpeRfSubscriberWizardDialog(CZFWContext context,
			JDialog parent, boolean mode) {

		// The bundle key and the mode flag go to the wizard base, and the JFrame constructor below
		// repeats the same steps.
		super(context, parent, "properties.dynOmci", mode);
		setSize(getWidth() + 50, getHeight());
		pack();
	}

	/**
	 * Constructs a CZSDynOmciCpeRfSubscriberWizardDialog.
	 * 
	 * @param context
	 *            CZFWContext
	 * @param parent
	 *            The parent frame
	 * @param mode
	 *            The wizard mode
	 */
	public CZSDynOmciCpeRfSubscriberWizardDialog(CZFWContext context,
			JFrame parent, boolean mode) {

		super(context, parent, "properties.dynOmci", mode);
		setSize(getWidth() + 50, getHeight());
		pack();
	}

	/**
	 * Returns an Advanced Mode center panel.
	 * 
	 * @return JComponent
	 */
	protected JComponent createAdvancedCenterPanel() {
		// The content panel sits in the scroll pane's viewport, and scroll bars appear only when
		// the two panels outgrow the window.
		JPanel panel = new JPanel();
		JScrollPane scrollPane = new JScrollPane(
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		scrollPane.getViewport().add(panel);

		getContext().getFirst().getInstance("Device").getData();

		// Both cells use gridy 0 and gridheight 2, and gridx moves from 0 to 1, so the two panels
		// sit side by side in one row and fill their cells.
		panel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(5, 5, 0, 5);
		c.gridheight = 2;

		// The indices follow the addChild order in createSteps: index 0 is the ONU selection panel
		// and index 1 is the subscriber panel. A hierarchy with fewer than two panels throws
		// IndexOutOfBoundsException.
		List list = getPanelHierarchy().getPanels();

		CZFWBasePanel basePanel = (CZFWBasePanel) list.get(0);
		// Each panel gets its own holder with a gray titled border, and the inner EmptyBorder adds
		// 5 pixels of padding on every side.
		JPanel panelHolder = new JPanel();
		panelHolder.add(basePanel);
		basePanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		panelHolder.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), "Select ONU Physical"));
		panel.add(panelHolder, c);

		c.gridx++;
		c.gridheight = 2;
		basePanel = (CZFWBasePanel) list.get(1);
		panelHolder = new JPanel();
		panelHolder.add(basePanel);
		basePanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		panelHolder.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), "CPE RF Subscriber"));
		panel.add(panelHolder, c);

		return scrollPane;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog#getModelFactoryType()
	 */
	protected String getModelFactoryType() {
		return "DynOmciCpeRfSubscriber";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog#getTemplateTypeString()
	 */
	protected String getTemplateTypeString() {
		// No template type applies to this wizard, so null is returned.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog#getTitleString()
	 */
	protected String getTitleString() {
		// The title is built as prefix, space, display name, " on Device ", space, device name.
		// For a device named dev1 this gives "<prefix> <name> on Device  dev1", with two spaces
		// before the device name.
		String device = getContext().getFirst().getInstance("Device").getName();

		return new StringBuffer()
				.append(
						CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
								"properties.framework", "Dialog_Title_Prefix"))
				.append(" ").append(
						getDisplayString("DynOmciCpeRfSubscriber")).append(
						" on Device ").append(" ").append(device).toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog#getAdvancedModeStatusDlgTitle()
	 */
	protected String getAdvancedModeStatusDlgTitle() {
		// This is the same text as the title without the prefix, and with a single space before
		// the device name.
		String device = getContext().getFirst().getInstance("Device").getName();

		return new StringBuffer().append(getDisplayString("DynOmciCpeRfSubscriber")).append(
				" on Device ").append(device).toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog#createSteps(java.util.Map)
	 */
	protected CZFWHierarchy createSteps(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();

		// Both panels are kept in fields. getConfigServerRequest later reads onuSelectionPanel, so
		// createSteps must run before an ADD request is built.
		onuSelectionPanel = new CZSDynOmciCpeRfSubscriberOnuSelectionPanel(
				attrList, getDialogType(), this, (CZFWBaseDevice) getContext()
						.getFirst().getInstance("Device"));
		rfSubPanel = new CZSDynOmciCpeRfSubscriberPanel(attrList,
				getDialogType(), this);

		// The order of these two calls fixes the list indices that createAdvancedCenterPanel
		// depends on.
		h.addChild(CZFWHierarchy.root, onuSelectionPanel);
		h.addChild(CZFWHierarchy.root, rfSubPanel);

		return h;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog#getInitialProgressPanelString()
	 */
	protected String getInitialProgressPanelString() {
		return "Creating CPE RF Subscribers";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#isDataValid(com.dorvovan.zms.common.basics.BaseData)
	 */
	protected boolean isDataValid(BaseData newData) {
		// Every data object is accepted without any checks.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#createFakeData()
	 */
	public BaseData createFakeData() {
		// Both factory methods go through createHandle, so outside ADD mode they wrap a null
		// handle.
		return new CSDynOmciCpeRfSubscriberData((DynOmciCpeRfSubscriberHandle) createHandle());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#createDataObject()
	 */
	protected BaseData createDataObject() {
		return new CSDynOmciCpeRfSubscriberData((DynOmciCpeRfSubscriberHandle) createHandle());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog#createHandle()
	 */
	protected BaseHandle createHandle() {
		DeviceHandle handle = null;
		DynOmciCpeRfSubscriberHandle rfSubHandle = null;

		// A handle is built only in ADD mode when the selection's Device handle is a DeviceHandle.
		// In every other case null is returned.
		if (isAdd()) {
			BaseHandle h = getContext().getSelection(0).getInstance("Device")
					.getHandle();

			if (h instanceof DeviceHandle) {
				handle = (DeviceHandle) h;

				// The new subscriber handle takes the device's group and the device handle itself.
				rfSubHandle = new DynOmciCpeRfSubscriberHandle(handle.getGroup(),
						handle);
			}
		}

		return rfSubHandle;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.framework.dialog.CZBaseDialog#getHelpID()
	 */
	protected String getHelpID() {
		return "DynOmciCpeRfSubscribersWizard";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog#getFormattedAddMessage(com.dorvovan.zms.cs.CsData.CSEntityData)
	 */
	protected String getFormattedAddMessage(CSEntityData data) {
		CSDynOmciCpeRfSubscriberData cpeRfSubData = (CSDynOmciCpeRfSubscriberData) data;

		// With an ifIndex of 5 and a port of 2 this gives "CPE RF Subscriber 5/2", followed by the
		// AddSuccess display string.
		return new StringBuffer().append("CPE RF Subscriber ").append(
				cpeRfSubData.getIfIndex().getCurrentValue()).append("/").append(
				cpeRfSubData.getPortNumber().getCurrentValue())
				.append(getDisplayString("AddSuccess")).toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog#getFormattedDeleteMessage(com.dorvovan.zms.cs.CsData.CSEntityData)
	 */
	protected String getFormattedDeleteMessage(CSEntityData data) {
		CSDynOmciCpeRfSubscriberData cpeRfSubData = (CSDynOmciCpeRfSubscriberData) data;

		// This uses the same ifIndex/port format as the add message, ending with the DeleteSuccess
		// display string.
		return new StringBuffer().append("CPE RF Subscriber ").append(
				cpeRfSubData.getIfIndex().getCurrentValue()).append("/").append(
				cpeRfSubData.getPortNumber().getCurrentValue())
				.append(getDisplayString("DeleteSuccess")).toString();
	}


	/**
	 * Builds one request element per selected ONU for request type 90;
	 * other request types are handled by the superclass.
	 */
	protected CZSServiceRequest getConfigServerRequest(byte requestType)
	{
		CZFWLog.level2Trace("CZSDynOmciCpeRfSubscriberWizardDialog - getConfigServerRequest(..)");
		// Any type other than ADD returns the superclass request unchanged, so no ONU fan-out
		// happens for those types.
		if(requestType != ZMSRequestTypes.ADD)
		{
			return super.getConfigServerRequest(requestType);
		}

		CZSServiceRequest request = new CZSServiceRequest();
		request.setRequestType(requestType);

		// Each element must be CSDynOmciCpeRfSubscriberData, or the cast below throws. An empty
		// vector yields a request with no elements.
		Vector onuDataVector = onuSelectionPanel.getVectorOfSelectedOnus();
		Enumeration enumer = onuDataVector.elements();
		while(enumer.hasMoreElements())
		{
			CSDynOmciCpeRfSubscriberData rfSubData =
				(CSDynOmciCpeRfSubscriberData)enumer.nextElement();
			// Each data object passes through setSpecialForPanels before it is wrapped, and every
			// element shares the same getCompositeDataObjects result.
			setSpecialForPanels(rfSubData);
			CZSServiceRequestElement requestElement = new
				CZSServiceRequestElement(rfSubData, getCompositeDataObjects());
			// One element is added per selected ONU; for example, three selected ONUs give a
			// request with three elements.
			request.add(requestElement);
		}

		return request;
	}



	/**
	 * Gives callers access to the superclass postAddProcess().
	 */
	public void superPostAddProcess()
	{
		super.postAddProcess();
	}


	private CZSDynOmciCpeRfSubscriberPanel rfSubPanel;

	/**
	 * Assigned in createSteps and read by getConfigServerRequest when it builds an ADD request.
	 */
	private CZSDynOmciCpeRfSubscriberOnuSelectionPanel onuSelectionPanel;

}
