/*
 * Builds the VoIP management dialog: a tabbed pane whose tabs are chosen from the selected
 * device's type, software version and VoIP protocol. createPanel makes the empty tab pane and
 * starts CZSVoipSystemConfigRetriever with this dialog as listener. notify receives the retrieved
 * data, sets isSIP and fills the tabs through addPanelsToTabs, and a later voice-gateway card list
 * can add more tabs. TabChangeListener rebuilds the shared filter panel for whichever tab is
 * shown, and applyFilter sends that filter's query to the selected tab's list request.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import com.dorvovan.zms.cs.CsData.CSVoipSystemConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseFilterPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCPEDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components.CZSVoiceCardComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSDsOneVoIPConnectionsListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSIsdnSigListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSIsdnSigVoIPConnectionsListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSIuaServerListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSMaliciousCallerListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSSipDialPlanListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSVoIPCommonPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSVoIPConnectionsListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSVoIPHuntGroupListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSVoIPServerListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSVoicegatewayListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.util.CZSVoipSystemConfigRetriever;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CZSVoIPMgmtDialog extends CZFWBaseListPanelDialog implements CZFWNotifyListener{

	/**
	 * Sets no size here; only the JFrame constructors call setSize.
	 */
	public CZSVoIPMgmtDialog(CZFWContext context, JDialog parent, int dialogType) {
		// Every constructor passes the same static voIPDialogPreferences to the superclass.
		super(context, parent, "properties.voIP", dialogType, voIPDialogPreferences);
	}

	public CZSVoIPMgmtDialog(CZFWContext context, JDialog parent) {
		// Defaults the dialog type to CZFWBaseDialog.MOD.
		this (context, parent, CZFWBaseDialog.MOD);
	}

	public CZSVoIPMgmtDialog(CZFWContext context, JFrame parent, int dialogType)
	{
		super(context, parent, "properties.voIP", dialogType, voIPDialogPreferences);
		// Fixes the frame-owned dialog at 800 by 660, the same height that getDialogHeight
		// reports.
		setSize(800,660);
		
	}
	
	public CZSVoIPMgmtDialog(CZFWContext context, JFrame parent) {
		this(context, parent, CZFWBaseDialog.MOD);
	}

	protected int getDialogHeight() {
		return 660; 
	}


	/**
	 * Returns null because the dialog keeps no single list config panel of its own; each tab holds
	 * its own list panel.
	 */
	protected CZListConfigPanel getListConfigPanel() {
		return null;
	}

	/**
	 * The attribute map is not used. The returned panel holds only the tab pane, which starts
	 * empty. Tabs appear only after the retriever calls back into notify, so tabs stays empty
	 * until that reply arrives.
	 */
	protected CZFWBasePanel createPanel(Map attrList) { 
		CZFWBasePanel panel = new CZFWBasePanel("");
		panel.setLayout(new BorderLayout());
		tabs = new JTabbedPane();
		// The retriever is not stored. Its result comes back through notify(Object), since this
		// dialog is passed as the listener.
		new CZSVoipSystemConfigRetriever(
				(CZFWBaseDevice)getContext().getSelection(0).getInstance("Device"),
				this);
		// The listener is registered after the retriever starts but before any tab exists, so it
		// also fires when addPanelsToTabs adds the first tab.
		tabs.addChangeListener(new TabChangeListener());
		panel.add(tabs);
		return panel;
	}
	
	/**
	 * Reacts to tab selection by rebuilding or hiding the one shared filter panel to suit the new
	 * tab. The branches test the tab's class in order, and the first match wins. A tab that
	 * matches no branch, such as the IUA server tab, keeps whatever filter panel the previous tab
	 * left.
	 */
	class TabChangeListener implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			 JTabbedPane source = (JTabbedPane)e.getSource();
    		 // Can be null when every tab has just been removed; a null fails every instanceof
    		 // test, so no branch runs.
    		 JPanel aTab = (JPanel)source.getSelectedComponent();
    		 if (aTab instanceof CZSVoIPServerListPanel) {
    		 	// The VoIP server list has no filter, so the panel is emptied and hidden.
    		 	removeFilterPanel(getFilterPanel());
    		 }
    		 else if (aTab instanceof CZSVoIPHuntGroupListPanel){
    		 	// Sets up the hunt group filter first, then refreshes the device's registration
    		 	// server list for software at version 1.11 or later.
    		 	initializeFilterPanelForHuntGroup (getFilterPanel());
    		 	String swVersion = CZFWVersion.getDeviceVersion(
    	    			(CZFWBaseDevice)getContext().getSelection(0).getInstance("Device"));
    		 	// A missing version string skips the refresh.
    		 	if (swVersion != null &&
    		 			!CZFWVersion.isCardSwVersion_LessThan_1_11(swVersion)  ){
    		 		retrieveRegServerList();
    		 	}
    		 }
    		 else if (aTab instanceof CZSSubscriberVoiceListPanel) {
    		 	// change filter panel for voice connection
    		 	initializeFilterPanelForVoIPConnection(getFilterPanel());
    		 }
    		 else if (aTab instanceof CZSVoIPCommonPanel){
    		 	// change filter panel for system configuration
    		 	initializeFilterPanelForVoIPSystemConfig(getFilterPanel());
    		 }
    		 else if (aTab instanceof CZSMaliciousCallerListPanel) {
    		 	// change the filter panel
    		 	initializeFilterPanelForMaliciousCallerList(getFilterPanel());
    		 }
    		 else if (aTab instanceof CZSSipDialPlanListPanel) {
    		 	// Same pattern as the hunt group branch: rebuild the filter, then refresh the
    		 	// registration server list for version 1.11 or later.
    		 	initializeFilterPanelForSipDialPlanList(getFilterPanel());
    		 	String swVersion = CZFWVersion.getDeviceVersion(
    	    			(CZFWBaseDevice)getContext().getSelection(0).getInstance("Device"));
    		 	if (swVersion != null &&
    		 			!CZFWVersion.isCardSwVersion_LessThan_1_11(swVersion)  ){
    		 		retrieveRegServerList();
    		 	}
    		 }
    		 else if (aTab instanceof CZSIsdnSigListPanel) {
    		 	initializeFilterPanelForIsdnSigList(getFilterPanel());
    		 }
    		 else if (aTab instanceof CZSVoicegatewayListPanel)
    		 {
    	 	    // Like the server tab, the voice gateway tab shows no filter.
    	 	    removeFilterPanel(getFilterPanel());
    		 }

		}
	}
	
	/**
	 * receive configuration data of device
	 */
	
	public void notify(Object obj) {
		// Expects a Vector of data rows and reads only the first element.
		Vector datas = (Vector)obj;
    	// Stays -1 unless a usable first element is found.
    	int voipprotocol = -1;
		// call to create panels
		CZFWBaseDevice device = (CZFWBaseDevice)getContext().getSelection(0).getInstance("Device");
    	String swVersion = CZFWVersion.getDeviceVersion(
    			(CZFWBaseDevice)device.getInstance("Device"));	    	
    	
    	// Non-empty reply: the first element's type must match the version rule below, or the
    	// method returns without building any tabs.
    	if(datas.size() > 0)
    	{    		
        	if (swVersion != null &&
        			( !CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(swVersion) ||
        					 CZFWModelUtils.isPacketCapableZRG(device) ))
    		{
        		if(!(datas.get(0) instanceof CSVoipServerData))
        			return;
        		CSVoipServerData data = (CSVoipServerData)datas.get(0);
        		voipprotocol = data.getProtocol().getCurrentValue();
    		}
        	else
        	{
        		if(!(datas.get(0) instanceof CSVoipSystemConfigData))
        			return;
            	CSVoipSystemConfigData data = (CSVoipSystemConfigData)datas.get(0);
        		voipprotocol = data.getProtocol().getCurrentValue();
        	}
        	
        	// Only protocol value 1 sets isSIP. For example, 1 gives true and 2 gives false. The
        	// value is also stored on the device so that other code can read it.
        	isSIP = ((voipprotocol == 1) ? true : false );
    		((CZFWBaseDevice)getContext().getSelection(0).getInstance("Device"))
			.setVoIPSystemProtocol(voipprotocol);
    		addPanelsToTabs();
    	}
    	else
    	{
        	// Empty reply: tabs are built only on the newer software or packet-capable path.
        	// Otherwise the dialog keeps no tabs. isSIP keeps its earlier value, which starts as
        	// false, and is only forced to false for devices that pass isTrueMALC.
        	if (swVersion != null &&
        			( !CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(swVersion) ||
        					 CZFWModelUtils.isPacketCapableZRG(device) ))
    		{
        		if (TypeUtils.isTrueMALC(device.getData()))
        		{
        			isSIP = false;
        		}    		
        		addPanelsToTabs();
        	}
    	}    	
	}
	
	
	/**
	 * Rebuilds every tab from scratch, so calling it twice does not duplicate tabs. Each list
	 * panel is added to the pane before its makeListRequest call, and the system config panel is
	 * laid out instead of requesting a list. The VoIP server and system config tabs are added
	 * every time. The other tabs depend on device type, connection type, isSIP and software
	 * version.
	 */
	private void addPanelsToTabs(){
		tabs.removeAll();
		CZFWBaseDevice device = (CZFWBaseDevice)getContext().getFirst().getInstance("Device");
		CSDeviceData devData = (CSDeviceData)device.getData(); 
		// Devices of this type with voice connection type 15 get the ISDN signalling list before
		// the voice connection tab.
		if (TypeUtils.isZEdge6200(devData) &&
				((CZFWCPEDevice)device).getVoiceConnectionType() == 15){
			isigListPanel = new CZSIsdnSigListPanel(getDialogType(), getContext(), this);
			tabs.addTab(getResourceString("IsdnSigListTab"), isigListPanel); 
			isigListPanel.makeListRequest();
		}
    	//*******load voice connection list
		if (TypeUtils.isZEdge6200(devData)){
   		  //Creating Subscriber Voice Connections Panel
			vcPanel = createVoiceConnsListPanel(device);
			tabs.addTab(getResourceString("VoiceConnTab"), vcPanel); 
			vcPanel.makeListRequest();
		}
    	
    	String swVersion = CZFWVersion.getDeviceVersion(
    			(CZFWBaseDevice)device.getInstance("Device"));
		voipserListPanel = new CZSVoIPServerListPanel(getDialogType(), getContext(), this);
		tabs.addTab(getResourceString("VoIPServerTab"), voipserListPanel); 
		voipserListPanel.makeListRequest();
		voipscPanel = new CZSVoIPCommonPanel(getDialogType(), getContext(), this);
		voipscPanel.layoutComponents();
		tabs.addTab(getResourceString("VoIPSystemConfigTab"), voipscPanel);
		//create more panels if sip system
		if (!CZFWModelUtils.isPacketCapableZRG(device) && isSIP){
			mcPanel = new CZSMaliciousCallerListPanel(getDialogType(), getContext(), this);
			tabs.addTab(getResourceString("MaliciousCallerTab"), mcPanel); 
			mcPanel.makeListRequest();
			hgPanel = new CZSVoIPHuntGroupListPanel(getDialogType(), getContext(), this);
			tabs.addTab(getResourceString("HuntGroups"), hgPanel); 
			hgPanel.makeListRequest();
			sdpPanel = new CZSSipDialPlanListPanel(getDialogType(), getContext(), this);
			tabs.addTab(getResourceString("SipDialPlanTab"), sdpPanel);
			sdpPanel.makeListRequest();
		}
		
		if(devData != null)
		{
			// The IUA server tab needs the isTrueMALCButNotMxK device type and software at version
			// 1.16.2 or later. A null version skips it.
			if (TypeUtils.isTrueMALCButNotMxK(devData.getTypeAsString())){
			
			if(swVersion != null){
				if(!CZFWVersion.isCardSwVersion_LessThan_1_16_2(swVersion)){
					iuaServerListPanel = new CZSIuaServerListPanel(getDialogType(), getContext(), this);
					tabs.addTab(getResourceString("IuaServerTab"), iuaServerListPanel); 
					iuaServerListPanel.makeListRequest();
				}
			} 
			
		 }
		}
		
		  
		// The voice gateway tabs are added later, after the asynchronous card list reply, so they
		// come after every tab added above.
		if (TypeUtils.isTrueMALC(devData))
			retrieveVGCards();
		
		tabs.repaint();		
	}
	
	/**
	 * Picks the voice connection panel class from the device's voice connection type: 8 and 15
	 * each get a specific panel, and any other value gets the general one. Returns null for
	 * devices that fail the device type check, and it casts to CZFWCPEDevice only after that check
	 * passes.
	 */
	private CZSSubscriberVoiceListPanel createVoiceConnsListPanel(CZFWBaseDevice device){
		CZSSubscriberVoiceListPanel vcPanel = null;
		if (TypeUtils.isZEdge6200(device.getData())) {
			if (((CZFWCPEDevice)device).getVoiceConnectionType() == 8){
				vcPanel = new CZSDsOneVoIPConnectionsListPanel (getDialogType(), getContext(), this);
			}
			else if (((CZFWCPEDevice)device).getVoiceConnectionType() == 15){
				vcPanel = new CZSIsdnSigVoIPConnectionsListPanel (getDialogType(), getContext(), this);
			}
			else {
				vcPanel = new CZSVoIPConnectionsListPanel (getDialogType(), getContext(), this);
			}
		}
		return vcPanel;
	}

	protected CZFWBaseObject getActualParent() {
		return getContext().getSelection(0);
	}

	protected String getTitleString() {
		return getResourceString("ManageVoIPTitle");
	}

	protected String getHelpID() {
		return "ManageVoIP";
	}
	
	/**
	 * Casts the selected tab to CZListConfigPanel, so it relies on every filterable tab being one.
	 */
	public void applyFilter(BaseFilter filter) {
		CZListConfigPanel aTab = (CZListConfigPanel)tabs.getSelectedComponent();
		// On the voice connection tab the passed filter is ignored. When the card combo box holds
		// a CardHandle, a custom query named VoiceConnectionsOnCard is built from a copy of the
		// panel's own query map and sent for that card. Any other selection, such as no card
		// chosen, makes a plain request.
		if (aTab instanceof CZSVoIPConnectionsListPanel){
			Object obj = cardComboBox.getSelectedItem();
			if (obj instanceof CardHandle){
				CustomQueryFilter cardFilter = new CustomQueryFilter("SubVoiceConn", "VoiceConnectionsOnCard");
				BaseFilter panelFilter = aTab.getFilter();
				cardFilter.getQueryMap().putAll(panelFilter.getQueryMap());
				aTab.makeListRequest(cardFilter, (CardHandle)obj);
			}
			else {
				aTab.makeListRequest();
			}
		}
		else {
			BaseFilter updatedFilter = aTab.getFilter();
			// The incoming filter's entries are copied into the tab's own filter and replace keys
			// that already exist. For example, a panel query {enable=1} merged with {uri=x}
			// becomes {enable=1, uri=x}.
			updatedFilter.getQueryMap().putAll(filter.getQueryMap());
			aTab.makeListRequest(updatedFilter);
		}
		
	}
	
	/**
	 * The default filter setup is the system config one, which leaves the filter panel empty and
	 * hidden.
	 */
	protected void initializeFilterPanel(CZFWBaseFilterPanel panel) {
		initializeFilterPanelForVoIPSystemConfig (panel);
	}
		
	protected void initializeFilterPanelForVoIPSystemConfig(CZFWBaseFilterPanel panel){
		panel.removeAll();
		panel.setVisible(false);
		repaint();
	}
	
	/**
	 * Clears both the stored filter attributes and the components, so nothing from the previous
	 * tab's filter survives. For devices that pass the device type check, the panel stays hidden.
	 * Otherwise a new card combo box replaces the cardComboBox field that applyFilter reads.
	 */
	protected void initializeFilterPanelForVoIPConnection(CZFWBaseFilterPanel panel){
		Vector attrs = panel.getFilterAttribute();
		attrs.removeAllElements();
		panel.removeAll();
		CZFWBaseDevice device = (CZFWBaseDevice)getContext().getFirst().getInstance("Device");
		if (TypeUtils.isZEdge6200(device.getData())){
			panel.setVisible(false);
			repaint();
			return;
		}
		CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);
		int filterButtonRow = 2;
		cardComboBox = new CZSVoiceCardComboBox(getContext());
		layout.addAttribute(getDisplayString("Shows_VoiceConn_OnCard"), cardComboBox);
		layout.nextColumn();
		// No filter attribute is registered here; applyFilter reads the card choice directly from
		// cardComboBox.
		layout.addComponent(panel.getFilterButton(), 1);
		panel.setVisible(true);
		repaint();
	}
	
	protected void removeFilterPanel(CZFWBaseFilterPanel panel){
		panel.removeAll();
		panel.setVisible(false);
		repaint();
	}
	
	/**
	 * Builds two filter attributes: a URI text field keyed "uri" and an enable combo box keyed
	 * "enable". Both are registered on the panel, so their values form the filter's query.
	 */
	protected void initializeFilterPanelForMaliciousCallerList(CZFWBaseFilterPanel panel){
		Vector attrs = panel.getFilterAttribute();
		attrs.removeAllElements();
		panel.removeAll();
		CZFWAttributeLayout nlayout = new CZFWAttributeLayout(panel);	
		//add the URI textfield first
		CZFWTextField ntf = new CZFWTextField(10, 50);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("uri"), ntf, "", 
				getResourceString("MaliciousCaller_URI"));
    	nlayout.addAttribute(new CZFWLabel(getResourceString("MaliciousCaller_URI"),false), ntf);
    	panel.addFilterAttribute(ta);
    	//add the enabled combo box
    	Hashtable ht = new Hashtable();
        // Key -1 maps to a blank entry and is preselected below, so the combo box starts with no
        // enable state chosen.
        ht.put(new Integer(-1), "");
        ht.put(new Integer(1), getResourceString("enabled"));
        ht.put(new Integer(2), getResourceString("disabled"));
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("enable"), cb, "", getResourceString("MaliciousCaller_Enabled"));
        cb.setValueAsSelected("-1");
        nlayout.addAttribute(new CZFWLabel(getResourceString("MaliciousCaller_Enabled"),false), cb);
        panel.addFilterAttribute(cba); 
    	nlayout.addComponent(panel.getFilterButton(), 5, 3);
		panel.setVisible(true);
		repaint();
	}
	
	/**
	 * Builds text filters keyed "matchString" and "destName". The ntf and ta variables are reused
	 * for the second field after the first has been registered.
	 */
	protected void initializeFilterPanelForSipDialPlanList(CZFWBaseFilterPanel panel){		
		Vector attrs = panel.getFilterAttribute();
		attrs.removeAllElements();
		panel.removeAll();
		CZFWAttributeLayout nlayout = new CZFWAttributeLayout(panel);	
		//add the match string textfield first
		CZFWTextField ntf = new CZFWTextField(10, 50);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("matchString"), ntf, "", 
				getResourceString("SipDialPlan_MatchString"));
    	nlayout.addAttribute(new CZFWLabel(getResourceString("SipDialPlan_MatchString"),false), ntf);
    	panel.addFilterAttribute(ta);
    	ntf = new CZFWTextField(10, 50);
		ta = new CZFWTextAttribute(new ZString("destName"), ntf, "", 
				getResourceString("SipDialPlan_Destination"));
    	nlayout.addAttribute(new CZFWLabel(getResourceString("SipDialPlan_Destination"),false), ntf);
    	panel.addFilterAttribute(ta);
    	nlayout.addComponent(panel.getFilterButton(), 5, 3);
		panel.setVisible(true);
		repaint();
		
	}
	
	/**
	 * Uses the same layout as the voice connection filter, only with a different label. It also
	 * replaces the shared cardComboBox field, so the two tabs never keep separate card selections.
	 */
	protected void initializeFilterPanelForHuntGroup(CZFWBaseFilterPanel panel) {
		Vector attrs = panel.getFilterAttribute();
		attrs.removeAllElements();
		panel.removeAll();
		CZFWBaseDevice device = (CZFWBaseDevice)getContext().getFirst().getInstance("Device");
		if (TypeUtils.isZEdge6200(device.getData())){
			panel.setVisible(false);
			repaint();
			return;
		}
		CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);
		int filterButtonRow = 2;
		cardComboBox = new CZSVoiceCardComboBox(getContext());
		layout.addAttribute(getDisplayString("Shows_HuntGroups_OnCard"), cardComboBox);
		layout.nextColumn();
		layout.addComponent(panel.getFilterButton(), 1);
		panel.setVisible(true);
		repaint();		
	}
	
	/**
	 * Builds a single combo box filter keyed "switchType". Its entries map integer values to
	 * resource-string labels, with key -1 as the blank default.
	 */
	protected void initializeFilterPanelForIsdnSigList(CZFWBaseFilterPanel panel){
		//ISDNSIG
		Vector attrs = panel.getFilterAttribute();
		attrs.removeAllElements();
		panel.removeAll();
		CZFWAttributeLayout nlayout = new CZFWAttributeLayout(panel);	
		//add switch type combo box
    	Hashtable ht = new Hashtable();
        ht.put(new Integer(-1), "");
        ht.put(new Integer(2), getResourceString("dss1"));
        ht.put(new Integer(3), getResourceString("etsi"));
        ht.put(new Integer(4), getResourceString("dass2"));
        ht.put(new Integer(5), getResourceString("ess4"));
        ht.put(new Integer(6), getResourceString("ess5"));
        ht.put(new Integer(7), getResourceString("dms100"));        
        ht.put(new Integer(8), getResourceString("dms250"));        
        ht.put(new Integer(9), getResourceString("ni1"));        
        ht.put(new Integer(10), getResourceString("ni2"));        
        ht.put(new Integer(11), getResourceString("ni3"));        
        ht.put(new Integer(12), getResourceString("vn2"));        
        ht.put(new Integer(13), getResourceString("vn3"));        
        ht.put(new Integer(14), getResourceString("vn4"));        
        ht.put(new Integer(15), getResourceString("vn6"));        
        ht.put(new Integer(16), getResourceString("kdd"));        
        ht.put(new Integer(17), getResourceString("ins64"));        
        ht.put(new Integer(18), getResourceString("ins1500"));        
        ht.put(new Integer(19), getResourceString("itr6"));        
        ht.put(new Integer(20), getResourceString("cornet"));        
        ht.put(new Integer(21), getResourceString("ts013"));        
        ht.put(new Integer(22), getResourceString("ts014"));        
        ht.put(new Integer(23), getResourceString("qsig"));        
        ht.put(new Integer(24), getResourceString("swissnet2"));        
        ht.put(new Integer(25), getResourceString("swissnet3"));               
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("switchType"), cb, "", getResourceString("Protocol"));
        cb.setValueAsSelected("-1");
        nlayout.addAttribute(new CZFWLabel(getResourceString("Protocol"),false), cb);
        panel.addFilterAttribute(cba);
    	nlayout.addComponent(panel.getFilterButton(), 5, 3);
		panel.setVisible(true);
		repaint();
	}
	
	/**
	 * Request voice gateway card list
	 */
	private void retrieveVGCards(){
		// Asks for the device's voice gateway card list. The reply arrives in
		// ListOfVGCardsListener.
		CZFWBaseDevice device = (CZFWBaseDevice)getContext().getFirst().getInstance("Device");
   		CZSListDelegate delegate = 
   			new CZSListDelegate(device.getHandle(), "MalcT1E1VG_Card");
   		delegate.addNotificationListener(new ListOfVGCardsListener());
   		delegate.list();	
	}
	
	/**
	 * Does nothing on a null or empty reply, so devices without voice gateway cards never get
	 * those tabs.
	 */
	private class ListOfVGCardsListener implements CZFWNotifyListener {
        public void notify(Object obj){
        	Vector vec = (Vector)obj;
        	if ((vec != null) && (vec.size() > 0)) {
        		// The cards are stored before the panel is created, so the card list is already
        		// set when the voice gateway panel is built with this dialog as its owner.
        		setVGCards(vec);
        		initializeVGPanel();
        	}
        }	
	}
	
	/**
	 * Adds the voice gateway tab, plus an ISDN signalling tab for software at version 1.13 or
	 * later. Each run adds new tabs, since nothing is removed first.
	 */
	private void initializeVGPanel(){
		vgPanel = new CZSVoicegatewayListPanel(getDialogType(), getContext(), this);
		tabs.addTab(getResourceString("VoicegatewayTab"), vgPanel); 
		vgPanel.makeListRequest();
    	String swVersion = CZFWVersion.getDeviceVersion(
    			(CZFWBaseDevice)getContext().getSelection(0).getInstance("Device"));
        if (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_13(swVersion) ){
			isigListPanel = new CZSIsdnSigListPanel(getDialogType(), getContext(), this);
			tabs.addTab(getResourceString("IsdnSigListTab"), isigListPanel); 
			isigListPanel.makeListRequest();			
        }		
	}
	
		
	
	/**
	 * Releases the panels and the tabs
	 */
	public void dispose()
	{
	
		// Drops the panel and tab references before the superclass disposes the window.
		voipserListPanel = null;
		vcPanel = null;
		voipscPanel = null;
		mcPanel = null;
		sdpPanel = null;
		vgPanel = null;
		if (tabs != null){
			tabs.addChangeListener(null);
			tabs = null;
		}
		iuaServerListPanel = null;
		super.dispose();
	}
	
	/**
	 * Reports the protocol flag set by notify, or false before any reply arrives.
	 */
	public boolean getIsSIP(){
		return isSIP;
	}
	
	public void setVGCards(Vector vec){
		vgCards = vec;
	}
	
	public Vector getVGCards(){
		return vgCards;
	}
	
    /**
     * Request registration server list
     * register the reply handler
     */
    private void retrieveRegServerList(){
		// Asks for the device's VoIP servers with a "VoipServer" filter. The listener below turns
		// the reply into the device's registration server list.
		CZFWBaseDevice device = (CZFWBaseDevice)getContext().getFirst().getInstance("Device");
        BaseHandle parentHandle = device.getHandle();
        BaseFilter filter = new BaseFilter("VoipServer");
    	CZSListDelegate delegate = new CZSListDelegate(parentHandle, filter);
    	delegate.addNotificationListener(new RegServerListListener());
    	delegate.setRequestContainer (this);
    	delegate.list();
    }
    
    /**
     * Maps each VoIP server row to its application index and stores the list on the device. A null
     * or empty reply stores a single 0, so the device's list is never empty after a reply.
     */
    private class RegServerListListener implements CZFWNotifyListener {
    	public void notify (Object obj) {
    		CZFWBaseDevice device = (CZFWBaseDevice)getContext().getFirst().getInstance("Device");
    		Vector voipserver = (Vector)obj;
    		Vector regServerList = new Vector();
    		if (voipserver == null || voipserver.size() == 0){
    			//use 0 when no server is returned
    			regServerList.add(new Integer(0));
    		}
    		else {
    			for (int i = 0; i < voipserver.size(); i++){
    				// Assumes every row in the reply is VoIP server data; any other type fails
    				// this cast.
    				CSVoipServerData data = (CSVoipServerData) voipserver.elementAt(i);
    				regServerList.addElement(data.getApplIndex().getCurrentVal());
    			}
    		}
    		device.setRegistrationServerList (regServerList);
    	}
    }
    
    public CZSVoIPServerListPanel getVoIPServerListPanel(){
    	return voipserListPanel;
    }
	
	// Initialize dialog preferences.
    protected static final CZBaseConfigDialog.Preferences voIPDialogPreferences = new CZBaseConfigDialog.Preferences(
    		false,
    		true,
    		true,
    		false,
    		true,
    		true
    		);
	
    private CZSVoIPServerListPanel voipserListPanel;
    private CZSSubscriberVoiceListPanel vcPanel;
	private CZSVoIPCommonPanel voipscPanel;     
	private CZSMaliciousCallerListPanel mcPanel;
	private CZSIsdnSigListPanel isigListPanel;
	private CZSSipDialPlanListPanel sdpPanel;
	private CZSVoIPHuntGroupListPanel hgPanel;
	private CZSVoicegatewayListPanel vgPanel;
	/**
	 * Filled by addPanelsToTabs and initializeVGPanel. It is emptied at the start of every
	 * addPanelsToTabs call.
	 */
	private JTabbedPane tabs;
//  To manage the drop down  menu when we are dealing with different kinds of views 
	private CZSVoiceCardComboBox cardComboBox;
	/**
	 * Set in notify before addPanelsToTabs reads it to decide on the SIP-only tabs.
	 */
	private boolean isSIP = false;
	
	/**
	 * The voice gateway card rows from the last non-empty card list reply.
	 */
	private Vector vgCards;
	//configuration of iua server
	private CZSIuaServerListPanel iuaServerListPanel;
}
