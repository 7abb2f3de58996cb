/*
 * Lets the user pick the port of a multicast map entry and copies the chosen port's LgId, VPI, VCI
 * and IP address into the data object sent to the server. The constructor takes the device handle
 * and parent object from the first selected item, then builds one tree-selection attribute keyed
 * on ifIndex around a CZSMcastMapPortSelectionField. PortRetriever turns a stored ifIndex back
 * into a shelf/slot/port label by listing Physical objects, and brackets that request with the
 * container's sent and received calls. retrieveLgIdMap separately caches a lookup table that the
 * device's shelf/slot/port retriever delivers later through a notify listener.
 */
package com.dorvovan.zms.cz.service.config.dialogs.mcastmap.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.mcastmap.CZSMcastMapPortSelectionField;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortRetriever;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CZSMcastMapConfigPanel extends CZConfigPanel
{
	//type is Multicast Map
	private static final String PANEL_NAME_KEY = "McastMapConfig";

	private static final String ADDRESS_KEY = "McastAdress";

	private static final String VPI_KEY = "Vpi";
	private static final String VCI_KEY = "Vci";
	
	private static final String INVALIDIPERROR  = "InvalidIpError";

	//field to handle port selection and special multicast map behavior
	private CZSMcastMapPortSelectionField portField;	
	private static final String IPSELECTIONTITLE = "IPSelectionTitle";

	private CZFWBaseObject deviceObj;

	/**
	 * Looks up one physical port by ifIndex under the handle given at construction and shows its
	 * shelf/slot/port text in portField.
	 */
	private class PortRetriever implements CZSServiceResponseListener
	{
		private BaseHandle devHandle;
		
		public PortRetriever(BaseHandle parentHandle)
		{
			devHandle = parentHandle;
		}
		
		public void retrievePort(String ifIndex)
		{
			BaseFilter filter = new BaseFilter();
			filter.setType("Physical");
			filter.setQueryElement("ifIndex", ifIndex);
			
			CZSListServiceRequest listRequest = new CZSListServiceRequest(devHandle, filter);
			// Has the list service deliver update on the main thread, where it writes to
			// portField.
			listRequest.setReturnOnMainThread(true);
			
			CZSListService listService = CZSListService.instance();
			listService.list(listRequest, this);
			
			// Counted as an outstanding panel request; update always calls receivedPanelResponse,
			// whatever the outcome, so the two calls stay paired.
			CZSMcastMapConfigPanel.super.getContainer().sentPanelRequest();
		}
		
		public void update(CZSServiceResponse response)
		{
			Vector responseList = new Vector();
			
			BaseResponse baseResp = response.getResponse();
			responseList = response.getList();
			
			// An empty response leaves the display text unchanged but still reaches
			// receivedPanelResponse below.
			if (baseResp.size() > 0)
			{
				CommonResponseElement element = (CommonResponseElement)baseResp.getResponseElement(0);
				
				// status 1 is success
				if ((element.getStatus().getStatus() == OperationStatus.SUCCESS) || (CZAAppController.SIMULATING))
				{
					CSPhysicalData phyData = (CSPhysicalData)responseList.get(0);
					
					if (phyData != null)
					{
						String portLoc = CZSServiceUtils.getShelfSlotPortString(phyData);
						portField.setDisplayText(portLoc);
					}
				}
			}
			CZSMcastMapConfigPanel.super.getContainer().receivedPanelResponse();
		}
	}

	private PortRetriever portRetriever;

	private CZFWRequestManager requestManager;

	private CZFWNumericTextField vciField;

	private CZFWNumericTextField vpiField;
	
	public CZSMcastMapConfigPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.mcastmap", applicability, op, container);

		// Both lookups use selection 0 only: its handle scopes the Physical query in
		// PortRetriever, and its parent becomes the object passed to the port field.
		portRetriever = new PortRetriever(container.getContext().getSelection(0).getHandle());
		deviceObj = container.getContext().getSelection(0).getParent();

		// Stored in this class's own fields; retrieveLgIdMap reads this container, not the one
		// returned by getContainer().
		this.container = container;
		this.op = op;
		
		// Must run after deviceObj is set, because the port field is built from it.
		addPanelAttrs();
	}

	/**
	 * Adds nothing; the panel's single attribute is added by addPanelAttrs, which the constructor
	 * calls.
	 */
	protected void addAttributes()
	{
	}
		
	protected void retrieveLgIdMap()
	{
		// Walks from the first context object up to its Device ancestor when the object's name
		// does not contain "Device", then casts the result to CZFWBaseDevice.
		CZFWBaseObject obj = container.getContext().getFirst();
	 
		String objName = obj.getData().getHandle().getObjectName();
		if( objName.indexOf("Device") < 0)
		{
			obj = obj.getParentInstance("Device");
		}
		
		CZFWBaseDevice device = (CZFWBaseDevice)obj;
	 
		CZSShelfSlotPortRetriever retriever = device.getShelfSlotPortRetriever();
		retriever.addNotifyListener(new CZFWNotifyListener() {
			// A null notification is ignored, so lgIdMap keeps its earlier table or stays null.
			public void notify(Object obj) {
				if (obj != null)
					lgIdMap = (Hashtable)obj;				
			}
		});
	}
 
	protected void addPanelAttrs()
	{
		// The selection popup is owned by the parent dialog when there is one, otherwise by the
		// parent frame.
		if(getContainer().getParentDialog()!= null){
			
			portField = new CZSMcastMapPortSelectionField(getContainer().getParentDialog(), deviceObj, getString(IPSELECTIONTITLE));
		} else {
			portField = new CZSMcastMapPortSelectionField(getContainer().getParentFrame(), deviceObj, getString(IPSELECTIONTITLE));
		}
		
		CZFWTreeSelectionTextAttribute tta = new CZFWTreeSelectionTextAttribute(new ZInteger("ifIndex"), portField, getPanelName(), "IP Interface", 4);
		addAttribute(tta);
	
		addingComplete();
	}
	
	/**
	 * Copies the LgId, VPI, VCI and IP address from the port field into the data sent to the
	 * server when a port has been picked. The IP address is stored as the entry's name.
	 */
	public void setSpecialAttributeValues(BaseData dataObject)
	{
		CSMulticastMapData data = (CSMulticastMapData)dataObject;
		
		// With no IP address the data object keeps whatever LgId, VPI, VCI and name it already
		// had.
		if (portField.getIPAddress() != null)
		{
			data.setLgId(portField.getLgId());
			data.setVpi(portField.getVpi());
			data.setVci(portField.getVci());
			data.setName(portField.getIPAddress());
		}
	}

	
	
	//add for notifications...
	public void setPortFieldListener(CZFWNotifyListener listener)
	{
		// portField is created during construction by addPanelAttrs, so this can be called any
		// time afterwards.
		portField.addNotifyListener(listener);
	}

	//variables
	private String portType = "";
	private int lgId;

	private CZFWPanelContainer container;
	
	/**
	 * Filled only by the notify listener registered in retrieveLgIdMap.
	 */
	private Hashtable lgIdMap;
	
	private int op;
	
	private CZFWNotifyListener listener;

	private CZSShelfSlotPortList portList;
	
}
