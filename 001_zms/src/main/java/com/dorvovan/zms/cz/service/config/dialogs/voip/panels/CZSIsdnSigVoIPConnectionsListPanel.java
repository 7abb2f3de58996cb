package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnSigEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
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
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.CZIsdnSigVoIPVoiceWizardDialog;

import java.util.ArrayList;
import java.util.Vector;

/**
 * List panel for ISDN signaling to VoIP connections with hunt group 2 and connection type 15; the
 * VoIP endpoint is first and the ISDN signaling endpoint second.
 */
public class CZSIsdnSigVoIPConnectionsListPanel extends CZSSubscriberVoiceListPanel
{
	// some local StringKeys
	protected static final String VOIP_ENDPT  = "VoIPEndpt";
	protected static final String USER = "User";
	protected static final String AUTH_USER = "AuthUser";
	protected static final String DIRECTOR_NUMBER = "DirectoryNumber";
	
    /**
     * Set in addEndPointColumns; row updates write at this index and the next three.
     */
    private int firstEndpointColumnNumber;  // which col holds the first endpoints values
    
    // the ISDN signaling to VoIP connection type
    private int connType = 15;
    
    
	/**
	 * the constructor for this Panel 
	 * 
	 * @param op              
	 * @param context         the context for this panel which would have an SubVoiceConn context array
	 * @param container       The parent contianer
	 */
	public CZSIsdnSigVoIPConnectionsListPanel( int op, CZFWContext context, CZFWComponentContainer container )
	{
		// The display key used in getConnectionTypeString is a different string from this one.
		super( op, context, container, "ISDNSIG_TO_VOIP" );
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
		// The casts depend on the endpoint type strings returned below.
		CSSubVoiceVoipEndPointData voipEndPoint = (CSSubVoiceVoipEndPointData) getFirstEndPointData(data);     // the VOIP endpoint
        CSSubVoiceIsdnSigEndPointData  isdnSigEndPoint = (CSSubVoiceIsdnSigEndPointData) getSecondEndPointData(data); // the ISDNSIG endpoint
        CZFWLog.level2Trace("CZSIsdnSigVoIPConnectionsListPanel - updateEndPointColumns()");
        // As in addEndPointColumnValues, a missing endpoint's values are skipped.
        if(isdnSigEndPoint!=null)
            setValueAt(row, firstEndpointColumnNumber, isdnSigEndPoint.getSigIndex().getCurrentValueAsString()); // set the signaling index
		if(voipEndPoint!=null)
		{
			setValueAt(row, firstEndpointColumnNumber+1, voipEndPoint.getDirNumber().getCurrentValueAsString()); // set the dir number value
			setValueAt(row, firstEndpointColumnNumber+2, voipEndPoint.getUserId().getCurrentValueAsString()); // set the user id value
		}
		
		// add support for the new Auth User ID - check and display for the SW version being >= 1.15
		CZFWBaseDevice device = 
			(CZFWBaseDevice)getContext().getSelection(0).getInstance( "Device" );
		// Must give the same result as the version check in addEndPointColumns, or column +3 does
		// not exist.
		String swVersion = CZFWVersion.getDeviceVersion(device);
		if(swVersion!=null && voipEndPoint!=null)
		{
			// only add AuthUser datafield if vers>=1.15
			if(!CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion))
			{
				// Older endpoint data may have no auth user; the cell is blanked instead.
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
		return getString("ISNDSIG_To_VOIP");
	}

	/**
	 * overload super and identiy connection type
	 */
	protected int getConnectionType()
	{
		// Must match the type tested in dataIsOkToAdd.
		return 15;
	}

	
	/**
	 * add the signaling index, directory number and user columns, plus the auth user column on newer versions
	 */
	protected void addEndPointColumns()
	{
		// Endpoint columns follow the superclass columns.
		int colNumber = table.getColumnCount();
		firstEndpointColumnNumber = colNumber;
		table.addColumn(getString("SigIdx"), colNumber++);
        table.addColumn(getString(DIRECTOR_NUMBER), colNumber++);
        table.addColumn(getString(USER), colNumber++);     
        
		// add support for the new Auth User ID - check and display for the SW version being >= 1.15
        CZFWBaseListPanelDialog parentDialog = (CZFWBaseListPanelDialog) getContainer();
        // Device comes from the parent dialog's context here but from this panel's context
        // elsewhere; both must name the same device.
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
        CSSubVoiceIsdnSigEndPointData  isdnSigEndPoint = (CSSubVoiceIsdnSigEndPointData) getSecondEndPointData(data);   
        // A missing endpoint leaves its value out, shifting later cells left and shortening the
        // row.
        if(isdnSigEndPoint!=null)
            child.addElement(isdnSigEndPoint.getSigIndex().getCurrentValueAsString());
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
		return "SubVoiceIsdnSig_EndPoint";
	}	
	
	/**
	 * this method will be called if the modify button is pressed
	 */	
	protected void modifyWasChosen()
	{
		// Enabled connections are modified only after the user says yes.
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
		// Refresh the endpoints before the superclass redraws the row.
		getEndPoints((CSSubVoiceConnData)data);
		super.modifyRow(row, data);
	}
	
	/**
	 * open the wizard
	 */
	protected void addWasChosen()
	{
		CZIsdnSigVoIPVoiceWizardDialog dlg;
		if (getContainer().getParentDialog() != null)   
			dlg = new CZIsdnSigVoIPVoiceWizardDialog( getAddContext(), getContainer().getParentDialog());
		else 
			dlg = new CZIsdnSigVoIPVoiceWizardDialog( getAddContext(), CZSConfigService.instance().getFrame());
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
	  	  	// Admin status 1 counts as enabled; the first enabled selection alone decides.
	  	  	if (data.getAdminStatus().getCurrentValue() == 1)
	  	  	{
	  	  		return CZFWOptionDialog.showYesNo(  getContainer().getParentDialog(), getString("Modify_On_Enabled_VoiceConn") );
	  	  	}
	   }
	   // An empty selection, or none enabled, lets modify go ahead without asking.
	   return true;
	}

	/**
	 * 
	 * restrict the query to hunt group 2
	 */
	protected void addFilterQueryElements(BaseFilter filter)
	{
		super.addFilterQueryElements( filter);
		// Kept the same as the hunt group test in dataIsOkToAdd.
		filter.setQueryElement("huntGroup", "2");  
	}	 
    /*
     * return true if the data is one we want to add to the table. This is used to limit what connectons are in the table.
     */
    protected boolean dataIsOkToAdd(BaseData data)
    {
    	boolean valid = false;
    	CSSubVoiceConnData voice = (CSSubVoiceConnData)data;
    	// Keeps only type 15 connections on hunt group 2, even if the query returns others.
    	if ((voice.getConnectionType().getCurrentValue() == 15) && (voice.getHuntGroup().getCurrentValue() == 2))
    	{
    		valid = true;
    	} 	
    	return valid;
    }
}
