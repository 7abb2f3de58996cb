/*
 * Configuration dialog for an IP logical entity, working in add or modify mode. In add mode the
 * constructor starts an asynchronous chain: it lists LineGroupEntry objects for the selection's
 * physical parent, requires exactly one result, and fetches that entry's parent line group. It
 * then stores the group's instance key in physicalLineGroupKey, which setSpecialAttributeValues
 * copies into new data for Ethernet selections. In modify mode, setDataObject adds or removes a
 * DHCP client panel on edge devices, and adds a video panel on RG devices when VideoInterface
 * children exist. The panel hierarchy always holds a logical configuration panel and a forwarding
 * panel linked to it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.common.handles.ZEdgeDeviceHandle;
import com.dorvovan.zms.common.handles.ZRGDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWIpContainer;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSIpDhcpClientIfPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSIpLogicalConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSIpLogicalForwardConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSIpVideoIfPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListRetriever;
import com.dorvovan.zms.cz.service.list.utils.CZSListRetrieverListener;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSIpLogicalConfigDialog extends CZConfigDialog 
	implements CZSListRetrieverListener{

	/**
	 * Opens the dialog in modify mode with a null context. getLineGroupKey reads the context only
	 * in add mode, so construction skips that lookup.
	 */
	public static void main(String[] args){
		new CZSIpLogicalConfigDialog(
			null, CZSConfigService.instance().getFrame(), CZFWBaseDialog.MOD);
	}

	public CZSIpLogicalConfigDialog(CZFWContext context, JFrame parent, 
			int dialogType){
		super(context, parent, dialogType, "properties.ipLogical");
		setCloseAfterAdd(true);
		
		// Starts the line group lookup during construction, so the key is more likely to be ready
		// before new data is filled in.
		getLineGroupKey();
	}
	
	/**
	 * This is the only constructor that passes DEF_PREFERENCES.
	 */
	public CZSIpLogicalConfigDialog(CZFWContext context, JDialog parent, 
			int dialogType){
		super(context, parent, dialogType, "properties.ipLogical", 
			DEF_PREFERENCES);
		setCloseAfterAdd(true);
		
		getLineGroupKey();
	}

	public BaseData createFakeData(){
		return new CSIpLogicalData();
	}

	protected BaseData createDataObject(){
		return new CSIpLogicalData((IpLogicalHandle)createHandle());
	}
	
	/**
	 * In add mode it builds a fresh handle whose parent is the selection's "Device" parent and
	 * whose group is the current user's group. Otherwise it reuses the selected object's handle,
	 * which must be an IpLogicalHandle.
	 */
	protected BaseHandle createHandle(){
		IpLogicalHandle handle = null;
		
		if (dialogType == CZFWBaseDialog.ADD){
			CZFWIpContainer obj = (CZFWIpContainer)context.getSelection(0);
			int groupId = CZUser.instance.getCurrentGroup();
			handle = new IpLogicalHandle();
			handle.setParentHandle(
				(EntityHandle)obj.getParentInstance("Device").getHandle());
			handle.setGroupId(groupId);
		}
		else
			handle =
				(IpLogicalHandle)context.getSelection(0).getHandle();
		
		return handle;
	}
	
	/**
	 * Fills in data only in add mode. For an Ethernet selection, the line group id comes from the
	 * Ethernet data and the key from physicalLineGroupKey, which is still 0 if the lookup has not
	 * finished or has failed. For a PVC selection, both values come from the PVC data. Other
	 * selection types are left unchanged.
	 */
	protected void setSpecialAttributeValues(BaseData dataObject){
		if (dialogType == CZFWBaseDialog.ADD){
			CSIpLogicalData logicalData = (CSIpLogicalData)dataObject;

			BaseData contextData = context.getSelection(0).getData();
			if (contextData instanceof CSEtherPhysicalData){
				CSEtherPhysicalData etherData = 
					(CSEtherPhysicalData)contextData;
				logicalData.setLgId(
					etherData.getLineGroupId().getCurrentValue());
				logicalData.setLineGroupKey(physicalLineGroupKey);
			}
			else if (contextData instanceof CSAal5VclAtmEndPointData){
				CSAal5VclAtmEndPointData pvcData = 
					(CSAal5VclAtmEndPointData)contextData;
				logicalData.setLgId(
					pvcData.getLineGroupId().getCurrentValue());
				logicalData.setLineGroupKey(
					pvcData.getLineGroupKey().getCurrentValue());
			}
		}
	}
	
	protected void setDataObject(BaseData data){
		super.setDataObject(data);
		
		CSIpLogicalData logicalData = (CSIpLogicalData)data;
    	
    	CZFWBaseObject obj = context.getSelection(0);
    	BaseHandle parentHandle = obj.getParentInstance("Device").getHandle();
    	
		// Example: addr 2 with dhcp 1 removes the DHCP panel if it is shown, while addr 3 or any
		// dhcp other than 1 shows it. The hasDhcpClientPanel flag stops repeated adds or removes.
		if (parentHandle instanceof ZEdgeDeviceHandle 
				&& getDialogType() != CZFWBaseDialog.ADD){
			int dhcp = logicalData.getDhcp().getCurrentValue();
			int addr = logicalData.getIpAddrDynamic().getCurrentValue();
			if (addr != 3 && dhcp == 1 
				&& hasDhcpClientPanel){
				removePanelFromDialog(dhcpClientIfPanel);
				hasDhcpClientPanel = false;
			}
			else if ((addr == 3 || dhcp != 1) 
					&& !hasDhcpClientPanel){
				// The DHCP panel is created and requests its data only once, and later shows reuse
				// the same instance.
				if (dhcpClientIfPanel == null){
					dhcpClientIfPanel = new CZSIpDhcpClientIfPanel(
						getDialogType(), this);
					dhcpClientIfPanel.makeGetRequest();
				}
				addPanelToDialog(dhcpClientIfPanel);
				hasDhcpClientPanel = true;
			}
		}
		if (parentHandle instanceof ZRGDeviceHandle 
				&& getDialogType() != CZFWBaseDialog.ADD)
			checkIfVideoInterfaceType();
	}
	
	/**
	 * The forwarding panel receives the logical panel itself, which ties the two steps to each
	 * other.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList){
		CZFWHierarchy h = new CZFWHierarchy();
		
		CZSIpLogicalConfigPanel ipLogicalPanel = 
			new CZSIpLogicalConfigPanel(attrList, getDialogType(), 
							getContext(), this);
		h.addChild(CZFWHierarchy.root, ipLogicalPanel);
		h.addChild(CZFWHierarchy.root, 
			new CZSIpLogicalForwardConfigPanel(attrList, getDialogType(), 
				this, ipLogicalPanel));
		if (getDialogType() != CZFWBaseDialog.ADD){}
		
		return h;
	}
	
	/**
	 * Runs only in add mode when the selected container's parent is a physical object. The filter
	 * matches LineGroupEntry objects by that physical object's instance key written as a string,
	 * and results arrive in listReceived.
	 */
	protected void getLineGroupKey(){
		if (dialogType == CZFWBaseDialog.ADD){
			CZFWIpContainer obj = (CZFWIpContainer)context.getSelection(0);
			CZFWBaseObject parent = obj.getParent();
			
			if (parent instanceof CZFWPhysical){
				DeviceHandle deviceHandle = (DeviceHandle)parent
					.getParentInstance("Device").getHandle();
				CSPhysicalData physicalData = 
					(CSPhysicalData)parent.getData();
				
				listRetriever = new CZSListRetriever(this, this);
				BaseFilter filter = new BaseFilter();
				filter.setType("LineGroupEntry");
				filter.setQueryElement("physicalKey", physicalData.
					getInstanceKey().getCurrentValueAsString());
				
				listRetriever.list(deviceHandle, "LineGroupEntry", filter);
			}
		}
	}
	
	/**
	 * Ignores a null list and any object type other than LineGroupEntry. Zero entries or more than
	 * one shows an error and stops the chain. Otherwise the single entry's parent handle is the
	 * line group to fetch.
	 */
	public void listReceived(String objectType, List list){
		if (list == null)
			return;
		
		if (objectType.equals("LineGroupEntry")){
			if (list.size() != 1){
				CZFWOptionDialog.showError(new JFrame(), 
					CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
					"properties.error", "lineGroupEntryNotFound"));
				return;
			}
			lineGroupEntry = (CSLineGroupEntryData)list.get(0);
			LineGroupHandle lineGroupHandle = 
				(LineGroupHandle)lineGroupEntry.getEntityHandle()
				.getParentHandle();
			LineGroupRetriever lineGroupRetriever = new LineGroupRetriever(
				this, lineGroupHandle);
			lineGroupRetriever.get();
		}
	}
	
	private CZSListRetriever listRetriever;
	private CSLineGroupEntryData lineGroupEntry;
	private long physicalLineGroupKey;
	
	/**
	 * Lists VideoInterface objects under the first context object, and VideoIfListener receives
	 * the results.
	 */
	private void checkIfVideoInterfaceType(){
		BaseHandle parentHandle = getContext().getFirst().getHandle();
		
		// list VideoInterface entries under the selected object; any result
		// means the video interface panel is added
		BaseFilter filter = new BaseFilter("VideoInterface");
		CZSListDelegate delegate = new CZSListDelegate(parentHandle, filter);
		delegate.addNotificationListener(new VideoIfListener());
		delegate.setRequestContainer(this);
		delegate.list();
	}
	
	private class VideoIfListener implements CZFWNotifyListener{
		// obj is the Vector of listed entries
		public void notify(Object obj){
			Vector list = (Vector)obj;
			
			if (list != null && list.size() > 0)
				addVideoIfPanel();
		}
	}
	
	/**
	 * Builds a video panel from the current attribute map, requests its data, then adds it to the
	 * dialog.
	 */
	private void addVideoIfPanel(){
		videoIfPanel = 
			new CZSIpVideoIfPanel(
				getTheAttrList(), getDialogType(), getContext(), this);
		videoIfPanel.makeGetRequest();
		addPanelToDialog(videoIfPanel);
	}
	
	/**
	 * This static nested class holds the dialog explicitly and registers itself as the listener
	 * for its own get request.
	 */
	private static class LineGroupRetriever  extends CZSGetDelegate 
	implements CZFWNotifyListener{
		public LineGroupRetriever(CZSIpLogicalConfigDialog dialog, 
				LineGroupHandle handle){
			super(handle);
			this.dialog = dialog;
			this.handle = handle;
			addNotificationListener(this);
		}
		
		/**
		 * A null result shows an error naming the handle. A CSLineGroupData result writes its
		 * instance key into the dialog, and any other result is ignored.
		 */
		public void notify(Object obj){
			if (obj == null)
				CZFWOptionDialog.showError(new JFrame(), 
					new StringBuffer().append(CZRResBundle.getString(
						"com.dorvovan.zms.cz.service.config.",
						"properties.error", "lineGroupNotFound"))
					.append(" ").append(handle).append(".").toString());

			if (obj instanceof CSLineGroupData){
				CSLineGroupData data = (CSLineGroupData)obj;
				dialog.physicalLineGroupKey = data.getInstanceKey().getCurrentValue();			
			}
		}
		
		private LineGroupHandle handle;
		private final CZSIpLogicalConfigDialog dialog;
	}

	/**
	 * Records whether the DHCP client panel is currently in the dialog, and setDataObject reads it
	 * to decide between adding and removing.
	 */
	private boolean hasDhcpClientPanel = false;
	private CZSIpDhcpClientIfPanel dhcpClientIfPanel;
	private CZSIpVideoIfPanel videoIfPanel;
	
	/**
	 * All six flags are true here, while the add dialog's preferences enable only the first.
	 */
	protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES = 
		new CZBaseConfigDialog.Preferences(
			true, true, true, true, true, true);
	
}
