/*
 * Identity panel for a subscriber data connection, with ID, description, current IP address,
 * interface index and IP interface operational status. On construction a PortRetriever asks the
 * list service for Physical entries in the subscriber port's line group on the owning device. When
 * exactly one entry comes back, update passes it to setParentPhysicalData. That call points the
 * interface-index list selector at the entry and lists it with an Ip_Logical filter. Because that
 * path dereferences listSelector, the reply must arrive after addAttributes has created it and
 * before dispose clears it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.data.panels;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.components.subscriber.CZFWSubDataIpIfOperStatus;
import com.dorvovan.zms.cz.service.config.components.subscriber.CZSDataConnIfIndexListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.util.Map;

public class CZSIdentityPanel extends CZConfigPanel {
	private static final String PANEL_NAME_KEY = "Identity";

	// display text keys
	private static final String ID_KEY = "ID";
	private static final String DESC_KEY = "Description";
	private static final String CURR_IP_ADDR_KEY = "Current_IP_Address";
	private static final String IP_IF_OPER_STATUS_KEY = "IP_Interface_Oper_Status";
	private static final String IF_INDEX_KEY = "Interface_Index";
	private static final String SELECT_IP_LOGICAL_KEY = "Select_IP_Logical";

	private CZSDataConnIfIndexListSelector listSelector;

	public CZSIdentityPanel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.subscriber", applicability, op, container, context);
		// The device is found two levels up: the selection's parent handle is an EntityHandle, and
		// that handle's own parent is the DeviceHandle.
		PortRetriever retriever = new PortRetriever((DeviceHandle)((EntityHandle)context.getSelection(0).getParentHandle()).getParentHandle());
		// In add mode the selection is the subscriber port itself. When modifying, it is the data
		// connection, so the port is its parent, which matches how the dialog picks its handle.
		if (isAdd())
			retriever.retrievePort(((CSSubscriberPortData)context.getSelection(0).getData()).getLgId().getCurrentValue());
		else
			retriever.retrievePort(((CSSubscriberPortData)context.getSelection(0).getParent().getData()).getLgId().getCurrentValue());
	}
	/**
	 * Sets the parent, then the filter, then lists, so the list query runs against the physical
	 * entry found and the current line group.
	 */
	public void setParentPhysicalData(CSPhysicalData data) {
		listSelector.setParentHandle(data.getHandle());
		listSelector.setFilter(createFilterForIP());
		listSelector.getAttribute().list();
	}

	protected void addAttributes() {
		// subscriber ID
		CZFWTextField tf = new CZFWNumericTextField(5, 10);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("id"), tf, getPanelName(), getDisplayString(ID_KEY), 1);
		addAttribute(ta);

		// Description
		tf = new CZFWTextField(25);
		ta = new CZFWTextAttribute(new ZString("templateDescription"), tf, getPanelName(), getDisplayString(DESC_KEY),
				1);
		addAttribute(ta);

		// Current IP Address
		CZFWIPTextField iptf = new CZFWIPTextField();
		CZFWIPAddressAttribute ipta = new CZFWIPAddressAttribute(new ZIPAddress("curIpAddr"), iptf, getPanelName(), getDisplayString(CURR_IP_ADDR_KEY),
				2);
		addAttribute(ipta);

		// Interface index, selected from a list
		listSelector = new CZSDataConnIfIndexListSelector(null,
				getContainer().getParentDialog(),
				new ZInteger("dataIfIndex"),
				getPanelName(), getDisplayString(IF_INDEX_KEY));
		addAttribute(listSelector.getAttribute());
		listSelector.getAttribute().setQuickConfig(true);

		// IP Interface Oper Status - enum value
		CZFWEnumValueTextField evtf = new CZFWSubDataIpIfOperStatus();
		CZFWEnumValueTextAttribute evta = new CZFWEnumValueTextAttribute(new ZInteger("ipIfOperStatus"),
				evtf, getPanelName(), getDisplayString(IP_IF_OPER_STATUS_KEY),
				2);
		addAttribute(evta);

		addingComplete();
	}
	/**
	 * Clearing the field after disposing makes a second dispose skip the selector.
	 */
	public void dispose() {
		if (listSelector != null) {
			listSelector.dispose();
			listSelector = null;
		}
		super.dispose();
	}

	/**
	 * Create a filter for searching for an IP logical object, limited to the
	 * line group of the selected subscriber port when one is found.
	 */
	private BaseFilter createFilterForIP() {
		// If the selection is a subscriber port, its line group ID is used. Otherwise the nearest
		// SubscriberPort ancestor supplies it. If neither exists, lineGroupId is never set and the
		// filter covers all Ip_Logical objects.
		BaseFilter filter = new BaseFilter("Ip_Logical");
		String lgid = null;
		CZFWBaseObject obj = context.getSelection(0);
		if (obj.getData() instanceof CSSubscriberPortData)
			lgid = ((CSSubscriberPortData)obj.getData()).getLgId().getCurrentValueAsString();
		else {
			obj = obj.getParentInstance("SubscriberPort");
			if (obj != null)
				lgid = ((CSSubscriberPortData)obj.getData()).getLgId().getCurrentValueAsString();
		}
		if (lgid != null)
			filter.setQueryElement("lineGroupId", lgid);
		return filter;
	}
	/**
	 * Listener that looks up the physical port for a line group and feeds the single match back
	 * into the enclosing panel.
	 */
	class PortRetriever implements CZSServiceResponseListener {
		private DeviceHandle device;
		PortRetriever(DeviceHandle device) {
			this.device = device;
		}
		protected void retrievePort(int lgId) {
			BaseFilter filter = new BaseFilter();
			filter.setType("Physical");
			// The integer line group ID becomes a query string by concatenation, so for example 7
			// is sent as "7".
			filter.setQueryElement("lineGroupId", lgId+"");
			CZSListServiceRequest listRequest = new CZSListServiceRequest(device, filter);
			// The response is requested on the main thread, where update then reaches into the
			// Swing list selector.
			listRequest.setReturnOnMainThread(true);
			CZSListService.instance().list(listRequest, this);
		}
	    /**
	     * Only a result of size exactly 1 reaches the selector. Zero or several matches just print
	     * a message and leave the selector without parent or filter.
	     */
	    public void update(CZSServiceResponse response) {
    		if (response.getResponse().size() == 0)
    			System.out.println("No ports under the device");
    		else if (response.getResponse().size() > 1)
    			System.out.println("More than one port under the device");
    		else {
    			setParentPhysicalData((CSPhysicalData)response.getData(0));
    		}
		}
	}
}
