package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.UlcConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSUlcConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.List;
import java.util.Map;

public class CZSUlcConfigPanel extends CZPeerConfigPanel 
{

	/**
	 * Cached by getDeviceHandle; it is set from the first selection and kept for the panel's
	 * lifetime.
	 */
	DeviceHandle deviceHandle;

	private static final String PANEL_NAME_KEY = "ULCConfigPanelName";


	/**
	 * Construct a panel for displaying Ulc Config properties.
	 * @param op The operation type
	 * @param container Where to put the buttons
	 * @param attrList Attribute list
	 */
	public CZSUlcConfigPanel(int op, CZFWPanelContainer container,Map attrList)
	{
		super(PANEL_NAME_KEY,"properties.ulcConfig", attrList, op, container);
	}

	/**
	 * Create the appropriate handle for the object that this is
	 * showing.
	 */
	protected BaseHandle createHandle()
	{
		// The index is always 0; the object is identified by the device handle and its group.
		return new UlcConfigHandle(getDeviceHandle().getGroup(),0,getDeviceHandle());
	}

	/**
	 * Retrieve the handle of the device that owns the selected object.
	 */
	private DeviceHandle getDeviceHandle()
	{
		if(deviceHandle == null) {
			// Only the first selected object is used, and it must have a Device ancestor,
			// otherwise this throws.
			CZFWBaseObject obj = context.getSelection(0);
			deviceHandle = (DeviceHandle)obj.getParentInstance("Device").getHandle();
		}
		return deviceHandle;
	}

	/**
	 * Create an empty object of the same type as returned after
	 * getting
	 */
	protected BaseData createTestData()
	{

		CSUlcConfigData d = new CSUlcConfigData(
				(UlcConfigHandle)createHandle());
		return d;
	}

	/**
	 * Add the attributes to the panel. This method should 
	 * call the addAttribute method to add it to the panel.
	 */
	protected void addAttributes()
	{
		CZFWHashtable ht = new CZFWHashtable();
		ht.put(new Integer(3),getString("EBS"));
		ht.put(new Integer(2),getString("ISDN"));
		ht.put(new Integer(1),getString("POTS"));
		CZFWComboBox portTypeCb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("portType"), portTypeCb,
			getPanelName(), getString("PortType"));
		addAttribute(cba);

		CZFWCheckBox chb = new CZFWCheckBox();
		CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("trapEnable"), chb,
			getPanelName(), getString("TrapEnable"));
		addAttribute(chba);
		
	}
	
	protected void setPeerHandle(){
		
		// Keeps a peer handle that is already set; the device handle is used only as a fallback.
		if(peerHandle == null)
			peerHandle = getDeviceHandle();
	}
	
	protected CZSServiceRequestElement createServiceRequestElementForGet()
	{
		// The data is fetched asynchronously by a list request, and null is returned so that no
		// direct get request is built.
		makeListRequest();
		return null;
	}

	/**
	 * Make a list request to retrieve the UlcConfig object.
	 */
	private void makeListRequest()
	{
		CZFWBaseObject obj = context.getSelection(0);
		CSPhysicalData physicalData = (CSPhysicalData)obj.getData();

		BaseFilter filter = new BaseFilter("UlcConfig");
	    // The shelf is always queried as 1; the slot comes from the parent card and the port from
	    // the selected object's port id.
	    filter.setQueryElement("shelf","1");
		CZFWCard card = (CZFWCard)obj.getParentInstance("Card");
		String slot = card.getSlotId() + "";
		filter.setQueryElement("slot", slot);
		String physId = physicalData.getIfTypePortId().getCurrentValueAsString();
		filter.setQueryElement("portIndex", physId);

		CZSListDelegate delegate = new CZSListDelegate(getPeerHandle(),filter);

		delegate.setRequestContainer(getContainer());
		delegate.setComponent(getContainer().getParentComponent());
		// Errors are reported to the user, and listReceived is never called for a failed request.
		delegate.setNotifyOnError(true);

		delegate.addNotificationListener(new CZFWNotifyListener(){
			public void notify(Object list)
			{
				listReceived((List)list);
			}
		});
		delegate.list();
	}

	/**
	 * Handle the list response.
	 */
	private void listReceived(List list)
	{
		// A null list is ignored, so the panel keeps its current values.
		if(list == null) return;
		
		// The panel is updated only when exactly one object matches; an empty or ambiguous result
		// leaves it unchanged.
		if (list.size()==1) {
		    CSUlcConfigData data = (CSUlcConfigData)list.get(0);
		    updatePanelFromDataObject((CSEntityData)list.get(0));
		}
	}
}
