package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZSPotsSelectionField;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import java.util.Hashtable;

public class CZSPotsPanel extends CZSEndpointPanel
{

	/**
	  * Sets up the panel to edit first End Points of data type CSSubVoicePotsEndPointData.
	  *
	  * @param operation The subscriber voice editor binder operation.
	  *
	  * @param container The CZFWPanelContainer that the panel will be in.
	  *
	  * @param device The CZFWBaseDevice that populates the rootNode of the TreeSelectionDialog
	  *	 shown in response to button click.
	  */
	public CZSPotsPanel(int operation, CZFWPanelContainer container, CZFWBaseDevice device)
		{super(operation, container, PANEL_NAME_KEY, getApplicability(), "SubVoicePotsEndPoint Def");
	
		// The device must be set before addAttributes, which hands it to the POTS selection field
		// it builds.
		this.device = device;
		addAttributes();

		// Built after addAttributes, so a response that arrives through the retriever always finds
		// the line group field in place. The parent handle is the "Device" of the first selected
		// entity.
		portRetriever = new PortRetriever(((EntityHandle)(context.getSelection(0)).getHandle()).getHandle("Device"));
		}



	/**
	  * Returns false if the Line Group ID field does not hold a non-zero number.
	  */
	public boolean validateAttrs()
		{boolean valid = super.validateAttrs();
			
		int potsId = 0;
		// A blank or non-numeric entry leaves potsId at 0, so it fails the same check as an
		// explicit zero.
		try {potsId = Integer.parseInt(lineGroup.getText());}catch (NumberFormatException e){}
		// Zero is treated as "no line group chosen"; any other value, negative ones included,
		// passes this check.
		if (potsId == 0)
			{valid = false;
			addErrorToList( getString("Invalid_POTS_EndPt"));
			}

		return valid;
		}



	/**
	  * When modifing, requests the POTS physical that corresponds to this POTS end point.
	  * When adding, nothing needs to be done within the panel.
	  */
	public void processServerResponse(Hashtable data, String objType)
		{super.processServerResponse(data, objType);

		// An add has no existing end point, so there is no line group whose port could be looked
		// up.
		if (isAdd())
			return;

		ZInteger id = (ZInteger)data.get("lineGroupId");




		// A response without a lineGroupId sends no port request, and the field keeps whatever
		// text it had.
		if (id != null)
			portRetriever.retrievePort(id.getCurrentValue());
		}



	/**
	  * Nothing needs to be added to this panel.
	  */
	protected void addPanelComponents()
		{}



	/**
	  * Return 1, 2 or 0 according to this panel's endpoint type.
	  */
	protected int computeEndpointNumber()
		{if ((getEndpointType() == 4)||
		     (getEndpointType() == 6)||
		     (getEndpointType() == 7)||
		     (getEndpointType() == 16)) 
			{return 1;}
		// Endpoint types 4, 6, 7 and 16 place this POTS end point first, type 14 places it second,
		// and every other type gives 0.
		if (getEndpointType() == 14)
			{return 2;}
		return 0;
		}



	/**
	  * Return SubVoicePots_EndPoint.
	  */
	protected String getEndpointObjectType()
		{return "SubVoicePots_EndPoint";}



	/**
	  * Always returns null (no template needed for POTS endpoints).
	  */
	protected CSTemplateData createTemplateData()
		{return null;}



	/**
	  * Returns a POTS end point with a sample Line Group ID.
	  */
	protected BaseData createTestData()
		{CSSubVoicePotsEndPointData d = new CSSubVoicePotsEndPointData();
		d.setLineGroupId(10);
		return d;
		}


	protected CZFWPanelContainer getContainer()
		{return super.getContainer();}


	/**
	  * Adds a Line Group Chooser that, when clicked, triggers a TreeSelectionDialog to find a POTS physical
	  * on the device.  Only the LineGroupID attribute is editable in this panel.
	  */
	protected void addAttributes()
		{CZSPotsSelectionField potsField = new CZSPotsSelectionField(getContainer().getParentDialog(), device);
		// Kept as a field so that setPort and validateAttrs reach the same component that is
		// registered as an attribute.
		lineGroup = potsField;
		lineGroup.setRootVisible(false);
		// The attribute binds the field to the "lineGroupId" value of the data, the same key that
		// processServerResponse reads back.
		CZFWTreeSelectionTextAttribute tta = new CZFWTreeSelectionTextAttribute(new ZInteger("lineGroupId"), lineGroup, getPanelName(), getDisplayString(LG_ID_KEY), 4);
		addAttribute(tta);
		// Called only after the single attribute is added; this panel adds no further attributes
		// after this point.
		addingComplete();		
		}


	protected String getDisplayString(String key)
		{return super.getDisplayString(key);}


	/**
	  * Updates the text of the Line Group attribute's text field to relfect the ShelfSlotPort
	  * number on which this POTS physical resides.
	  */
	private void setPort(BaseData port)
		{lineGroupData = port;
		// The cast assumes the list returned only POTS physicals; update calls this only when
		// exactly one result came back.
		lineGroup.setDisplayText(CZSServiceUtils.getShelfSlotPortString((CSPotsPhysicalData)port));
		}



	/**  Returns the attribute list of CSSubVoicePotsEndPointData, built once.*/
	private static Hashtable getApplicability()
		{if (APPLICABILITY == null)
			{CSSubVoicePotsEndPointData d = new CSSubVoicePotsEndPointData();
			// All attributes must exist before makeAttrList, or the list would miss some of them.
			d.createAllAttributes();
			// The list is cached in a static field and shared by every instance of the panel. The
			// null check is not synchronized.
			APPLICABILITY = d.makeAttrList();
			}

		return APPLICABILITY;
		}



	private CZFWBaseDevice device;
	private BaseData lineGroupData;
	private CZSPotsSelectionField lineGroup;


	private static final String PANEL_NAME_KEY = "POTS_Endpoint";
	private static final String LG_ID_KEY = "Line_Group_ID";
	private static final String SUB_PORT_CANNOT_BE_SET = "Sub_Port_Cant_Be_Set";
	private static final String RECEIVED_0_PHYSICALS = "Rcvd_0_Physicals";
	private static final String RECVD = "Rcvd";
	private static final String RECVD_PHYSICAL = "Rcvd_Physicals";

	private PortRetriever portRetriever;
	private static Hashtable APPLICABILITY = null;



	/**
	  * Determine the ShelfSlotPort that corresponds to a specified Line Group ID, and displays 
	  * its value in the client attribute of the panel.
	  */
	private class PortRetriever implements CZSServiceResponseListener
		{private BaseHandle parent;
		/**
		 * Stored so that the error messages can name the line group that was requested, after the
		 * response comes back.
		 */
		private int lgId;


		public PortRetriever(BaseHandle parent)
			{this.parent = parent;}



		/**
		  * Sends a list request to find physicals with line group == lgId.
		  */
		public void retrievePort(int lgId)
			{this.lgId = lgId;
			BaseFilter bf = new BaseFilter();
			bf.setType("Physical");
			bf.setQueryElement("lineGroupId", lgId + "");
			CZSListServiceRequest listRequest = new CZSListServiceRequest(parent, bf);
			// The response must come back on the main thread, because update shows dialogs and
			// changes the text field.
			listRequest.setReturnOnMainThread(true);
			CZSListService.instance().list(listRequest, this);
			// Must be paired with receivedPanelResponse in update, so the container knows a panel
			// request is outstanding.
			getContainer().sentPanelRequest();
			}



		/**
		  * Checks for errors, then displays either an error message, or the Shelf-Slot-Port
		  * of the corresponding Physical in the window.
		  */
		public void update(CZSServiceResponse response)
			{getContainer().receivedPanelResponse();
			// Called before the success check, so the pending request is cleared even when the
			// list fails.
			if (!getContainer().isListSuccessful(response))
				{return;}

			// Only a result of exactly one physical sets the port. Zero or several results show an
			// error and leave the field as it was.
			if (response.getResponse().size() == 0)
				{showNoPortsError();}
			else if (response.getResponse().size() > 1)
				{showMultiplePortsError(response.getResponse().size());}
			else
				{setPort(response.getData(0));}
			}



		/**
		  * Tells the user that no physical was found for the line group.
		  */
		private void showNoPortsError()
			{CZFWOptionDialog.showError(getContainer().getParentComponent(), 
				getDisplayString(RECEIVED_0_PHYSICALS) + lgId + ".\n\n" + getDisplayString(SUB_PORT_CANNOT_BE_SET));
			}



		/**
		  * Tells the user that more than one physical was found for the line group.
		  */
		private void showMultiplePortsError(int rcvdSize)
			{CZFWOptionDialog.showError(getContainer().getParentComponent(), 
				getDisplayString(RECVD) + " " + rcvdSize + " " + getDisplayString(RECVD_PHYSICAL) + lgId + ".\n\n" + getDisplayString(SUB_PORT_CANNOT_BE_SET));
			}

		}


}
