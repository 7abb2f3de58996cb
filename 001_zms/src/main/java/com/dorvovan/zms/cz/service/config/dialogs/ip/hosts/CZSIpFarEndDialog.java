package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpHostHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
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
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * This class implements the dialog used to add a far end host address.
 */
public class CZSIpFarEndDialog extends CZBaseWizardDialog {

	private CSIpLogicalData nearEndLogicalData;
	private CZSIpHostTypePanel hostTypePanel;

	/**
	 * Constructor method.
	 *
	 * @param context
	 *            The context.
	 * @param parent
	 *            The parent.
	 * @param nearEndLogicalData
	 *            The parent near end IP address.
	 */
	public CZSIpFarEndDialog(CZFWContext context, JDialog parent, CSIpLogicalData nearEndLogicalData) {

		// The superclass constructor is expected to call createSteps, which is the only place
		// hostTypePanel is assigned, so the panel exists by the time the lines below use it.
		super(context, parent, "properties.ipHosts", true);

		// A far end host belongs to this near end address, so its subnet group, VLAN and S-Tag are
		// copied from the near end and locked. The user cannot enter values that differ from the
		// interface they hang off.
		this.nearEndLogicalData = nearEndLogicalData;
		hostTypePanel.getSubnetGroup().setReadOnly(true);
		hostTypePanel.getSubnetGroup().setText(nearEndLogicalData.getSubnetGroup().getCurrentValueAsString());

		hostTypePanel.getVlanId().setReadOnly(true);
		hostTypePanel.getVlanId().setText(nearEndLogicalData.getVlanId().getCurrentValueAsString());

		hostTypePanel.getSlanId().setReadOnly(true);
		// The panel's SLAN field is filled from the near end's S-Tag (stagId) value.
		hostTypePanel.getSlanId().setText(nearEndLogicalData.getStagId().getCurrentValueAsString());
	}

	/**
	 * Return the model factory type to use when add or modifying the model.
	 * 
	 * @return String The model factory type.
	 */
	@Override
	protected String getModelFactoryType() {
		return "IPLogical";
	}

	/**
	 * Gets the list of templates that need to be set for the configurations
	 * being added.
	 * 
	 * @return The templates string or null if none exist.
	 */
	@Override
	protected String getTemplateTypeString() {
		return null;
	}

	/**
	 * Return the title string to use in the dialog.
	 * 
	 * @return The title string.
	 */
	@Override
	protected String getTitleString() {
		// The title is the shared framework prefix followed by the "AddFarEndIp" text. This dialog
		// is only used to add a host, never to modify one.
		return new StringBuffer().append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
				"properties.framework", "Dialog_Title_Prefix")).append(getDisplayString("AddFarEndIp"))
				.toString();
	}

	/**
	 * Set the values for the data object for attributes that cannot be set
	 * using a panel or the set values method.
	 * 
	 * @param dataObject
	 *            The data object.
	 */
	@Override
	public void setSpecialAttributeValues(BaseData dataObject) {
		// The near end link is set here because no panel field carries it. Without it, the new
		// host would not be tied to the interface it was added from.
		CSIpHostData data = (CSIpHostData) dataObject;
		data.setNearEndIp(nearEndLogicalData);
	}

	/**
	 * Determine if the data is valid given the current hosts.
	 * 
	 * @param newData
	 *            The new data.
	 * @return boolean true => OK; false otherwise.
	 */
	@Override
	protected boolean isDataValid(BaseData newData) {
		// No extra check against existing hosts is made, so every entry the panels accept is
		// passed on.
		return true;
	}

	/**
	 * Return the data object to use
	 * 
	 * @return BaseData The data object.
	 */
	@Override
	public BaseData createFakeData() {
		// This builds the same object as createDataObject and depends on createHandle in the same
		// way.
		return new CSIpHostData((IpHostHandle) createHandle());
	}

	/**
	 * Return the data instance to use
	 * 
	 * @return BaseData The data object.
	 */
	@Override
	protected BaseData createDataObject() {
		return new CSIpHostData((IpHostHandle) createHandle());
	}

	/**
	 * Return the handle instance to use when creating a data object.
	 */
	@Override
	protected BaseHandle createHandle() {
		// The result is null unless the dialog is in add mode and the first selected Device
		// instance has a DeviceHandle. Callers then get a CSIpHostData built with a null handle.
		DeviceHandle handle = null;
		IpHostHandle host = null;

		if (isAdd()) {
			BaseHandle h = getContext().getSelection(0).getInstance("Device").getHandle();
			if (h instanceof DeviceHandle) {
				handle = (DeviceHandle) h;
				// The new host handle takes the device and the device's own group, so the host is
				// created in the same group as its device.
				host = new IpHostHandle(handle, handle.getGroup());
			}
		}

		return host;
	}

	/**
	 * Return help ID to use.
	 * 
	 * @return String The help ID.
	 */
	@Override
	protected String getHelpID() {
		return "IPFarEnd";
	}

	/**
	 * Create the panel that will be shown in advanced mode.
	 *
	 * @return JComponent The created component.
	 */
	@Override
	protected JComponent createAdvancedCenterPanel() {
		JPanel panel = new JPanel();
		JScrollPane scrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.getViewport().add(panel);

		panel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(5, 5, 0, 5);

		// createSteps adds exactly one child, the host type panel, so index 0 is that panel.
		List list = getPanelHierarchy().getPanels();

		// There should only be one panel to add.
		CZFWBasePanel p = (CZFWBasePanel) list.get(0);
		// The panel is wrapped in a plain JPanel so the titled gray border sits around the inner
		// empty border, leaving a 5 pixel gap inside the frame.
		JPanel p1 = new JPanel();
		p1.add(p);
		p.setBorder(new EmptyBorder(5, 5, 5, 5));

		p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getDisplayString("IPHostType")));

		panel.add(p1, c);

		return scrollPane;
	}

	/**
	 * Return the title for the advanced mode status dialog.
	 * 
	 * @return String The status title.
	 */
	@Override
	protected String getAdvancedModeStatusDlgTitle() {
		// The device name comes from the first context entry, while createHandle reads selection
		// 0. Both are expected to point at the same device.
		String device = getContext().getFirst().getInstance("Device").getName();

		return new StringBuffer().append(getDisplayString("RemoteHostAddress")).append(" ")
				.append(getDisplayString("onDevice")).append(" ").append(device).toString();
	}

	/**
	 * Return the formatted add message for the status dialog.
	 * 
	 * @param data
	 *            The data object that was added.
	 * @return String The formatted add message.
	 */
	@Override
	protected String getFormattedAddMessage(CSEntityData data) {
		// The add and delete messages cast to CSIpLogicalData, so the added object must be of that
		// type. The message shows the addr value, not the destination address.
		CSIpLogicalData ip = (CSIpLogicalData) data;
		return new StringBuffer().append(getDisplayString("RemoteHostAddress")).append(" ")
				.append(ip.getAddr().getCurrentValue()).append(" ").append(getDisplayString("AddSuccess"))
				.toString();
	}

	/**
	 * Return the formatted delete message for the status dialog.
	 * 
	 * @param data
	 *            The data object that was deleted.
	 * @return String The formatted delete message.
	 */
	@Override
	protected String getFormattedDeleteMessage(CSEntityData data) {
		CSIpLogicalData ip = (CSIpLogicalData) data;
		return new StringBuffer().append(getDisplayString("RemoteHostAddress")).append(" ")
				.append(ip.getAddr().getCurrentValue()).append(" ").append(getDisplayString("DeleteSuccess"))
				.toString();
	}

	/**
	 * Create the steps for a advance mode wizard panel.
	 * 
	 * @return CZFWHierarchy The constructed CZFWHierarchy.
	 */
	@Override
	protected CZFWHierarchy createSteps(Map attrList) {

		CZFWHierarchy h = new CZFWHierarchy();
		// The value 1 is passed through to CZSIpHostTypePanel unchanged. This assignment has to
		// happen during the superclass constructor, before the dialog's own constructor body runs.
		hostTypePanel = new CZSIpHostTypePanel(attrList, 1, this);
		h.addChild(CZFWHierarchy.root, hostTypePanel);

		return h;
	}

	/**
	 * Return the initial progress panel string to use.
	 * 
	 * @return String The initial progress panel string.
	 */
	@Override
	protected String getInitialProgressPanelString() {
		return getDisplayString("CreatingIPRemote");
	}

	/**
	 * Return the resource key to use when there are errors when creating an
	 * entity.
	 * 
	 * @return String The error details key.
	 */
	@Override
	protected String getErrorDetailsKey() {
		return "errorDetailsRemote";
	}

	/**
	 * Return the resource key to use for all successful notification.
	 * 
	 * @return String The all successful notification key.
	 */
	@Override
	protected String getAllSuccessfulNotificationKey() {
		return "allSuccessfulNotificationRemote";
	}

	/**
	 * Return the resource key to use a create error notification.
	 * 
	 * @return String The create error notification key.
	 */
	@Override
	protected String getCreateErrorNotificationKey() {
		return "createErrorNotificationRemote";
	}

	/**
	 * This is the only dialog preference switched on; the other five flags are false.
	 */
	private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(true,
			false, false, false, false, false);
}
