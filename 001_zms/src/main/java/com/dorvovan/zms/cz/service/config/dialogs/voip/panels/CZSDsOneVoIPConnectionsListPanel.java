package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceDsOneEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.table.CZFWBaseObjectTableModel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWSubVoiceConn;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.CZVoIPDsOneVoiceWizardDialog;

import java.util.ArrayList;
import java.util.Vector;

/**
 * List panel for connections with hunt group 2 and connection type 8, pairing a VoIP endpoint
 * (first) with a DS1 endpoint (second).
 */
public class CZSDsOneVoIPConnectionsListPanel extends CZSSubscriberVoiceListPanel
{
  // some local StringKeys
	protected static final String VOIP_ENDPT  = "VoIPEndpt";
	protected static final String USER = "User";
	protected static final String AUTH_USER = "AuthUser";
	protected static final String DIRECTOR_NUMBER = "DirectoryNumber";
	
    /**
     * Set in addEndPointColumns; the update and add paths write at this index and the next three,
     * so columns must be added before rows are filled.
     */
    private int firstEndpointColumnNumber;  // which col holds the first endpoints values

    
	/**
	 * the constructor for this Panel 
	 * 
	 * @param op              
	 * @param context         the context for this panel which would have an SubVoiceConn context array
	 * @param container       The parent contianer
	 */
	public CZSDsOneVoIPConnectionsListPanel(int op, CZFWContext context, CZFWComponentContainer container)
	{
		// The same key is looked up again in getConnectionTypeString; keep the two in step.
		super( op, context, container, "VOIP_TO_DS1" );
	}
	
	/*
	 * override so we don't do stats
	 */
	public boolean areStatsApplicable()
	{
		return false;
	}
	
	/*
	 * get the endpoint values and update the corresponging col.
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanel#updateEndPointColumns(com.dorvovan.zms.cs.CsData.CSSubVoiceConnData, int)
	 */
	protected void updateEndPointColumns(CSSubVoiceConnData data, int row )
	{
		// The casts assume getFirstEndPointType and getSecondEndPointType below; changing either
		// type string breaks these casts.
		CSSubVoiceVoipEndPointData voipEndPoint = (CSSubVoiceVoipEndPointData) getFirstEndPointData(data);     // the VOIP endpoint
        CSSubVoiceDsOneEndPointData  ds1EndPoint = (CSSubVoiceDsOneEndPointData) getSecondEndPointData(data); // the DS1 endpoint
        CZFWLog.level2Trace("CZSDsOneVoIPConnectionsListPanel - updateEndPointColumns()");
        // As in addEndPointColumnValues, a missing endpoint's values are skipped.
        if(ds1EndPoint!=null)
            setValueAt(row, firstEndpointColumnNumber, ds1EndPoint.getChannelId().getCurrentValueAsString()); // set the channel id
        if(voipEndPoint==null)
            return;
		setValueAt(row, firstEndpointColumnNumber+1, voipEndPoint.getDirNumber().getCurrentValueAsString()); // set the dir number value
		setValueAt(row, firstEndpointColumnNumber+2, voipEndPoint.getUserId().getCurrentValueAsString()); // set the user id value
		
		// add support for the new Auth User ID - check and display for the SW version being >= 1.15
		CZFWBaseDevice device = 
			(CZFWBaseDevice)getContext().getSelection(0).getInstance( "Device" );
		// The Auth User column exists only when this same version test passed in
		// addEndPointColumns; writing column +3 otherwise would go past the table.
		String swVersion = CZFWVersion.getDeviceVersion(device);
		if(swVersion!=null)
		{
			// only add AuthUser datafield if vers>=1.15
			if(!CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion))
			{
				// Older data objects may carry no auth user; an empty string keeps the cell
				// filled.
				if(voipEndPoint.getAuthUserId()!=null)
					setValueAt(row, firstEndpointColumnNumber+3, voipEndPoint.getAuthUserId().getCurrentValueAsString()); // set the auth user id value
				else
					setValueAt(row, firstEndpointColumnNumber+3, ""); // set the auth user id value					
			}
		}
		
	}
	
	/**
	 * implementation of abstract method
	 * 
	 */
	protected String getConnectionTypeString()
	{
		return getString("VOIP_TO_DS1");
	}

	/**
	 * overload super and identiy connection type
	 */
	protected int getConnectionType()
	{
		// Must match the type tested in dataIsOkToAdd, or queried rows are dropped from the table.
		return 8;
	}

	
	/**
	 * add the channel id, directory number and user columns, plus the auth user column on newer versions
	 */
	protected void addEndPointColumns()
	{
		// Endpoint columns are appended after whatever columns the superclass already added.
		int colNumber = table.getColumnCount();
		firstEndpointColumnNumber = colNumber;
		table.addColumn(getString("ChannelID"), colNumber++);
        table.addColumn(getString(DIRECTOR_NUMBER), colNumber++);
        table.addColumn(getString(USER), colNumber++);
        
		// add support for the new Auth User ID - check and display for the SW version being >= 1.15
        CZFWBaseListPanelDialog parentDialog = (CZFWBaseListPanelDialog) getContainer();
        // Reads the device from the parent dialog's context, while the row methods use this
        // panel's context; both must yield the same device so column count and row width agree.
        CZFWBaseDevice device =  (CZFWBaseDevice)parentDialog.getContext().getSelection(0).getInstance( "Device" );
		String swVersion = CZFWVersion.getDeviceVersion(device);
		if(swVersion!=null)
		{
			// only add AuthUser datafield if vers>=1.15
			if(!CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion))
				table.addColumn(getString(AUTH_USER), colNumber++);
		}
	}
	
	/**
	 * add the endpoint values to the child vector
	 */
	protected void addEndPointColumnValues(CSSubVoiceConnData data, Vector child)
	{
		CSSubVoiceVoipEndPointData voipEndPoint = (CSSubVoiceVoipEndPointData) getFirstEndPointData(data);
        CSSubVoiceDsOneEndPointData  ds1EndPoint = (CSSubVoiceDsOneEndPointData) getSecondEndPointData(data);   
        // Values are appended in column order; a missing DS1 endpoint shifts every later value one
        // column left.
        if(ds1EndPoint!=null)
            child.addElement(ds1EndPoint.getChannelId().getCurrentValueAsString());
		// With no VoIP endpoint the row gets no directory number, user or auth user values, so it
		// is shorter than the header.
		if(voipEndPoint!=null)
		{
			child.addElement(voipEndPoint.getDirNumber().getCurrentValueAsString());
			child.addElement(voipEndPoint.getUserId().getCurrentValueAsString());
			
			// add support for the new Auth User ID - check and display for the SW version being >= 1.15
	        CZFWBaseDevice device =  (CZFWBaseDevice)getContext().getSelection(0).getInstance( "Device" );
			String swVersion = CZFWVersion.getDeviceVersion(device);
			if(swVersion!=null)
			{
				// only add AuthUser datafield if vers>=1.15
				if(!CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion))
					if(voipEndPoint.getAuthUserId()!=null)
						child.addElement(voipEndPoint.getAuthUserId().getCurrentValueAsString());
					else
						child.addElement("");
			}
		}		
	}

	/**
	 * overload to add the voIP resource bundle
	 */
	protected ArrayList getAdditionalResBundles()
	{
		ArrayList list = new ArrayList(1);
		list.add (new CZFWPair(getResBundlePath(),"properties.voIP")); 
		return list;
	}
	
	/**
	 * gets type first object as a string so factory can create an empty one (for the head)
	 */
	protected String getFirstEndPointType()
	{
		return "SubVoiceVoip_EndPoint";
	}	
	
	/**
	 * gets second object as a string so factory can create an empty one (for the head)
	 */
	protected String getSecondEndPointType()
	{
		return "SubVoiceDsOne_EndPoint";
	}	
	
	/**
	 * this method will be called if the modify button is pressed
	 */	
	protected void modifyWasChosen()
	{
		// Enabled connections go on to modify only if the user answers yes; disabled ones go
		// straight on.
		if (isSelectedObjectEnabled())  // ask for confirmation if the conn is enabled
		{
			super.modifyWasChosen();
		}
	}
	/**
	 * override to get the related endpoints before updating the row
	 */
	protected void modifyRow(int row, BaseData data)
	{
		// Endpoints are fetched first so updateEndPointColumns sees current values.
		getEndPoints((CSSubVoiceConnData)data);
		super.modifyRow(row, data);
	}
	
	/**
	 * open the wizard
	 */
	protected void addWasChosen()
	{
		CZVoIPDsOneVoiceWizardDialog dlg;
		if (getContainer().getParentDialog() != null)   
			dlg = new CZVoIPDsOneVoiceWizardDialog( getAddContext(), getContainer().getParentDialog(),getUsedChannelIds() );
		else 
			dlg = new CZVoIPDsOneVoiceWizardDialog( getAddContext(), CZSConfigService.instance().getFrame(),getUsedChannelIds() );
		dlg.setDialogUpdateListener(this);	
	}


	/**
	 * check if selected connection/object is enabled
	 * 
	 * @return  true if not enabled, otherwise the user's answer to the confirmation
	 */
	private boolean isSelectedObjectEnabled()
	{
		CZFWContext context = getSelectedRowContext();
		for (int i = 0; i < context.getItemCount(); i++)
	    {
	    	CZFWSubVoiceConn voiceConn = (CZFWSubVoiceConn) context.getSelection( i );
	    	CSSubVoiceConnData data = (CSSubVoiceConnData)voiceConn.getData();
	  	  	// An admin status of 1 is taken as enabled; the first enabled selection decides, and
	  	  	// later items are not checked.
	  	  	if (data.getAdminStatus().getCurrentValue() == 1)
	  	  	{
	  	  		return CZFWOptionDialog.showYesNo(  getContainer().getParentDialog(), getString("Modify_On_Enabled_VoiceConn") );
	  	  	}
	   }
	   // No enabled item, or an empty selection, means modify goes ahead without asking.
	   return true;
	}

	/**
	 * return a vector ofused channels that should be passed into the next add wizard data add. 
	 * 
	 */
	public Vector getUsedChannelIds()
	{
		Vector channels = new Vector();
		int rows = table.getRowCount();
    	CZFWBaseObjectTableModel model = (CZFWBaseObjectTableModel)table.getModel();
		for (int i = 0; i < rows; i++)
		{
			CSSubVoiceConnData data = (CSSubVoiceConnData)model.getRowData( i );
	    	CSSubVoiceDsOneEndPointData ds1EndPoint = (CSSubVoiceDsOneEndPointData) getSecondEndPointData(data); 
	    	// Every row must have a DS1 endpoint here, or this throws; duplicates are kept as they
	    	// come.
	    	channels.add(ds1EndPoint.getChannelId().getCurrentValueAsString());
	    }
		return channels;
		
	}	


	/**
	 * 
	 * restrict the query to hunt group 2
	 */
	protected void addFilterQueryElements(BaseFilter filter)
	{
		super.addFilterQueryElements( filter);
		// The server query and dataIsOkToAdd both restrict to hunt group 2; keep the two equal.
		filter.setQueryElement("huntGroup", "2");  
	}	
	
    /*
     * return true if the data is one we want to add to the table. This is used to limit what connectons are in the table.
     */
    protected boolean dataIsOkToAdd(BaseData data)
    {
    	boolean valid = false;
    	CSSubVoiceConnData voice = (CSSubVoiceConnData)data;
    	// Client side check that repeats the query filter and also limits the connection type to
    	// 8.
    	if ((voice.getConnectionType().getCurrentValue() == 8) && (voice.getHuntGroup().getCurrentValue() == 2))
    	{
    		valid = true;
    	} 	
    	return valid;
    }


}
