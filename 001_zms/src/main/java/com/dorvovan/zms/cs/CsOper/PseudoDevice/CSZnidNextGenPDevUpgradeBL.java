/*
 * Upgrades software on each pseudo device named in a modify request in two steps: a software
 * download action, and then a software activate action only if the download returns OK. For each
 * request element, both steps' data objects are built under the upgrade data's parent
 * pseudo-device handle and group, with every attribute value copied from the upgrade data. Each
 * step is sent in a copy of the incoming request to a business-logic object chosen by CSFactory.
 * One response element is added per request element, carrying either success or a message naming
 * the step that failed.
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
import com.dorvovan.zms.cs.CsFactory.CSFactory;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class CSZnidNextGenPDevUpgradeBL extends CSPseudoDevActionBL
{
    /**
     * Request elements are handled one at a time. A failed step on one device is recorded in that
     * device's response element, and the loop moves on to the next key.
     */
    protected void defaultModifyOper() throws ZMSException
    {
        OperationStatus os = null;
        
        Iterator iter = request.getKeys();
        while (iter.hasNext())
        {
            Integer next = (Integer)iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement(next);

            // Get the attribute data from the request element
            CSPDevSysOperationsData upgradeData = (CSPDevSysOperationsData)reqElem.getData();

            updateCpeInfoInHandle(upgradeData);

            // The parent of the upgrade data's handle is the pseudo device; in this method it is
            // used only to name the CPE in failure messages.
            PseudoDeviceHandle pDevH = (PseudoDeviceHandle) upgradeData.getEntityHandle().getParentHandle();

            CSDorvovanLinuxPDevSwDnldData swDnldData = getSwDnldData(upgradeData);
            // A download that does not return OK skips the activation step entirely, so a failed
            // download never triggers activation.
            CommonResponse dnldRsp = invokePDevActionModify(swDnldData);
            if (CSBLOperUtil.isOk(dnldRsp))
            {
                // Download succeeded, now activate the software
                
                CSDorvovanLinuxPDevActivateSwData actSwData = getActSwData(upgradeData);
                CommonResponse actSwRsp = invokePDevActionModify(actSwData);
                if (CSBLOperUtil.isOk(actSwRsp))
                {
                    os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
                }
                else
                {
                    // Activation failed.
                    os = new OperationStatus(OperationStatus.FAILURE,
                                "Software downloaded to " + pDevH.getCpeIdString() + ", but activation failed.\n" +
                                actSwRsp.getOverallStatus().toString());
                }
            }
            else
            {
                // Download failed
                os = new OperationStatus(OperationStatus.FAILURE,
                            "Software failed to download " + upgradeData.getRemoteFilePath().getCurrentValue() + 
                            " to " + pDevH.getCpeIdString() + "\n" + dnldRsp.getOverallStatus().toString());
            }

            // Create the element and add to response
            response.addCommonResponseElement(new CommonResponseElement(os, upgradeData));
        }
    }

    /**
     * Runs one action step as a separate modify. CSFactory picks the business-logic class from the
     * data object, initBL prepares it from this object, and the action element is added to a copy
     * of the current request before modify is called.
     */
    private CommonResponse invokePDevActionModify(CSPseudoDevActionData actionData)
    {
        CSPseudoDevActionBL actionBL = (CSPseudoDevActionBL) CSFactory.createBL(actionData);
        initBL(actionBL);
        CommonRequest actionReq = request.createCopy();
        actionReq.addCommonRequestElement(new CommonRequestElement(actionData));

        return actionBL.modify(actionReq);
    }

    /**
     * The download handle reuses the upgrade's parent handle and group, so the action targets the
     * same pseudo device the upgrade was requested for.
     */
    private CSDorvovanLinuxPDevSwDnldData getSwDnldData(CSPDevSysOperationsData upgradeData)
    {
        DorvovanLinuxPDevSwDnldHandle swDnldH = new DorvovanLinuxPDevSwDnldHandle();
        swDnldH.setParentHandle(upgradeData.getEntityHandle().getParentHandle());
        swDnldH.setGroupId(upgradeData.getEntityHandle().getGroup());
        CSDorvovanLinuxPDevSwDnldData swDnld = new CSDorvovanLinuxPDevSwDnldData(swDnldH);
        swDnld.createAllAttributes();
        copyDataAttributes(upgradeData, swDnld);
        return swDnld;
    }
    
    private CSDorvovanLinuxPDevActivateSwData getActSwData(CSPDevSysOperationsData upgradeData)
    {
        DorvovanLinuxPDevActivateSwHandle actSwH = new DorvovanLinuxPDevActivateSwHandle();
        actSwH.setParentHandle(upgradeData.getEntityHandle().getParentHandle());
        actSwH.setGroupId(upgradeData.getEntityHandle().getGroup());
        CSDorvovanLinuxPDevActivateSwData actSw = new CSDorvovanLinuxPDevActivateSwData(actSwH);
        actSw.createAllAttributes();
        copyDataAttributes(upgradeData, actSw);
        return actSw;
    }

    /**
     * Copies attribute values by name: each key returned by src.makeDataAttrList is set on dest
     * using the source's current value as a string. A null src or dest returns at once. A null
     * attribute table returns after dest's attributes have already been created.
     */
    private void copyDataAttributes(BaseData src, BaseData dest)
    {
        // Bail if any null values received
        if (src == null || dest == null)
        {
            return;
        }
        
        dest.createAllAttributes();
        
        Hashtable ht = src.makeDataAttrList();
        if (ht == null)
        {
            return;
        }
        
        Enumeration e = ht.keys();
        while (e.hasMoreElements())
        {
            String key = (String) e.nextElement();

            ZSimpleType ztype = (ZSimpleType) ht.get(key);
            dest.setAttrValue(key, ztype.getCurrentValueAsString());
        }
    }

    /**
     * Left empty, so this class performs no request validation of its own.
     */
    protected void basicValidate() throws ZMSException
    {
    }

} // class CSZnidNextGenPDevUpgradeBL
