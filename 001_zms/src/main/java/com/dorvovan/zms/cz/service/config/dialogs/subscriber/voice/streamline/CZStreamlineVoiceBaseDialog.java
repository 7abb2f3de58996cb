/*
 * Builds an abstract add dialog for a streamline voice subscriber connection, made of a subscriber
 * panel, a subclass-supplied endpoint panel and a voice connection panel. Both constructors create
 * a container on the first selection and request the ATM port map, whose result is stored and
 * pushed to the AAL2 panel. An add request that is not a template opens a progress text window and
 * subscribes to the container's configuration events, so each entity added or deleted is appended
 * there as a line. When the response arrives, the subscription is dropped and, on failure, the
 * window is closed.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWScrollableTextDlg;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDummyObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.notification.CZFWSubscriber;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDialogUpdateListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSubscriberPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZVoiceConnectionInfoPanel;
import com.dorvovan.zms.cz.service.config.notification.CZSCCommonEventHandler;
import com.dorvovan.zms.cz.service.config.notification.CZSCEventNotificationListenerIfc;
import com.dorvovan.zms.cz.service.config.utils.CZSAtmPortMapRetriever;

import java.awt.Dimension;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;

/**
 * Subclasses supply the endpoint panel, the help ID and the details dialog, and may override the
 * role and the voice panel type.
 */
public abstract  class CZStreamlineVoiceBaseDialog extends 
	CZSimpleConfigDialog implements CZSCEventNotificationListenerIfc{

	private CZVoiceConnectionInfoPanel voice;

	private CZConfigPanel endPointPanel;

	private CZFWBaseDevice device;

	/**
	 * Set by isSuccessful and read by update to decide whether the progress window stays open.
	 */
	private boolean requestSuccess;

	/**
	 * Non-null only from an add-mode server request until a failed response or dispose; the
	 * config-change callbacks write only while it exists.
	 */
	protected CZFWScrollableTextDlg textDlg;

	protected CZFWContainer baseContainer;

	protected CZFWSubscriber containerSubscriber;

	public CZStreamlineVoiceBaseDialog(CZFWContext context, JDialog parent) {
		super(context, parent, CZFWBaseDialog.ADD, "properties.streamlineVoice", DEF_PREF);

		setSize(835, 765);

		// The cast requires the parent of the first context object to be a CZFWBaseDevice,
		// otherwise a ClassCastException is thrown during construction.
		device = (CZFWBaseDevice) (context.getFirst()).getParent();

		// this is how we watch the creation of these objects
		baseContainer = CZFWModelUtils.createContainer(context.getSelection(0),
											   "SubscriberGWPorts");
		makeAtmPortMapRequest();
	}

	public CZStreamlineVoiceBaseDialog(CZFWContext context, JFrame parent) {
		super(context, parent, CZFWBaseDialog.ADD, "properties.streamlineVoice", DEF_PREF);

		setSize(835, 765);

		device = (CZFWBaseDevice) (context.getFirst()).getParent();
		// this is how we watch the creation of these objects
		baseContainer = CZFWModelUtils.createContainer(context.getSelection(0),
											    "SubscriberGWPorts");
		makeAtmPortMapRequest();
	}

	protected boolean showIdentityNameField(){
		return false;
	}

	protected int getRole(){
		// Role passed to the subscriber panel and written into the subscriber port, unless the
		// device is a BAN.
		return 8;
	}

	/**
	 * Wraps the current data object and device in a dummy object so the subclass's details dialog
	 * can edit it, and refreshes these panels when that dialog reports a change.
	 */
	public void detailsRequest() {
		CSBulkAal2SubVoiceConnData voice = (CSBulkAal2SubVoiceConnData) getDataObject();
		CZFWDummyObject obj = new CZFWDummyObject(voice, device);

		obj.setName(getResourceString(""));
		CZFWContext context = new CZFWContext(obj);
		CZBaseConfigDialog detailsDlg = getDetailsDialog(context);
		detailsDlg.setDialogUpdateListener(new dialogUpdateListener());
	}

	protected void makeServerRequest(byte requestType,
			CZSServiceResponseListener listener) {
		super.makeServerRequest(requestType, listener);
		// The parent request is sent first; the progress window and subscription follow only for a
		// non-template add with a container.
		if (baseContainer != null && !isTemplate() && isAdd()) {
			textDlg = new CZFWScrollableTextDlg(this,
												getTitleString(), false,
												null, null,false);
			textDlg.setContentPrefSize(new Dimension(500, 200));
			textDlg.initDialog();

			// This dialog is the handler's listener, so container events reach addConfigChange and
			// deleteConfigChange.
			containerSubscriber = baseContainer.registerForConfigNotification(
								new CZSCCommonEventHandler(baseContainer, this));
			// Tells dispose that a subscription may still need to be released.
			subscribed = true;
			textDlg.setVisible(true);
		}
	}
	/**
	 * On success the progress window is left open with its log; on failure it is hidden and
	 * disposed. The subscription is released either way.
	 */
	public void update(CZSServiceResponse response) {
		super.update(response);
		if (!requestSuccess && textDlg != null){
			textDlg.setVisible(false);
			textDlg.dispose();
			textDlg=null;
		}
		if (containerSubscriber != null)
			containerSubscriber.unsubscribe();
		subscribed = false;
	}

	/**
	 * After an add, the port map is requested again before the panels are post-processed.
	 */
	protected void processDataFromResponse(CZSServiceResponse response){
		makeAtmPortMapRequest();
		postAddProcessPanels();
	}

	public void updateThePanels(BaseData data){
	    updatePanels(data);
	}

	/**
	 * The validator is given this dialog and two true flags, and its result is remembered for
	 * update.
	 */
	public boolean isSuccessful(CZSServiceResponse response) {
		requestSuccess = CZFWServiceResponseValidator.isValid(this, response,
				true, true);
		return requestSuccess;
	}

	/**
	 * Refreshes the panels when the details dialog updates the data
	 */
	private class dialogUpdateListener implements CZDialogUpdateListener {
		public void dialogUpdated(BaseData data, byte requestType) {
			updatePanels(data);
		}
	}

	/**
	 * Subscriber-only mode takes the endpoint and AAL2 panels out of the internal store and
	 * disables the voice panel; otherwise both are put back and it is re-enabled.
	 */
	public void processSubscriberOnly(boolean subscriberOnly) {
		if (subscriberOnly) {
			removePanelFromInternalStore(endPointPanel);
		    removePanelFromInternalStore(voice.getAAL2Panel());
			voice.setEnabled(false);
		} else {
			addPanelToInternalStore(endPointPanel);
		    addPanelToInternalStore(voice.getAAL2Panel());
		    voice.setEnabled(true);
		}
	}

	// subclass specific method
	protected int getVoiceConnectionInfoPanelType() {
		return CZVoiceConnectionInfoPanel.AAL2_CID;
	}

	public CZVoiceConnectionInfoPanel getVoiceConnectionPanel() {
		return voice;
	}

	/**
	 * The endpoint panel is created before the voice panel because the voice panel is constructed
	 * with it; it is stored here but not added to the returned panel.
	 */
	protected CZFWBasePanel createPanel(Map attrList) {
		CZFWBasePanel panel = new CZFWBasePanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		CZSubscriberPanel sub = new CZSubscriberPanel(getRole(), attrList,
													  getDialogType(), this, getContext());
		// Capping the maximum size at the preferred size keeps BoxLayout from stretching the
		// subscriber panel vertically.
		sub.setMaximumSize(sub.getPreferredSize());
		addPanelToInternalStore(sub);

		endPointPanel = createEndpointPanel();
		addPanelToInternalStore(endPointPanel);
		voice = new CZVoiceConnectionInfoPanel(attrList, getDialogType(),
				this, context,endPointPanel, getVoiceConnectionInfoPanelType());

		// add panels
		panel.add(sub);
		panel.add(Box.createVerticalStrut(4));
		panel.add(voice);
		addPanelToInternalStore(voice);

		return panel;
	}

	protected abstract CZConfigPanel createEndpointPanel();

	protected void setDataObject(BaseData data){
	    super.setDataObject(data);
	}

	/**
	 * Before sending, the subscriber port gets role 12 on a BAN device and getRole otherwise. The
	 * AAL2 PVC takes its line group ID from the port's current value, and auto creation is set to
	 * 1.
	 */
	protected void setSpecialAttributeValues(BaseData data) {

		CSBulkAal2SubVoiceConnData voice = (CSBulkAal2SubVoiceConnData) data;
		if (CZFWModelUtils.isBAN(device.getData())) {
			voice.getSubscriberPort().setDeviceRole(12);
		} else {
			voice.getSubscriberPort().setDeviceRole(getRole());
		}
		voice.getAal2Pvc().setLineGroupId(
				voice.getSubscriberPort().getLgId().getCurrentValue());

		voice.setAutoCreation(1);
	}

	/**
	 * Only this data type is accepted, matching the casts in detailsRequest and
	 * setSpecialAttributeValues.
	 */
	protected boolean isDataValid(BaseData newData) {
		return newData instanceof CSBulkAal2SubVoiceConnData;
	}

	protected CZFWStandardButtonSet createAddButtonSet() {
		CZFWAddCloseButtonSet buttonSet = new CZFWAddCloseButtonSet(this,
				getHelpID());
		return buttonSet;
	}

	protected abstract String getHelpID();
	/**
	 * Appends a line of the form "<subscriber label> <name> <from-system label>" to the progress
	 * window.
	 */
	public void deleteConfigChange(CZFWContainer parent, CSEntityData data) {
		if ((textDlg != null) && (data != null))
		{
			StringBuffer buf = new StringBuffer (64);

		    buf.append(makeUpdateString(data)).append(" ");
		    buf.append(deleted).append("\n");
		    JTextArea area = textDlg.getTextArea();
		    area.append(buf.toString());
		}
	}

	/**
	 * Same as deleteConfigChange, but with the to-system label.
	 */
	public void addConfigChange(CZFWContainer parent, CSEntityData data) {
		if ((textDlg != null) && (data != null))
		{
			StringBuffer buf = new StringBuffer (64);
		    buf.append(makeUpdateString(data));
		    buf.append(" ").append(added).append("\n");
		    JTextArea area = textDlg.getTextArea();
		    area.append(buf.toString());
		}
	}

	/**
	 * The labels are loaded on first use. If reading the name throws, the handle's object name is
	 * appended after the label already written, giving for example the label, a space, then the
	 * object name.
	 */
	public String makeUpdateString(CSEntityData data){
		if(null==subString)
			initUpdateStrings();
		StringBuffer buf = new StringBuffer(64);

		try {
			buf.append(subString).append(" ");
			buf.append(data.getName().getCurrentValue());
		}
		catch (Exception e) {
			buf.append(data.getHandle().getObjectName());
		}
		return buf.toString();
	}

	/**
	 * Instance events are ignored; only add and delete changes are shown.
	 */
	public void handleEvent(CZFWInstance instance, String eventName) {
	}

	protected void initUpdateStrings(){
		subString = getDisplayString("Subscriber");
		added = getDisplayString("ToSystem");
		deleted = getDisplayString("FromSystem");
	}

	/**
	 * The map is stored under the key AtmPortMap first, and the AAL2 panel is told afterwards.
	 */
	protected void processATMPortMap(CSAtmPortMapData portMap){
		setDataWithKey("AtmPortMap",portMap);
		voice.getAAL2Panel().atmPortMapUpdated();
	}

	/**
	 * The map is retrieved for the handle of the first selection and is handed to
	 * processATMPortMap through the notify callback.
	 */
	protected void makeAtmPortMapRequest(){
		CZSAtmPortMapRetriever mapRetriever = new CZSAtmPortMapRetriever(
				(EntityHandle)getContext().getSelection(0).getHandle(),
				this,new CZFWNotifyListener(){
					public void notify(Object obj){
						CSAtmPortMapData portMap = (CSAtmPortMapData)obj;
						processATMPortMap(portMap);
					}
			    });
		mapRetriever.retrieveAtmMap();
	}

	/**
	 * The subscription is released here only if update has not already done so. The parent dispose
	 * runs last.
	 */
	public void dispose() {
		voice = null;
		endPointPanel = null;
		device = null;
		textDlg = null;
		baseContainer = null;
		if (subscribed) {
			if (null != containerSubscriber)
				containerSubscriber.unsubscribe();
		}
		containerSubscriber = null;
		subString = null;
		added = null;
		deleted = null;
	    super.dispose();
	}

	protected abstract CZBaseConfigDialog getDetailsDialog(CZFWContext context);

	protected boolean subscribed=false;
	/**
	 * Display labels for progress lines, filled lazily by initUpdateStrings and cleared in
	 * dispose.
	 */
	protected String subString,added,deleted;
	/**
	 * Shared preferences passed by both constructors.
	 */
	protected static CZBaseConfigDialog.Preferences DEF_PREF = new CZBaseConfigDialog.Preferences(false, true, true,
			false, false, false);
}
