/*
 * Upgrades software on Linux CPE pseudo-devices by chaining two child operations for each request
 * element. It first builds a software-download data object, then an activation data object,
 * copying every attribute of the upgrade data into each by name. Each child runs through its own
 * BL made by CSFactory, on a copy of this request. Activation runs only if the download reply is
 * OK. Exactly one response element is added per request element, with a success or failure status
 * that names the failed step.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.DorvovanLinuxPDevActivateSwHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.DorvovanLinuxPDevSwDnldHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDevActionData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSDorvovanLinuxPDevActivateSwData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSDorvovanLinuxPDevSwDnldData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSDorvovanLinuxPDevUpgradeData;
import com.dorvovan.zms.cs.CsFactory.CSFactory;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class CSDorvovanLinuxPDevUpgradeBL extends CSPseudoDevActionBL
{

	/**
	 * The empty override replaces the inherited validation, so no checks run before
	 * defaultModifyOper.
	 */
	protected void basicValidate() throws ZMSException
	{
	}
	
/**
 * 
 * Create two sub-requests and only return success if both sub-requests are successful
 * 
 */
	protected void defaultModifyOper() throws ZMSException
	{
		// The status is reassigned on every iteration, so each response element carries only its
		// own element's outcome.
		OperationStatus os = null;
		Iterator iter = request.getKeys();
		while (iter.hasNext())
		{
			Integer next = (Integer)iter.next();
        	CommonRequestElement reqElem = request.getCommonRequestElement(next);
        	// Every element must hold CSDorvovanLinuxPDevUpgradeData, otherwise the cast throws
        	// ClassCastException.
        	CSPDevSysOperationsData upgradeData = (CSDorvovanLinuxPDevUpgradeData)reqElem.getData();

        	// Runs before the parent handle is read and before the child data objects copy that
        	// parent handle.
        	updateCpeInfoInHandle(upgradeData);
        	PseudoDeviceHandle pDevH = (PseudoDeviceHandle)upgradeData.getEntityHandle().getParentHandle();
        	
        	CSDorvovanLinuxPDevSwDnldData swDnldData = getSwDnldData(upgradeData);
        	CommonResponse dnldRsp = invokePDevActionModify(swDnldData);
        	// If the download fails, activation is skipped and the failure message includes the
        	// remote file path and the download's overall status.
        	if (CSBLOperUtil.isOk(dnldRsp))
        	{
        		CSDorvovanLinuxPDevActivateSwData actSwData = getActSwData(upgradeData);
        		CommonResponse actSwRsp = invokePDevActionModify(actSwData);
            	if (CSBLOperUtil.isOk(actSwRsp))
            	{
            		os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
            	}
            	else
            	{
            		// This failure status still reports that the download step succeeded, and it
            		// appends the activation reply's overall status.
            		os = new OperationStatus(OperationStatus.FAILURE, "Software downloaded to "+pDevH.getCpeIdString() + ", but activation failed.\n"+
            				actSwRsp.getOverallStatus().toString());	
            	}
        	}
        	else
        	{
        		os = new OperationStatus(OperationStatus.FAILURE, "Software failed to download " + upgradeData.getRemoteFilePath().getCurrentValue() +
        				"to "+pDevH.getCpeIdString() + "\n"+ dnldRsp.getOverallStatus().toString());
        	}
        	// The response element pairs the status with the upgrade data, not with either child
        	// data object.
        	response.addCommonResponseElement(new CommonResponseElement(os, upgradeData));
		}
	}
	
	private CommonResponse invokePDevActionModify(CSPseudoDevActionData actionData)
	{
	   	// The concrete BL is picked by CSFactory from the data's type, so download data and
	   	// activation data each reach their own operation class. initBL prepares it before use.
	   	CSPseudoDevActionBL actionBL = (CSPseudoDevActionBL)CSFactory.createBL(actionData);
	   	initBL(actionBL);
		// Each child call gets a fresh copy of this request with its one action element added, and
		// the result is the child BL's modify response.
		CommonRequest actionReq = request.createCopy();
		actionReq.addCommonRequestElement(new CommonRequestElement(actionData));
	   	return actionBL.modify(actionReq);
	}
	

	private CSDorvovanLinuxPDevSwDnldData getSwDnldData(CSPDevSysOperationsData upgradeData)
	{
		// The new handle shares the upgrade's parent and group, so the download targets the same
		// pseudo-device.
		DorvovanLinuxPDevSwDnldHandle swDnldH = new DorvovanLinuxPDevSwDnldHandle();
		swDnldH.setParentHandle(upgradeData.getEntityHandle().getParentHandle());
		swDnldH.setGroupId(upgradeData.getEntityHandle().getGroup());

        CSDorvovanLinuxPDevSwDnldData swDnld = new CSDorvovanLinuxPDevSwDnldData(swDnldH);
        swDnld.createAllAttributes();

        // Attributes are copied after they are created, so values such as the remote file path
        // carry over from the upgrade data.
        copyDataAttributes(upgradeData, swDnld);
        
        return swDnld;
	}
	
	private CSDorvovanLinuxPDevActivateSwData getActSwData(CSPDevSysOperationsData upgradeData)
	{
		// This is built the same way as the download handle, so activation targets the same
		// pseudo-device and group.
		DorvovanLinuxPDevActivateSwHandle actSwH = new DorvovanLinuxPDevActivateSwHandle();
		actSwH.setParentHandle(upgradeData.getEntityHandle().getParentHandle());
		actSwH.setGroupId(upgradeData.getEntityHandle().getGroup());

		CSDorvovanLinuxPDevActivateSwData actSw = new CSDorvovanLinuxPDevActivateSwData(actSwH);
		actSw.createAllAttributes();

		copyDataAttributes(upgradeData, actSw);
        
        return actSw;
	}
	
	private void copyDataAttributes(BaseData src, BaseData dest)
	{
		// A null source or destination leaves the destination unchanged, and a null attribute
		// table from the source copies nothing.
		if ((src == null) || (dest == null)) return;
		dest.createAllAttributes();
		Hashtable ht = src.makeDataAttrList();
		if (ht == null) return;
		Enumeration e = ht.keys();
		while (e.hasMoreElements())
		{
			String key = (String)e.nextElement();
			ZSimpleType ztype = (ZSimpleType)ht.get(key);
			// Each value is copied as its current value in string form, so the destination parses
			// it into its own attribute type by key.
			dest.setAttrValue(key, ztype.getCurrentValueAsString());
		}
	}
}
