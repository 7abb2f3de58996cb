/*
 * Apply action for a single GponOnu_Physical selection. validate gates it by device version per
 * platform, by whether the ONU has an OMCI ONT, and by the ONU-added value. handleAction asks for
 * confirmation and then sends a MODIFY request that holds a CSOmciOntApplyData with apply set to 1
 * and the ONU's ifIndex. This object is registered as the response listener, so update shows a
 * message when the overall status is not SUCCESS.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntApplyHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntApplyData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JOptionPane;

public class CZSOmciOntApplyAction extends CZSOmciAbstractAction implements CZSServiceResponseListener
{
    public CZSOmciOntApplyAction(String name, CZSService service) 
    {
        super("OmciOntApply", name, service);
    }
    
	/**
	 * This validate does not call the inherited one, so every enable decision for this action is
	 * made here.
	 */
	protected void validate() 
    {
		if (!getContext().isSingleItem())
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}

		CZFWBaseObject obj = getContext().getSelection(0);
		if (obj != null 
		        && obj.getData() != null
		        && obj.getHandle() != null
		        && obj.getHandle().getTypeAsString().equals("GponOnu_Physical"))
		{
			CSGponOnuPhysicalData phy = (CSGponOnuPhysicalData) obj.getData();
			// The nearest "Device" ancestor supplies both the version and the handle used for the
			// platform checks below.
			CZFWBaseDevice dev = (CZFWBaseDevice) obj.getParentInstance("Device");
			if (obj instanceof CZFWBaseDevice)
			{
				dev = (CZFWBaseDevice) obj;
			}
			
			String version = CZFWVersion.getDeviceVersion(dev);

			if (obj.getData() == null
			        || CZFWVersion.isCardSwVersion_LessThan_1_16(version))	
			{
				// Only support 1.16 and greater.
				setEnabled(false);
				setGrayOutPopup(false);
				return;
			}
			
			DeviceHandle devHandle = (DeviceHandle) dev.getHandle();
			// A device that is neither MxK nor MALC leaves isOnuApplyApplicable false and is
			// always disabled.
			boolean isMalc = TypeUtils.isMALC(devHandle);
			boolean isMxK = TypeUtils.isMxK(devHandle);
			boolean isOnuApplyApplicable = false;
			if (isMxK)
			{
				// For example, an MxK running 1.16.1 below build 310 passes the 1.16 gate above
				// but stays not applicable here.
				if (!CZFWVersion.isCardSwVersion_LessThan_1_16_1_310(version))
				{
					isOnuApplyApplicable = true;
				}
			}
			else if (isMalc)
			{
				if (!CZFWVersion.isCardSwVersion_LessThan_1_16_2(version))
				{
					isOnuApplyApplicable = true;
				}
			}
			
			if (!isOnuApplyApplicable)
			{
				// Only support 1.16.1.310 and greater on MxK, 1.16.2 and greater on MALC.
				setEnabled(false);
				setGrayOutPopup(false);
				return;
			}
			
			if (phy.hasOmciOnt())
			{
				ZInteger zOnuAdded = phy.getOnuAdded();
				// A null ONU-added value or a value of 2 falls through to grayed out and disabled.
				// Any other value enables the action.
				if (zOnuAdded != null && zOnuAdded.getCurrentValue() != 2)
				{
					setGrayOutPopup(false);
					setEnabled(true);
					return;
				}
				
				// This is the only path that disables the action with the gray-out flag set to
				// true.
				setGrayOutPopup(true);
				setEnabled(false);
				return;
			}
			
			setEnabled(false);
			setGrayOutPopup(false);
			return;
		}
		
		setGrayOutPopup(false);
		setEnabled(false);
	}
    
	protected void handleAction(ActionEvent e) 
	{
		// Send an apply request
		CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData) getContext().getSelection(0).getData();
		// Answering no sends nothing.
		boolean isAnswerYes = CZFWOptionDialog.showYesNo(CZSConfigService.instance().getFrame(),
	    			"Are you sure you want to apply the ONT on " + onu.getName() + "?");
	    
		if (isAnswerYes)
		{
			GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle) onu.getHandle();
			OmciOntApplyHandle ApplyH = new OmciOntApplyHandle(onuH);
			CSOmciOntApplyData ApplyData = new CSOmciOntApplyData(ApplyH);
			// The apply flag and the ONU's ifIndex identify the target inside the request.
			ApplyData.setApply(1);
			ApplyData.setOnuIfIndex(onu.getIfIndex().getCurrentValue());
	    			
	    	Vector dataList = new Vector(1);
	    	dataList.add(ApplyData);
	    	
	    	CZSServiceRequest request = new CZSServiceRequest(dataList);
				
	        // Passing this as the listener routes the response to update.
	        CZSConfigService.instance().makeRequest(request, this, ZMSRequestTypes.MODIFY);
		}
	}

	/**
	 * Only failure is reported. A successful status produces no feedback.
	 */
	public void update(CZSServiceResponse response) 
	{
		CommonResponse rsp = (CommonResponse) response.getResponse();
		if(rsp.getOverallStatus().getStatus()!=OperationStatus.SUCCESS)
		{
			JOptionPane.showMessageDialog(null, "ONT Apply Failed.\n\n"+ rsp.getOverallStatus());
		}
	}
}
