package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * A pseudo device delete action.
 *
 */
public class CZSPseudoDeviceDeleteAction extends CZSPseudoDeviceAbstractAction implements CZSServiceResponseListener
{
	public CZSPseudoDeviceDeleteAction(String name, CZSService service)
	{
		super("PseudoDeviceDelete", name, service);
	}
	
	/**
	 * Any data that can be built is enough. In practice the base validate enables the action
	 * whenever a CPE key above 0 exists.
	 */
	protected boolean isActionSupported(CSPseudoDeviceData devData)
	{
		if (devData != null)
			return true;
		return false;
	}

	/**
	 * Deletion takes two round trips through update. A GET confirms the CPE still exists, the user
	 * confirms, and then a DELETE is sent.
	 */
	protected void handleAction(ActionEvent e)
	{
		CZFWBaseObject obj = getContext().getSelection(0);
		CSPhysicalData phy = (CSPhysicalData)obj.getData();
		
		if (phy.getCpeKey() == 0)
		{
			JOptionPane.showMessageDialog(null, "There is not a CPE to delete.");
			return;
		}
		
		// get the pseudo device data
		PseudoDeviceHandle cpeH = TypeUtils.createCpeHandle((PhysicalHandle)phy.getHandle(),
															phy.getCpeObjType());
		CSPseudoDeviceData cpe = cpeH.createData();
		Vector dataList = new Vector(1);
		dataList.add(cpe);
		
		// service request to make sure CPE is still there
		CZSServiceRequest request = new CZSServiceRequest(dataList);
		// Passing this as listener routes the GET reply to update.
		CZSConfigService.instance().makeRequest(request,
												this,
												ZMSRequestTypes.GET);
	}

	public void update(CZSServiceResponse response)
	{
		// This class only ever sends GET and DELETE, so the else branch handles the DELETE reply.
		if (response.getInvokingRequest().getRequestType() == ZMSRequestTypes.GET)
		{
			CommonResponse rsp = (CommonResponse)response.getResponse();
			if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
			{
				// query confirmed pseudo device still exists
				CSPseudoDeviceData cpe = (CSPseudoDeviceData)rsp.getCommonResponseElement(0).getData();
				
				int answer = JOptionPane.showConfirmDialog(null,
														   "Are you sure you want to delete " + cpe.getCpeIdString(),
														   "Delete CPE",
														   JOptionPane.YES_NO_OPTION,
														   JOptionPane.QUESTION_MESSAGE);
			    // 0 is JOptionPane.YES_OPTION; No or closing the dialog cancels the delete.
			    if (answer == 0)
			    {
			    	// delete
			    	Vector dataList = new Vector(1);
					dataList.add(cpe);
			    	CZSServiceRequest request = new CZSServiceRequest(dataList);
					CZSConfigService.instance().makeRequest(request,
															this,
															ZMSRequestTypes.DELETE);
			    }
			}
			else
			{
				JOptionPane.showMessageDialog(null, "Unable to retrieve CPE.\n" + rsp.getOverallStatus());
			}
		}
		else
		{
			CommonResponse rsp = (CommonResponse)response.getResponse();
			if (rsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
			{
				JOptionPane.showMessageDialog(null, "Unable to delete CPE.\n" + rsp.getOverallStatus());
			}
			else
			{
				// successful deletion of pseudo device, refresh the physical object
				CZFWBaseObject obj = getContext().getSelection(0);
				obj.refresh();
			}
		}
	}
}
