/*
 * Property dialog for a BAN device built on the shared device dialog. createHandle either makes a
 * new handle under the selected object's parent region (ADD) or takes the selected object's
 * handle. getHierarchy extends the base panel tree. Outside ADD mode it adds DHCP panels for card
 * software below 1.8 and starts an asynchronous list of VASP cards under the selected device. When
 * that list returns at least one card, the voice DSP panel is added and sends its own data
 * request. An IP filter panel is always added at the root.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceIpFilterPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSVoiceDSPConfigPanel;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

public class CZSBanDeviceDialog extends CZDeviceDialog
{
	public CZSBanDeviceDialog(CZFWContext context, JFrame frame, int dialogType)
	{
		super(context, frame, dialogType);
	}
	
	protected BaseData createDataObject()
	{
		// Builds the data object around a fresh handle from createHandle.
		return new CSBANDeviceData((BANDeviceHandle)createHandle());
	}
	
	public BaseData createFakeData()
	{
		return new CSBANDeviceData();
	}
	
	protected BaseHandle createHandle()
	{
		BANDeviceHandle handle = null;
		// dialog type 1: a new device is being added under the selected region
		if (dialogType == CZFWBaseDialog.ADD)
		{		
			CZFWContainer obj = (CZFWContainer) context.getSelection(0);
			int groupId = CZUser.instance.getCurrentGroup();
			   
			// The selection's parent must carry a RegionHandle; the new handle takes the current
			// group and 0 as its last argument.
			handle = new BANDeviceHandle((RegionHandle)obj.getParent().getHandle(),
							groupId, 0);
		}
		else
		{
			handle = (BANDeviceHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	/**
	 * The base hierarchy is built first so the extra panels are added to it.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList)
	{
		CZFWHierarchy h = super.getHierarchy(attrList);
		
		if(getDialogType()!=CZFWBaseDialog.ADD)
		{
			CZFWBaseObject baseObj = getContext().getSelection(0);
			String version = CZFWVersion.getDeviceVersion(baseObj);
			
			// The version is read from the selected object, which is why this branch is skipped in
			// ADD mode, where no device exists yet.
			if(CZFWVersion.isCardSwVersion_LessThan_1_8(version)) {
				addDHCPPanels(h);
				
			}
			
			//Check for VASPs
			BaseHandle parentHandle = getContext().getSelection(0).getData().getHandle();
			// The VaspRetriever is not stored: its constructor sends the list request, and the
			// reply arrives later in update. The DSP panel can therefore appear after the
			// hierarchy has been returned.
			new CZSBanDeviceDialog.VaspRetriever(parentHandle);		

		}

		// Added in every dialog type, after the version and VASP branch.
		h.addChild(CZFWHierarchy.root, new CZDeviceIpFilterPanel(attrList, getDialogType(), "ipFilterTransactTimeout", this));
		
		return h;		
	}
	
	 protected boolean requiresDeviceVersion() {
		 return true;
	 }
	 
	 	 
	 // Adds the voice DSP configuration panel and requests its data
	 private void addDSPConfigPanel() 
	 {
		 // The panel is added to the dialog before makeGetRequest, so it is already in place when
		 // its data request goes out.
		 CZSVoiceDSPConfigPanel dspPanel = new CZSVoiceDSPConfigPanel(getDialogType(), this);
		 addPanelToDialog(dspPanel);
		 dspPanel.makeGetRequest();
	 }
	 
	 private class VaspRetriever implements CZSServiceResponseListener
	{

		public VaspRetriever(BaseHandle parentHandle)
		{			
			BaseFilter filter = new BaseFilter();
			filter.setType("VASP_Card");		
	    	
	    	// Lists children of parentHandle filtered by type "VASP_Card". The reply is asked to
	    	// arrive on the main thread, which is where addDSPConfigPanel then changes the dialog.
	    	CZSListServiceRequest listRequest = new CZSListServiceRequest(parentHandle, filter);
	    	listRequest.setReturnOnMainThread(true);
	        CZSListService listService = CZSListService.instance();
	        listService.list(listRequest, this);	        
		}
		
		public void update(CZSServiceResponse response) 
		{    			
			BaseResponse baseResp = response.getResponse();
            Vector vaspList = response.getList();
            if (baseResp.size() > 0) 
            {
                CommonResponseElement element = (CommonResponseElement)
                	baseResp.getResponseElement(0);
                if(element.getStatus().getStatus() != OperationStatus.SUCCESS && !CZAAppController.SIMULATING)
                {
                }
            }
            // Whether the DSP panel is added depends only on the returned list: a null or empty
            // list adds nothing.
            if(vaspList != null && vaspList.size() > 0) 
            {
            	addDSPConfigPanel();
            }
		}
	}
	
	 // launch for test
	public static void main(String[] args)
	{
		// Builds a modify-mode dialog with a null context and a new frame.
		new CZSBanDeviceDialog (null, new JFrame(), CZFWBaseDialog.MOD);		
	}	
}
