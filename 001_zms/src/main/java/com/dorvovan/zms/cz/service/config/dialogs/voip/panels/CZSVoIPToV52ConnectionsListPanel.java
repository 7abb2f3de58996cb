package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.V52EndPtMapHandle;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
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
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.CZVoIPV52VoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;

import java.util.ArrayList;
import java.util.Vector;

public class CZSVoIPToV52ConnectionsListPanel extends CZSSubscriberVoiceListPanel
{
    protected static final String VOIP_ENDPT     = "VoIPEndpt"; //$NON-NLS-1$
    protected static final String DIRECTOR_NUMBER = "DirectoryNumber"; //$NON-NLS-1$
    protected static final String USER = "User"; //$NON-NLS-1$
    protected static final String AUTH_USER = "AuthUser"; //$NON-NLS-1$
    
    private int firstEndpointColumnNumber;
    
    /** The connection type */
    private int connType = 10;

    /**
     * Standard constructor
     */
    public CZSVoIPToV52ConnectionsListPanel(int op, CZFWContext context, CZFWComponentContainer container) 
    {
        super(op, context, container, "VOIP_TO_V52"); //$NON-NLS-1$
    }
    
    public boolean areStatsApplicable()
    {
        return true;
    }

    /**
     * Updates the endpoint columns with data for the specified row which is about to be displayed. 
     * @param data - The connection data.
     * @param row - The row to be updated.
     */
    protected void updateEndPointColumns(CSSubVoiceConnData data, int row) 
    {
        // Get the first and second endpoint data.
        CSSubVoiceVoipEndPointData  voipEndPoint = (CSSubVoiceVoipEndPointData) getFirstEndPointData(data);
        CSSubVoiceV52EndPointData  v52EndPoint = (CSSubVoiceV52EndPointData) getSecondEndPointData(data);
        
        CZFWLog.level2Trace("CZSVoIPToV52ConnectionsListPanel - updateEndPointColumns()"); //$NON-NLS-1$
        
        // The V5.2 endpoint goes in the first endpoint column, ahead of the VoIP fields, matching
        // the header order built in addEndPointColumns; the four cells sit at
        // firstEndpointColumnNumber through +3.
        setValueAt(row, firstEndpointColumnNumber, CZSSubscriberVoiceListPanelUtils.getV52EndPointString(v52EndPoint) );    

        if (voipEndPoint == null)
            return;

        setValueAt(row, firstEndpointColumnNumber+1, voipEndPoint.getDirNumber().getCurrentValueAsString()); 
        setValueAt(row, firstEndpointColumnNumber+2, voipEndPoint.getUserId().getCurrentValueAsString()); 
        
        // If the card software version is not less than 1.15, display the authenticated user id
        CZFWBaseDevice device = 
            (CZFWBaseDevice) getContext().getSelection(0).getInstance("Device"); //$NON-NLS-1$
        String swVersion = CZFWVersion.getDeviceVersion( device );
        
        // The auth user cell is only written when the version gate used in addEndPointColumns also
        // passed, so the column exists exactly when this branch runs; both places must keep the
        // same condition.
        if(swVersion != null && !(CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion))){
            if (voipEndPoint.getAuthUserId() != null) {
                setValueAt(row, firstEndpointColumnNumber+3, voipEndPoint.getAuthUserId().getCurrentValueAsString()); 
            } else {
                // A missing auth user id still fills the cell with an empty string so the row
                // keeps one value per column.
                setValueAt(row, firstEndpointColumnNumber+3, ""); 
            }
        }
    }   

    /**
     * Return the string to identify the connection type
     *
     */
    protected String getConnectionTypeString()
    {
        return getString("VOIP_TO_V52"); //$NON-NLS-1$
    }
    
    /**
     * Return the connection type to identify the list panel
     *
     */
    protected int getConnectionType()
    {
        return 10;
    }   
    
    /**
     * Add columns to table header. These columns are specific to the
     * child table class
     *
     */
    protected void addEndPointColumns()
    {
        // Endpoint columns are appended after whatever the parent already added, and the starting
        // index is remembered so updates can address them by offset.
        int colNumber = table.getColumnCount();
        
        // Add endpoint column headers.
        firstEndpointColumnNumber = colNumber;
        table.addColumn(getString("IGEndpt"), colNumber++); //$NON-NLS-1$
        table.addColumn(getString(CZSVoIPToV52ConnectionsListPanel.DIRECTOR_NUMBER), colNumber++);
        table.addColumn(getString(CZSVoIPToV52ConnectionsListPanel.USER), colNumber++);

        // If the card software version is not less than 1.15, display the authenticated user id
        CZFWBaseListPanelDialog parentDialog = (CZFWBaseListPanelDialog) getContainer();
        CZFWBaseDevice device = (CZFWBaseDevice) parentDialog.getContext().getSelection(0).getInstance("Device"); //$NON-NLS-1$
        String swVersion = CZFWVersion.getDeviceVersion( device );
        
        // With no version known, or a version below 1.15, only three endpoint columns exist and
        // the auth user column is left out.
        if(swVersion != null && !(CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion))){
            table.addColumn(getString(CZSVoIPToV52ConnectionsListPanel.AUTH_USER), colNumber++);
        }
    }   

    /** 
     * Add value to child's row data vector corressponding to the additional added columns.
     *  
     */
    protected void addEndPointColumnValues(CSSubVoiceConnData data, Vector child)
    {
        // Values are appended in the same order as the headers: V5.2 endpoint, directory number,
        // user, then auth user when the version allows.
        CSSubVoiceVoipEndPointData voipEndPoint = (CSSubVoiceVoipEndPointData) getFirstEndPointData(data);
        CSSubVoiceV52EndPointData   v52EndPoint = (CSSubVoiceV52EndPointData)  getSecondEndPointData(data);
        
        // Add V52 Endpoint data.
        if ( v52EndPoint != null )
            child.addElement( CZSSubscriberVoiceListPanelUtils.getV52EndPointString(v52EndPoint) );
        
        // When an endpoint is null its values are skipped, so that row ends up shorter than the
        // header.
        if ( voipEndPoint != null )
        {
            child.addElement( voipEndPoint.getDirNumber().getCurrentValueAsString() );
            child.addElement( voipEndPoint.getUserId().getCurrentValueAsString() );
            
            // If the card software version is not less than 1.15, display the authenticated user id
            CZFWBaseDevice device = 
                (CZFWBaseDevice) getContext().getSelection(0).getInstance("Device"); //$NON-NLS-1$
            String swVersion = CZFWVersion.getDeviceVersion( device );
            
            // This gate must match addEndPointColumns, otherwise the row vector and the header
            // count differ.
            if(swVersion != null && !(CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion))){
                if (voipEndPoint.getAuthUserId() != null) {
                    child.addElement(voipEndPoint.getAuthUserId().getCurrentValueAsString());
                } else {
                    child.addElement(""); 
                }
            }
        }
    }   

    /**
     * Return additional resource bundles required by the panel 
     * 
     */
    protected ArrayList getAdditionalResBundles()
    {
        ArrayList list = new ArrayList( 1 );
        list.add( new CZFWPair( getResBundlePath(), "properties.voIP" ) ); //$NON-NLS-1$
        return list;
    }
    
    /**
     * Return EntityBaseAdapter string for First-End-Point
     * @return First-End-Point type string
     */
    protected String getFirstEndPointType()
    {
        return "SubVoiceVoip_EndPoint"; //$NON-NLS-1$
    }
    
    /**
     * Return EntityBaseAdapter string for Second-End-Point
     * @return Second-End-Point type string
     */
    protected String getSecondEndPointType()
    {
        return "SubVoiceV52_EndPoint"; //$NON-NLS-1$
    }    
    
    /**
     * Modify function
     * 
     * Reponds to a operator request to modify a connection
     */
    protected void modifyWasChosen() 
    {
        // When a selected connection is enabled, the operator must confirm with Yes before the
        // modify goes ahead.
        if(isSelectedObjectEnabled())
        {
            super.modifyWasChosen();
        }
    }

    /**
     * Override this method to get correct endpoints for VoIP.
     */
    protected void modifyRow(int row, BaseData data)
    {
        // The endpoints are loaded into the connection data before the parent builds the modified
        // row from it.
        getEndPoints((CSSubVoiceConnData)data);
        super.modifyRow(row, data);
    }
    
    /**
     * Override this method to create MAL/C objects for VoIP
     */
    protected void addWasChosen()
    {   
        // Adding does not open a dialog straight away: the V5.2 endpoint map is fetched first and
        // the wizard opens from the reply.
        makeV52MapRequest();
    }
    
    /**
     * Make VoIP/V52 MAL/C information request
     */
    protected void makeV52MapRequest()
    {       
        // The map handle is built from the selected device and the group of the current selection.
        V52EndPtMapHandle handle = new V52EndPtMapHandle(
        		(DeviceHandle)getContext().getSelection(0).getInstance("Device").getHandle(), //$NON-NLS-1$
            getContext().getSelection(0).getHandle().getGroup());
    
        CZSGetDelegate delegate = new CZSGetDelegate(handle);
        delegate.addNotificationListener(new CZFWNotifyListener ()
                {
                    public void notify(Object obj)
                    {
                        // A null reply is dropped without any message, so no wizard opens.
                        if (obj == null)
                            return;
                        
                        CSV52EndPtMapData map = (CSV52EndPtMapData) obj;
                        processV52EndPtMap(map);
                    }
                });

        delegate.setRequestContainer(getContainer());
        
        delegate.get();
    }
    
    /**
     * Process V52/VoIP information
     * 
     * @param map
     */
    private void processV52EndPtMap(CSV52EndPtMapData map)
    {       
        Vector ig = map.listV52Ig();
        // The wizard needs at least one V5.2 interface group, so an empty list shows an error
        // instead.
        if (ig.size() == 0)
        {
            CZFWOptionDialog.showSimpleError(CZSConfigService.instance().getFrame(),
                        getString("No_V52_IG_Exists")); //$NON-NLS-1$
        }
        else
        {
            invokeMALCV52VoiceWizard(map);
        }
    }

    
    /**
     * Invoke wizard
     * @param v52Map - Used to populate the wizard
     */
    private void invokeMALCV52VoiceWizard(CSV52EndPtMapData v52Map)
    {       
        // The wizard is only constructed here, and the reference is not used afterward.
        CZVoIPV52VoiceWizardDialog dlg;
        // if dialog exist, it is the modal dialog.  Use it.
        // otherwise, use frame
        if (getContainer().getParentDialog() != null)
        {
            dlg = new CZVoIPV52VoiceWizardDialog(
                getAddContext(), 
                getContainer().getParentDialog(), 
                v52Map);
        }
        else    
        {  
            dlg = new CZVoIPV52VoiceWizardDialog(
                getAddContext(), 
                CZSConfigService.instance().getFrame(),
                v52Map);
        }
    }
    
    /**
     * Check selected row for enable / disable conn obj state
     *
     */
    private boolean isSelectedObjectEnabled()
    {
        // Each selection is a voice connection
        CZFWContext context = getSelectedRowContext();
        // The scan stops at the first enabled connection; one confirmation then covers the whole
        // selection.
        for(int i=0; i<context.getItemCount(); ++i)
        {
            CZFWSubVoiceConn voiceConn = (CZFWSubVoiceConn)context.getSelection(i);
            CSSubVoiceConnData data = (CSSubVoiceConnData)voiceConn.getData();
            // Is it enable?
            if(data.getAdminStatus().getCurrentValue() == 1)
            {
                return CZFWOptionDialog.showYesNo(getContainer().getParentDialog(), 
                                    getString("Modify_On_Enabled_VoiceConn")); //$NON-NLS-1$
            }
        }
        // With no enabled connection in the selection, or an empty selection, modify proceeds
        // without asking.
        return true;
    }
    
    /**
     * Add additional query elements to the filter
     */
    protected void addFilterQueryElements(BaseFilter filter)
    {
        // Hunt group "2" here must stay in step with the check in dataIsOkToAdd.
        super.addFilterQueryElements(filter);
        
        // Make sure to query for proper hunt group.
        // If changing value below be sure that the dataIsOkToAdd method
        // below reflects the proper data values.
        filter.setQueryElement("huntGroup", "2"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    /**
     * Returns the boolean value of whether the data is ok to add
     * 
     * Override from super method.
     */
    protected boolean dataIsOkToAdd(BaseData data)
    {
        boolean valid = false;
        CSSubVoiceConnData voice = (CSSubVoiceConnData) data;
        
        // Only connection type 10, the value getConnectionType returns, with hunt group 2 is
        // accepted; anything else is left out of this list.
        if(voice.getConnectionType().getCurrentValue() == 10)
        {
            if(voice.getHuntGroup().getCurrentValue() == 2)
            {
                valid = true;
            }
        }
        
        return valid;
    }    
}
