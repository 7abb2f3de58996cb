package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Gr303EndPtMapHandle;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWSubVoiceConn;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanelUtils;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.CZVoIPGR303VoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;

import java.util.ArrayList;
import java.util.Vector;

/**
 * This class provides a table of VoIP to GR-303 voice connections.
 */
public class CZSVoIPToGr303ConnectionsListPanel extends 
        CZSSubscriberVoiceListPanel {

    //Properties file parameters. 
    protected static final String VOIP_ENDPT = "VoIPEndpt";
    /**
     * Column header keys in the properties bundle; the constant name and its value differ, and the
     * value is what is looked up.
     */
    protected static final String DIRECTOR_NUMBER = "DirectoryNumber";
    protected static final String USER = "User";
    protected static final String AUTH_USER = "AuthUser";
    
    //Table column numbers
    private int firstEndpointColumnNumber;
    
    public CZSVoIPToGr303ConnectionsListPanel(int op, CZFWContext context,
            CZFWComponentContainer container) {
        
        super(op, context, container, "VOIPTOGR303");
    }

    public boolean areStatsApplicable() {
        return true;
    }
  
    /**
     * update the table endpoint columns for given connection
     * 
     * @param data connection data
     * @param row of the table to update
     */
    protected void updateEndPointColumns(CSSubVoiceConnData data, int row) {
        CSSubVoiceVoipEndPointData voipEndPoint = 
            (CSSubVoiceVoipEndPointData)getFirstEndPointData(data);
        CSSubVoiceGr303EndPointData gr303EndPoint = 
            (CSSubVoiceGr303EndPointData)getSecondEndPointData(data);

        CZFWLog.level2Trace("CZSVoIPToGr303ConnectionsListPanel - updateEndPointColumns()");
        
        // Column order here must match addEndPointColumns: IG endpoint, directory number, user,
        // then auth user.
        setValueAt(row, firstEndpointColumnNumber, 
                                CZSSubscriberVoiceListPanelUtils.getGr303EndPointString(gr303EndPoint)); 
        if (voipEndPoint == null) return;
        setValueAt(row, firstEndpointColumnNumber + 1, 
                voipEndPoint.getDirNumber().getCurrentValueAsString());
        setValueAt(row, firstEndpointColumnNumber + 2, 
                voipEndPoint.getUserId().getCurrentValueAsString());
        
        // The same version check as when the columns were added decides whether the auth user
        // column exists, so the two must stay in step.
        CZFWBaseDevice device = (CZFWBaseDevice) getContext().getSelection(0).getInstance("Device");
        String swVersion = CZFWVersion.getDeviceVersion(device);
        // A null version string means the auth user column is neither added nor filled.
        if(swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion)) {
            if(voipEndPoint.getAuthUserId()!= null){
                setValueAt(row, firstEndpointColumnNumber + 3, 
                        voipEndPoint.getAuthUserId().getCurrentValueAsString());
            }else{
                // A missing auth user id is shown as an empty cell so the row keeps its column
                // count.
                setValueAt(row, firstEndpointColumnNumber + 3, "");
            }
        }
    }  

    /** 
     * Returns the connection type string from properties file
     * 
     * @return connection type string
     */
    protected String getConnectionTypeString() {
        return getString("VOIPTOGR303");    
    }
    
    
    /** 
     * Returns the connection type 
     * 
     * @return connection type 
     */
    protected int getConnectionType() {
        // Matches the connection type value that dataIsOkToAdd accepts.
        return 3;
    }
    
    /**
     * Adds optional data elements to the table.
     */
    protected void addEndPointColumns() {
        int colNumber = table.getColumnCount();
        
        // Remembered so that later updates can address the endpoint columns by offset from this
        // first one.
        firstEndpointColumnNumber = colNumber;
        table.addColumn(getString("IGEndpt"),  colNumber++);
        table.addColumn(getString(DIRECTOR_NUMBER), colNumber++);
        table.addColumn(getString(USER), colNumber++);
        
        CZFWBaseListPanelDialog parentDialog = 
            (CZFWBaseListPanelDialog) getContainer();
        CZFWBaseDevice device = (CZFWBaseDevice) parentDialog.getContext().getSelection(0).getInstance("Device");
        String swVersion = CZFWVersion.getDeviceVersion(device);
        // The auth user column appears only for card software not older than 1.15.
        if(swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion)) {
            table.addColumn(getString(AUTH_USER), colNumber++);
        }
    }
    
    /**
     * Adds optional data element values to the table.
     * 
     * @param data connection data 
     * @param child receives the added elements. 
     */
    protected void addEndPointColumnValues(CSSubVoiceConnData data, Vector child) {
        CSSubVoiceVoipEndPointData voipEndPoint = 
        	(CSSubVoiceVoipEndPointData) getFirstEndPointData(data);
        CSSubVoiceGr303EndPointData gr303EndPoint = 
        	(CSSubVoiceGr303EndPointData) getSecondEndPointData(data);
        child.addElement(CZSSubscriberVoiceListPanelUtils.getGr303EndPointString(gr303EndPoint));
        // With no VoIP endpoint only the GR-303 string is added, so the row has fewer values than
        // columns.
        if(voipEndPoint != null){
          child.addElement(voipEndPoint.getDirNumber().getCurrentValueAsString());
          child.addElement(voipEndPoint.getUserId().getCurrentValueAsString());
          CZFWBaseDevice device = (CZFWBaseDevice) getContext().getSelection(0).getInstance("Device");
          String swVersion = CZFWVersion.getDeviceVersion(device);
          if(swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion)) {
              if(voipEndPoint.getAuthUserId()!= null){
                  child.addElement(voipEndPoint.getAuthUserId().getCurrentValueAsString());
              }else{
                  // An empty string stands in for a missing auth user id so the row keeps its
                  // column count.
                  child.addElement("");
              }
          }
        }      
    }

    /**
     * Override from base class to provide custom properties file.
     * 
     * @return ArrayList of resource bundles
     */
    protected ArrayList getAdditionalResBundles() {
        ArrayList list = new ArrayList(1);
        list.add(new CZFWPair(getResBundlePath(), 
                "properties.voIP"));
        return list;
    }
    
    /**
     * Return the first endpoint type string.
     * 
     * @return string
     */
    protected String getFirstEndPointType() {
        return "SubVoiceVoip_EndPoint";
    }
    
    /**
     * Return the second endpoint type string.
     * 
     * @return string
     */
    protected String getSecondEndPointType() {
        return "SubVoiceGr303_EndPoint";
    }
    
    /**
     * Causes the ModifyDialog class to be invoked.
     * 
     * If a chosen connection is administratively enabled then the user
     * is asked if it is okay to proceed.
     */
    protected void modifyWasChosen() {
        // When the user answers No for an enabled connection, the modify dialog is not opened.
        if (isSelectedObjectEnabled()) {
            super.modifyWasChosen();
        }
    }
       
    /**
     * This method specializes the modifyRow from base class to take
     * care of endpoints additional association
     */
    protected void modifyRow(int row, BaseData data) {
    	// Endpoints are fetched before the base class updates the row, so that the endpoint
    	// columns can be filled from them.
    	getEndPoints((CSSubVoiceConnData) data);
    	 super.modifyRow(row,data);
       
    }
    
    protected void addWasChosen() {
        // Adding a connection first needs the GR-303 map; the wizard opens only from the reply.
        makeGr303MapRequest();
    }
    
    /**
     * Requests the GR-303 endpoint map of the selected device. If it contains
     * any GR-303 IG, the VoIP GR-303 Voice Wizard is invoked. 
     */
    
    protected void makeGr303MapRequest(){
        Gr303EndPtMapHandle handle = new Gr303EndPtMapHandle(
                (DeviceHandle)getContext().
                getSelection(0).getInstance("Device").getHandle(),
                getContext().getSelection(0).getHandle().getGroup());
        CZSGetDelegate delegate = new CZSGetDelegate(handle);
        delegate.addNotificationListener(new CZFWNotifyListener(){
            public void notify(Object obj) {
                // A null reply is ignored, so neither the error nor the wizard is shown.
                if( obj == null) return;
                CSGr303EndPtMapData map = (CSGr303EndPtMapData)obj;
                processGr303EndPtMap(map);
            }     
        });
        delegate.setRequestContainer(getContainer());
        delegate.get();
    }//end makeGr303MapRequest
    
    /**
     * @param map is the Gr303EndPtMapData object 
     */
    private void processGr303EndPtMap(CSGr303EndPtMapData map) {
        
        //check if some card has Gr303Ig selected
        Vector ig = map.listGr303Ig();
        
        // Without any GR-303 IG there is nothing to connect to, so an error is shown instead of
        // the wizard.
        if (ig.size() == 0) {
            CZFWOptionDialog.showSimpleError(CZSConfigService.instance().getFrame(), getString("No_GR303_IG_Exists"));
        }
        else {
            invokeVoIPGr303VoiceWizard(map);
        }
    }
    
    /**
     * This method invokes the VoIP GR-303 Voice Wizard.
     * 
     * @param gr303Map object contains the map of all GR-303 IG-capable cards in the subscriber
     */
    private void invokeVoIPGr303VoiceWizard(CSGr303EndPtMapData gr303Map) {
        CZVoIPGR303VoiceWizardDialog dlg;
        // The wizard is parented to the enclosing dialog when there is one, otherwise to the main
        // frame.
        if (getContainer().getParentDialog() != null){
            dlg = new CZVoIPGR303VoiceWizardDialog(getAddContext(), getContainer().getParentDialog(),gr303Map);
        }
        else{
            dlg = new CZVoIPGR303VoiceWizardDialog(getAddContext(), CZSConfigService.instance().getFrame(),gr303Map);
        }
        
    }
    
    /**
     * Checks whether any selected object is administratively enabled
     * and if so, asks the user if it is okay to modify it. 
     *   
     * @return whether the modify should continue. Only returns false if the user chooses NO
     * from a dialog when some of the selected objects are enabled. 
     */
    private boolean isSelectedObjectEnabled() {
        CZFWContext context = getSelectedRowContext();
        
        // Stops at the first enabled connection, so the user is asked only once however many are
        // selected.
        for (int i=0; i < context.getItemCount(); i++) { 
            CZFWSubVoiceConn voiceConn =(CZFWSubVoiceConn)context.getSelection(i);
            // An admin status of 1 is treated as enabled.
            if (((CSSubVoiceConnData)voiceConn.getData()).getAdminStatus().getCurrentValue()==1) {
                return CZFWOptionDialog.showYesNo(getContainer().getParentDialog(), getString("Modify_On_Enabled_VoiceConn"));
            }
        }
        // all selected objects are disabled
        return true;
    }
    

    /**
     * Adds the hunt group element to the table query. 
     */
    protected void addFilterQueryElements(BaseFilter filter) {
        super.addFilterQueryElements(filter);
        // Restricts the table query to hunt group 2, matching the check in dataIsOkToAdd.
        filter.setQueryElement("huntGroup", "2");
    }
    /**
	 * Returns false if the data is not a VoIP to GR-303 connection.
	 * @param data the CSData object
	 * @return false if data is not acceptable
	 */
	protected boolean dataIsOkToAdd(BaseData data) {
		boolean valid= false; 		
		CSSubVoiceConnData voice = (CSSubVoiceConnData)data; 
		// Rows are accepted only when both connection type 3 and hunt group 2 match, the same
		// values used by getConnectionType and the query filter.
		if (voice.getConnectionType().getCurrentValue() == 3 &&
		        voice.getHuntGroup().getCurrentValue() == 2)
			valid = true; 
		return valid;
	  }//end dataIsOkToAdd()

}//end CZSVoIPToGr303ConnectionsListPanel class
