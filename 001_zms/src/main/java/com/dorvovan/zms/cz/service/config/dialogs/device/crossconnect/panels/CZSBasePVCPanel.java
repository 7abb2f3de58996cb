package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.components.CZFWAdminStatusEnabler;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.components.CZSPVCSelectionField;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

//
// Base panel for one side of an ATM VC cross connect:
// * Shows the PVC name, vpi/vci, the transmit and receive traffic descriptors
//   and the administrative status of the PVC.
// * Retrieves the traffic descriptors and the PVC data from the server.
//
public abstract class CZSBasePVCPanel extends CZConfigPanel
{
	public CZSBasePVCPanel( Map applicability, int op, String resBundleName, CZFWContext context, CZFWPanelContainer container )
	{
		// The border is cleared here; subclasses set their own titled border after this
		// constructor returns.
		super( PANEL_NAME_KEY, resBundleName, applicability, op, container, context );
		setBorder( new EmptyBorder( 0, 0, 0, 0 ) );

		// When device is null it comes from the context's parent object, so context must not be
		// null at this point.
		if( device == null )
		{
			device = (CZFWBaseDevice)context.getParentObject();
		}

		// The request manager shows the blocking popup while a request is outstanding.
		if( this.getContainer() != null )
		{
			// requestManager is only set when a container exists, yet sendTrafficDescriptorRequest
			// below calls it in every case, so a null container ends in a NullPointerException.
			this.requestManager = new CZFWRequestManager( (( CZFWBaseDialog )this.getContainer().getParentDialog()).getDialogManager() );
		}

		localDataRetriever = new LocalDataRetriever( device.getHandle() );
		// The traffic descriptor list is requested at construction, before any PVC is known;
		// updateTDTextFields fills the fields whichever response comes first.
		localDataRetriever.sendTrafficDescriptorRequest();

		// PVCRetriever makes its own request manager from the container's dialog, so it also needs
		// a non-null container.
		pvcRetriever = new PVCRetriever( device.getHandle(), this.getContainer() );
	}

	protected void addAttributes()
	{
		CZFWAttributeLayout layout = ( CZFWAttributeLayout ) getLayout();
		if( this.context != null )
		{
			// Takes the device again from the context, since it may have been set after
			// construction.
			device = ( CZFWBaseDevice ) this.context.getParentObject();
		}
		nameField = new CZSPVCSelectionField( this.getContainer().getParentDialog(), 5, 10, 12, 100, device, "");
		// The tree selection attribute is bound to the interface index attribute of this side.
		CZFWTreeSelectionTextAttribute treeAttr = new CZFWTreeSelectionTextAttribute( new ZString(getIFIndexAttr()), nameField, getPanelName(), getDisplayString("Name"), 4 );
		addAttribute(treeAttr);

		CZFWNumericTextField ntf = new CZFWNumericTextField( 5, 10 );
		CZFWTextAttribute ta = new CZFWTextAttribute( new ZInteger( getVPIAttr() ), ntf, getPanelName(), getDisplayString("vpi"),1 );
		addAttribute( ta );

		ntf = new CZFWNumericTextField( 5, 10 );
		ta = new CZFWTextAttribute( new ZInteger( getVCIAttr() ), ntf, getPanelName(), getDisplayString("vci"),1 );
		addAttribute( ta );

		txTdField = new CZFWTextField( 18, 25 );
		txTdField.setReadOnly(true);
		JLabel alabel = new CZFWLabel( getDisplayString( "TransmitTD" ) );
		// The traffic descriptor fields are read only and added straight to the layout with no
		// attribute binding, so the framework never writes them; only updateTDTextFields does.
		layout.addAttribute( alabel, txTdField );
		computeSize( alabel, txTdField );

		rxTdField = new CZFWTextField( 18, 25 );
		rxTdField.setReadOnly(true);
		alabel = new CZFWLabel( getDisplayString( "ReceiveTD" ) );
		layout.addAttribute( alabel, rxTdField );
		computeSize( alabel, rxTdField );

		// Admin status field; shows a warning when it is changed.
		admin = new CZFWAdminStatusEnabler( "adminStatus" );
		admin.setRequestContainer(getContainer());
		// Mode 1 on the admin status enabler; the warning text below is shown when the status is
		// changed.
		admin.setMode( CZFWAdminStatusEnabler.SET_UP_ONLY );
		admin.setWarningString( getString( "AdminUpWarning" ) );
		JLabel label = new CZFWLabel( getDisplayString( "AdminStatus" ) );
		layout.addAttribute( label, admin );
		computeSize( label, admin );
	}

	public void dialogConstructed()
	{
		// slotPortField is never assigned in this class, so this stays a no-op unless a subclass
		// sets it.
		if( slotPortField != null )
		{
			slotPortField.setText( getShelfSlotPort() );
		}
	}

	public void processServerResponse( Hashtable requestData, String objType )
	{
		super.processServerResponse( requestData, objType );
		// Ops 0 and 2 fetch the PVC named by the returned interface index, vpi and vci; other ops
		// skip it.
		if( ( getOp() == 0) || ( getOp() == 2) )
		{
			ZInteger id = (ZInteger)requestData.get( getIFIndexAttr() );
			ZInteger vpi = (ZInteger)requestData.get(getVPIAttr());
			ZInteger vci = (ZInteger)requestData.get(getVCIAttr());
			// A null interface index sends nothing; with an index, vpi and vci must be non-null
			// too, or retrievePvc throws.
			pvcRetriever.retrievePvc(id, vpi, vci);
		}
	}

	protected abstract String getIFIndexAttr();
	protected abstract String getVPIAttr();
	protected abstract String getVCIAttr();
	protected abstract String getShelfSlotPort();

	//
	// Used to display an error in a GUI dialog
	//
	private void displayError( final String errorKey )
	{
		CZFWOptionDialog optionDialog = new CZFWOptionDialog();
		// A new JFrame serves as the parent, so the error box is not tied to the dialog window.
		optionDialog.showError( new JFrame(), getDisplayString( errorKey ) );
	}


	//
	// When the traffic descriptor hashtable is updated, the panel needs to update
	// the text fields.
	private void updateTDTextFields()
	{
		// A field changes only when both its index and its name in the table are known; otherwise
		// it keeps its text.
		if( txTDIndex != null )
		{
			String txTDName = (String)trafficDescriptorHashtable.get( txTDIndex );
			if( txTDName != null )
			{
				txTdField.setText( txTDName );
			}
		}

		if( rxTDIndex != null )
		{
			String rxTDName = (String)trafficDescriptorHashtable.get( rxTDIndex );
			if( rxTDName != null )
			{
				rxTdField.setText( rxTDName );
			}
		}
	}


	//
	// Local data retrieval class and methods
	//
	private class LocalDataRetriever implements CZSServiceResponseListener
	{
		private BaseHandle handle;

		public LocalDataRetriever( BaseHandle parentHandle )
		{
			handle = parentHandle;
		}


		public void sendTrafficDescriptorRequest()
		{
			BaseFilter filter = new BaseFilter();
			filter.setType("ATMTrafficDesc");

			CZSListServiceRequest listRequest = new CZSListServiceRequest( handle, filter );

			// Return the data on the main thread
			listRequest.setReturnOnMainThread(true);

			CZSListService listService = CZSListService.instance();

			// Call the retriever to send the request
			listService.list( listRequest, this );

			// Start the popup of blocked window
			requestManager.sentRequest( this );
		}

		public void update(CZSServiceResponse response)
		{
			// The response object will tell us how many elements are in the returned data.
			BaseResponse baseResp = response.getResponse();

			// The list holds the CZ side object represenation of the CS side object
			Vector responseList = response.getList();

			// Stop the popup of blocked window
			requestManager.receivedResponse( this );

			if( baseResp.size() > 0 )
			{
				// Get the first response in the BaseResponse object.
				// Since this was a list all we should get back is one object. The
				// list can be retrieved from the CZSServiceResponse.
				CommonResponseElement element = (CommonResponseElement)baseResp.getResponseElement(0);

				// check to see if the list request was sucessful
				int status = element.getStatus().getStatus();

				// Status 1 means the list request succeeded; any other status leaves the table and
				// fields unchanged.
				if( status == 1 )
				{
					// Cleared before refilling so descriptors removed on the server drop out of
					// the table.
					trafficDescriptorHashtable.clear();

					// Add the retrieved values to our hashtable
					for( int i = 0;i < responseList.size();i++)
					{
						if( responseList.get( i ) != null )
						{
							CSATMTrafficDescData tdData = (CSATMTrafficDescData)responseList.get(i);

							Integer index = (Integer)tdData.getTrafficDescrIndex().getCurrentVal();
							String name = tdData.getName().getCurrentValue();
							// Maps the descriptor index to its name, the same Integer key that
							// txTDIndex and rxTDIndex use.
							trafficDescriptorHashtable.put( index, name );

							// Runs after each entry so a field fills once its descriptor has
							// arrived.
							updateTDTextFields();
						}
					}
				}
			}
		}
	}

	private class PVCRetriever implements CZSServiceResponseListener
	{
		private BaseHandle handle;
		private CZFWPanelContainer container;
		private CSVclAtmEndPointData retrievedPVC;
		private CZFWRequestManager requestManager;

		public PVCRetriever( BaseHandle parentHandle, CZFWPanelContainer container )
		{
			handle = parentHandle;
			this.container = container;

			this.requestManager = new CZFWRequestManager( (( CZFWBaseDialog )container.getParentDialog()).getDialogManager() );
		}

		// Queries the PVC when an interface index is given.
		public void retrievePvc( ZInteger ifIndex,ZInteger vpi,ZInteger vci )
		{
			if( ifIndex != null )
			{
				sendRequest(ifIndex.getCurrentValueAsString(),vpi.getCurrentValueAsString(),vci.getCurrentValueAsString());
			}
		}

		private void sendRequest(String ifIndex,String vpi,String vci)
		{
			BaseFilter filter = new BaseFilter();
			filter.setType( "OtherVcl_AtmEndPoint" );

			// We need to do a filter query.
			filter.setQueryElement("logicalIfIndex", ifIndex);
			filter.setQueryElement("vpi", vpi);
			filter.setQueryElement("vci", vci);

			CZSListServiceRequest listRequest = new CZSListServiceRequest( handle, filter );

			// Return the data on the main thread
			listRequest.setReturnOnMainThread(true);

			CZSListService listService = CZSListService.instance();

			// Call the retriever to send the request
			listService.list( listRequest, this );

			requestManager.sentRequest( this );
		}


		public void update( CZSServiceResponse response )
		{
			// The response object will tell us how many elements are in the returned data.
			BaseResponse baseResp = response.getResponse();

			// The list holds the CZ side object represenation of the CS side object
			Vector responseList = response.getList();

			// The blocking popup closes before the response is checked, so it closes even when the
			// request fails.
			requestManager.receivedResponse(this);
			if( baseResp.size() > 0 )
			{
				// Get the first response in the BaseResponse object.
				// Since this was a list all we should get back is one object. The
				// list can be retrieved from the CZSServiceResponse.
				CommonResponseElement element = (CommonResponseElement)baseResp.getResponseElement(0);

				// check to see if the list request was sucessful
				int status = element.getStatus().getStatus();

				if( status == 1 )
				{
					// When more than one PVC matches, every match is applied and the last one is
					// what remains on screen.
					for( int i = 0;i < responseList.size();i++ )
					{
						retrievedPVC = (CSVclAtmEndPointData)responseList.get( i );
						if( retrievedPVC != null )
						{
							nameField.setDisplayText( retrievedPVC.getName().getCurrentValueAsString() );
							admin.setAdminStatus( retrievedPVC.getAdminStatus().getCurrentValue() );
							admin.setData( retrievedPVC );
							// Indexes are saved so a later traffic descriptor response can still
							// fill the fields.
							txTDIndex = (Integer)retrievedPVC.getTxTrafficDescrIndex().getCurrentVal();
							rxTDIndex = (Integer)retrievedPVC.getRxTrafficDescrIndex().getCurrentVal();
							updateTDTextFields();
						}
					}
				}
			}
			else
			{
				// The error shows only when the response holds no elements; a failed status or an
				// empty list shows nothing.
				displayError(RECEIVED_0_PVC);
			}
	     }
	}

	public void dispose()
	{
		super.dispose();
		nameField = null;
		slotPortField = null;
		device = null;
		// admin must still be non-null here, so dispose is not safe to call a second time.
		admin.dispose();
		admin = null;
		requestManager = null;
		pvcRetriever = null;
		localDataRetriever = null;
		trafficDescriptorHashtable = null;
		txTdField = null;
		rxTdField = null;
		txTDIndex = null;
		rxTDIndex = null;
	}
	private CZSPVCSelectionField nameField;

	private CZFWTextField slotPortField;
	private CZFWBaseDevice device;
	private CZFWAdminStatusEnabler admin;

	//	 Misc:  Traffic Descriptor hash table and text fields
	private java.util.Hashtable trafficDescriptorHashtable = new java.util.Hashtable();
	private CZFWTextField txTdField;
	private CZFWTextField rxTdField;

	// The request manager used to display the blocking popup
	private CZFWRequestManager requestManager;

	// Data retrievers
	private PVCRetriever pvcRetriever;
	private LocalDataRetriever localDataRetriever;

	// Traffic Descriptor indexes
	private Integer txTDIndex;
	private Integer rxTDIndex;
	private static final String RECEIVED_0_PVC = "Rcvd_0_PVC";
	private static final String RECVD = "Rcvd";
	private static final String RECVD_PVC = "Rcvd_PVC";
	private static final String PANEL_NAME_KEY = "BasePVC";
}
