/*
 * Runs a wizard that builds a VoIP-to-V52 voice connection command from several step panels.
 * createSteps creates five panels in a fixed order, and createAdvancedCenterPanel places them by
 * index into a two-column grid. The constructor then appends a user-port map panel; in advanced
 * mode, addV52ToLayout puts it into the left column using the leftPanel and leftConstraints fields
 * that createAdvancedCenterPanel set up. On completion, validateAttrs requires a PLAR address when
 * the device uses protocol 1 with PLAR enabled. setSpecialAttributeValues then copies the feature
 * mask, protocol and admin status from the panels into the command data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VoipToV52CmdHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsData.CSVoipToV52CmdData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSConnFeatureOnePanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZV52UserPortMapPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZSVoIPIpLogicalPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZVoIPAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZVoIPEndPointPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZVoIPPLARPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZVoIPV52VoiceWizardDialog extends CZBaseWizardDialog {

	private JPanel leftPanel;

	/**
	 * Map data passed to the user-port map panel; the reference is cleared in dispose.
	 */
	protected CSV52EndPtMapData	v52MapData;
	
	/**
	 * Supplies the feature bits that setSpecialAttributeValues joins into featureSetOne.
	 */
	protected CZSConnFeatureOnePanel connFeatureOnePanel;
	
	protected CZVoIPEndPointPanel   voipEndPtPanel;
	
	/**
	 * Kept as a field so that addV52ToLayout can add to the left column after
	 * createAdvancedCenterPanel has finished.
	 */
	private GridBagConstraints leftConstraints;

	private CZVoIPAdminPanel adminPanel;

	/**
	 * Holds the PLAR selection ("1" when enabled), which is read by both validateAttrs and
	 * setSpecialAttributeValues.
	 */
	protected CZVoIPPLARPanel		plarPanel;

	public CZVoIPV52VoiceWizardDialog(CZFWContext context, JDialog parent, CSV52EndPtMapData data, boolean mode) {
		super(context, parent, "properties.voIP", mode);
		v52MapData = data;
		
		// Built after the super constructor returns, so it is added after the five panels from
		// createSteps, at the index equal to the current panel count.
		CZV52UserPortMapPanel panel = new CZV52UserPortMapPanel(getApplicability(), getDialogType(), this, data);
			
		// Uses the same type value that createSteps passes to the endpoint and feature panels.
		panel.setVoiceConnectionType(10);
		addPanelToDialog(CZFWHierarchy.root, panel, getPanelHierarchy().getPanels().size());
		// addV52ToLayout writes into leftPanel and leftConstraints, so createAdvancedCenterPanel
		// must already have run.
		if (advancedMode) {
			addV52ToLayout(panel);
		}
	}

	public CZVoIPV52VoiceWizardDialog(CZFWContext context, JFrame parent, CSV52EndPtMapData data, boolean advancedMode) {
		super(context, parent, "properties.voIP", advancedMode);
		v52MapData = data;
		
		CZV52UserPortMapPanel panel = new CZV52UserPortMapPanel(getApplicability(), getDialogType(), this, data);
			
		panel.setVoiceConnectionType(10);
		addPanelToDialog(CZFWHierarchy.root, panel, getPanelHierarchy().getPanels().size());
		if (advancedMode) {
			addV52ToLayout(panel);
		}
	}

	/**
	 * Delegates with advanced mode set to true.
	 */
	public CZVoIPV52VoiceWizardDialog(CZFWContext context, JFrame parent, CSV52EndPtMapData data) {
		this(context, parent, data, true);
	}

	public CZVoIPV52VoiceWizardDialog(CZFWContext context, JDialog parent, CSV52EndPtMapData data) {
		this(context, parent, data, true);
	}

	protected String getModelFactoryType() {
		return "SubscriberVoiceConnections";
	}

	protected String getInitialProgressPanelString() {
		return getDisplayString("CreatingVoiceConnections");
	}

	/**
	 * Places panels by their index in the step list: 0 (IP logical) goes in left row 0, 4 (PLAR)
	 * in right row 0, 1 (admin) in right row 1, 2 (endpoint) in right row 2, and 3 (connection
	 * feature) in left row 3. Reordering createSteps would put the wrong panel in each slot.
	 */
	protected JComponent createAdvancedCenterPanel() {
		final JPanel panel = new JPanel();
		final JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.getViewport().add(panel);

		panel.setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(0, 2, 0, 2);
		constraints.gridheight = 1;

		final List steps = getPanelHierarchy().getPanels();

		// Create the left panel
		CZFWBasePanel stepPanel;

		// Get ip logical panel
		stepPanel = (CZFWBasePanel) steps.get(0);
		leftPanel = new JPanel(new GridBagLayout());
		leftConstraints = new GridBagConstraints();

		leftConstraints.gridx = 0;
		leftConstraints.gridy = 0;
		leftConstraints.anchor = GridBagConstraints.NORTH;
		leftConstraints.fill = GridBagConstraints.BOTH;
		leftConstraints.insets = new Insets(12, 2, 12, 2);
		leftConstraints.gridheight = 1;
		leftPanel.add(stepPanel, leftConstraints); // Add the panel
		// After this the constraints move to row 1 and are stored in the field, so later
		// left-column additions must set gridy themselves.
		leftConstraints.gridy++;
		leftConstraints.anchor = GridBagConstraints.WEST;

		panel.add(leftPanel, constraints); // Add the left panel

		constraints.gridx++;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.EAST;
		constraints.gridheight = 1;

		// Get the right panel
		// Get PLAR panel
		stepPanel = (CZFWBasePanel) steps.get(4);
		final JPanel rightPanel = new JPanel(new GridBagLayout());
		final GridBagConstraints rightConstraints = new GridBagConstraints();
		rightConstraints.gridx = 0;
		rightConstraints.gridy = 0;
		rightConstraints.anchor = GridBagConstraints.NORTH;
		rightConstraints.fill = GridBagConstraints.BOTH;
		rightConstraints.gridheight = 1;
		rightPanel.add(stepPanel, rightConstraints); // Add it to the panel;
		rightConstraints.gridy++;
		
		// Get admin panel
		stepPanel = (CZFWBasePanel) steps.get(1);
		rightPanel.add(stepPanel, rightConstraints); // Add it to the panel;

		// Add endpoint panel to the layout
		stepPanel = (CZFWBasePanel) steps.get(2);
		stepPanel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getDisplayString("VoIPEndpt")));
		rightConstraints.anchor = GridBagConstraints.WEST;
		rightConstraints.gridy++;
		rightPanel.add(stepPanel,rightConstraints);

		// Add connection feature one panel to the left panel
		rightConstraints.gridy++;
		stepPanel = (CZFWBasePanel) steps.get(3);
		stepPanel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getDisplayString("ConnFeatureOne")));
		panel.add(rightPanel, constraints); // Add it to the panel
		
		// Uses row 3 and leaves row 2 free for the user-port map panel that addV52ToLayout adds.
		leftConstraints.gridy = 3;
		leftPanel.add(stepPanel, leftConstraints); // Add the panel

		constraints.gridx = 0;
		constraints.gridy++;

		return scrollPane;
	}

	protected String getTemplateTypeString() {
		return null; // no templates
	}

	protected String getTitleString() {
		return getResourceString("malsVoIPToV52VCWizard");
	}

	/**
	 * The order of addChild calls sets the step indexes that createAdvancedCenterPanel depends on.
	 */
	protected CZFWHierarchy createSteps(Map attrList) {
		CZFWContext context = getContext();
		CZFWBaseDevice parentInstance = (CZFWBaseDevice) context.getFirst().getParentInstance();
		
		CZFWHierarchy panelHierarchy = new CZFWHierarchy();
		
		CZSVoIPIpLogicalPanel ipLogicalPanel = new CZSVoIPIpLogicalPanel(attrList, getDialogType(), this,
				parentInstance);
		
		adminPanel = new CZVoIPAdminPanel(attrList,  getDialogType(), this, getContext());
		
		panelHierarchy.addChild(CZFWHierarchy.root, ipLogicalPanel);
		panelHierarchy.addChild(CZFWHierarchy.root, adminPanel );

		voipEndPtPanel = new CZVoIPEndPointPanel(attrList, getDialogType(), this, 10);

		panelHierarchy.addChild(CZFWHierarchy.root, voipEndPtPanel);

		// Conn Feature one
		connFeatureOnePanel = new CZSConnFeatureOnePanel(attrList, getDialogType(), this, 10);
		
		panelHierarchy.addChild(CZFWHierarchy.root, connFeatureOnePanel);

		// The PLAR panel is given the endpoint panel, so the endpoint panel has to be created
		// first.
		plarPanel = new CZVoIPPLARPanel(attrList, getDialogType(), this, 3, voipEndPtPanel);

		panelHierarchy.addChild(CZFWHierarchy.root, plarPanel );
		
		return panelHierarchy;
	}

	/**
	 * Always accepts the data; the PLAR address check is done in validateAttrs.
	 */
	protected boolean isDataValid(BaseData newData) {
		return true;
	}

	public BaseData createFakeData() {
		return createDataObject();
	}

	protected BaseData createDataObject() {
		return new CSVoipToV52CmdData((VoipToV52CmdHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		// Takes the handle of the first selection and casts it to DeviceHandle, so a selection of
		// any other handle type throws ClassCastException. The group comes from that same handle.
		DeviceHandle otherhandle = (DeviceHandle) getContext().getSelection(0).getHandle();
		return new VoipToV52CmdHandle(otherhandle, otherhandle.getGroup());
	}

	protected String getHelpID() {

		return "malcVOIPToV52VCWizard";
	}
	
	/**
	 * Static labels are looked up once, when the class loads, and shared by every dialog instance.
	 */
	private static String voiceConn = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.streamlineVoice", "VoiceConn");
	
	private static String hasBeenAdded= CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "hasBeenAdded");
	private static String hasBeenDeleted = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "hasBeenDeleted");
	
	public String getFormattedAddMessage(CSEntityData childData) {
		return getFormattedMessage(childData, hasBeenAdded);
	}

	public String getFormattedDeleteMessage(CSEntityData childData) {
		return getFormattedMessage(childData, hasBeenDeleted);
	}

	/**
	 * Builds the label, the connection name and the operation text. For example, a connection
	 * named VC1 gives voiceConn + " VC1 " + hasBeenAdded. If the cast or the name lookup throws,
	 * the object name from the handle is appended instead. Because the appends run in order, a
	 * failure after the first append leaves the label prefix in front of that object name.
	 */
	public static String getFormattedMessage(CSEntityData childData, String operationString) {
		StringBuffer nameTypeBuffer = new StringBuffer(64);
		try {
			CSSubVoiceConnData voice = (CSSubVoiceConnData) childData;
			nameTypeBuffer.append(voiceConn+" ");
			nameTypeBuffer.append(voice.getName().getCurrentValueAsString());
			nameTypeBuffer.append(" "+operationString);
		} catch (Exception e) {
			nameTypeBuffer.append(childData.getHandle().getObjectName());
		}
		return nameTypeBuffer.toString();
	}
	/**
	 * Returns five new empty data objects, one for each inner entity type that belongs to the
	 * connection.
	 */
	protected Vector getInnerDataObjects(BaseData parentData) {
		Vector<CSEntityData> innerVector = new Vector<CSEntityData>();
		innerVector.add(new CSSubVoiceVoipEndPointData());
		innerVector.add(new CSIpLogicalData());
		innerVector.add(new CSSubVoiceConnData());
		innerVector.add(new CSV52UserPortData());
		innerVector.add(new CSSubVoiceV52EndPointData());
		
		return innerVector;
	}
	
	/**
	 * Calls super.dispose before releasing the map data.
	 */
	public void dispose() {
		super.dispose();
		v52MapData = null;
	}

	public void nodeSelected(String type, Object data) {
		// noop
	}

	/**
	 * Validate the attributes. With the SIP protocol and PLAR enabled,
	 * a PLAR address must be entered.
	 *
	 * @return True if super returns true and there are no errors
	 */
	protected boolean validateAttrs() {
		// The PLAR check runs only when the base validation passes, so the base errors are
		// reported on their own.
		boolean valid = super.validateAttrs();
		if (valid) {
			String plarEnabled = plarPanel.getPLARSelectedString();
			CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst().getParentInstance("Device");
			Integer protocol = device.getVoIPSystemProtocol();
			// A protocol value of 1 is treated as SIP.
			boolean isSIPProtocol = protocol.intValue() == 1;
			
			if (isSIPProtocol && plarEnabled.equals("1")) {
				String addr = voipEndPtPanel.getPlarAddr();
				boolean bValid = true;
				// A null address and an empty address both count as missing, and either one adds
				// the EnterAddr error.
				if (addr == null || addr.length() == 0)
					bValid = false;
				if (!bValid) {
					valid = false;
					addValidationErrorMsg(getDisplayString("EnterAddr"));
				}
			}
		}
		return valid;
	}

	public void nodeUnselected(String type, Object data) {
		// noop
	}

	protected void setSpecialAttributeValues(BaseData data) {
		// The cast is done before the super call, so data of the wrong type fails before any base
		// attributes are set.
		CSVoipToV52CmdData voipV52 = (CSVoipToV52CmdData) data;

		super.setSpecialAttributeValues(data);

		String swVersion = CZFWVersion.getDeviceVersion(context.getFirst().getParentInstance("Device"));

		// On devices whose version string is present and not below 1.11, the PLAR bit comes from
		// the PLAR panel and is placed between the feature panel's pre-PLAR and post-PLAR bits,
		// with a trailing "0". With no version, or an older one, the feature panel string is
		// padded with five zeros. For example, "10100" becomes "1010000000".
		if ((swVersion != null) && !CZFWVersion.isCardSwVersion_LessThan_1_11(swVersion)) {
			String featmask =
					connFeatureOnePanel.getPrePlarString() + plarPanel.getPLARSelectedString()
							+ connFeatureOnePanel.getPostPlarString() + "0";
			voipV52.setFeatureSetOne(new ZBitSet(featmask, "featureSetOne"));
		} else {
			String featmask = connFeatureOnePanel.getFeatureSelectedString();
			featmask = featmask + "00000";
			voipV52.setFeatureSetOne(new ZBitSet(featmask, "featureSetOne"));
		}

		// Protocol is read from the parent device each time, in the same way as in validateAttrs.
		CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst().getParentInstance("Device");
		Integer protocol = device.getVoIPSystemProtocol();
		voipV52.setProtocol(protocol);

		int adminStatus = adminPanel.getAdminStatus();
		voipV52.setAdminStatus(adminStatus);
	}

	/**
	 * Row 2 places the map panel between the IP logical panel (row 0) and the connection feature
	 * panel (row 3). gridy must be reset here because createAdvancedCenterPanel left it at 3.
	 */
	private void addV52ToLayout(CZV52UserPortMapPanel panel) {
        leftConstraints.fill = GridBagConstraints.BOTH;
        leftConstraints.gridy = 2;
		// Adds 50 to the preferred width and 80 to the preferred height, then sets the dialog to
		// 700 by 600 to fit the extra panel.
		panel.setPreferredSize(new Dimension(panel.getPreferredSize().width + 50, panel.getPreferredSize().height + 80));
		leftPanel.add(panel, leftConstraints);
		panel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getResourceString("V52Endpoint")));
		setSize(700, 600);
	}	
}
