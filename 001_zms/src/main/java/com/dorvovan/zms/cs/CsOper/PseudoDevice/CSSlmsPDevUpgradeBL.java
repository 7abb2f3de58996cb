/*
 * Upgrades the software of each CPE in a request by chaining two sub-operations: a software
 * download and then, only if that succeeds, software activation. Each step gets its own data
 * object, filled by copying every attribute of the upgrade element. Each step is run on its own
 * request by a BL that CSFactory creates for that data. Every request element yields exactly one
 * response element, holding either success or a failure that names the CPE id and gives the
 * failing step's overall status.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.SlmsPDevActivateSwHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.SlmsPDevSwDnldHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDevActionData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSSlmsPDevActivateSwData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSSlmsPDevSwDnldData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSDorvovanLinuxPDevUpgradeData;
import com.dorvovan.zms.cs.CsFactory.CSFactory;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class CSSlmsPDevUpgradeBL extends CSPseudoDevActionBL {

  /**
   * Left empty, so no validation runs before defaultModifyOper.
   */
  protected void basicValidate() throws ZMSException {
  }

  /**
   * Download and activate software for each device specified in the request
   *
   * @throws ZMSException
   */
  protected void defaultModifyOper() throws ZMSException {
    // Reassigned on every path inside the loop, so no status carries over from one element to the
    // next.
    OperationStatus os = null;
    Iterator iter = request.getKeys();
    while (iter.hasNext())
    {
      Integer next = (Integer) iter.next();
      CommonRequestElement reqElem = request.getCommonRequestElement(next);
      // The cast requires every element's data to be CSDorvovanLinuxPDevUpgradeData, even on SLMS
      // devices.
      CSPDevSysOperationsData upgradeData = (CSDorvovanLinuxPDevUpgradeData) reqElem.getData();
      updateCpeInfoInHandle(upgradeData);
      PseudoDeviceHandle pDevH = (PseudoDeviceHandle) upgradeData.getEntityHandle().getParentHandle();
     
      // download software
      CSSlmsPDevSwDnldData swDnldData = getSwDnldData(upgradeData);
      CommonResponse dnldRsp = invokePDevActionModify(swDnldData);
      // Activation runs only after a successful download; a failed download skips it and reports
      // the download status instead.
      if (CSBLOperUtil.isOk(dnldRsp))
      {
        // activate software
        CSSlmsPDevActivateSwData actSwData = getActSwData(upgradeData);
        CommonResponse actSwRsp = invokePDevActionModify(actSwData);
        if (CSBLOperUtil.isOk(actSwRsp))
        {
          os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        }
        else
        {
          os = new OperationStatus(OperationStatus.FAILURE, "Software downloaded to "
              + pDevH.getCpeIdString() + ", but activation failed.\n"
              + actSwRsp.getOverallStatus().toString());
        }
      }
      else
      {
        os = new OperationStatus(OperationStatus.FAILURE, "Software failed to download to "
            + pDevH.getCpeIdString() + "\n" + dnldRsp.getOverallStatus().toString());
      }
      // The response element carries the original upgrade data, not the download or activation
      // data.
      response.addCommonResponseElement(new CommonResponseElement(os, upgradeData));
    }

  }

  /**
   * The BL is created by CSFactory from the data object and prepared by initBL before modify. The
   * single action element is added to the object returned by request.createCopy() rather than to
   * the upgrade request.
   */
  private CommonResponse invokePDevActionModify(CSPseudoDevActionData actionData) {
    CSPseudoDevActionBL actionBL = (CSPseudoDevActionBL) CSFactory
        .createBL(actionData);
    initBL(actionBL);
    CommonRequest actionReq = request.createCopy();
    actionReq.addCommonRequestElement(new CommonRequestElement(actionData));
    return actionBL.modify(actionReq);
  }

  private CSSlmsPDevSwDnldData getSwDnldData(CSPDevSysOperationsData upgradeData) {
    SlmsPDevSwDnldHandle swDnldH = new SlmsPDevSwDnldHandle();
    // The new handle takes the upgrade element's parent CPE handle and group, so the download is
    // aimed at the same device.
    swDnldH.setParentHandle(upgradeData.getEntityHandle().getParentHandle());
    swDnldH.setGroupId(upgradeData.getEntityHandle().getGroup());
    CSSlmsPDevSwDnldData swDnld = new CSSlmsPDevSwDnldData(swDnldH);
    swDnld.createAllAttributes();
    copyDataAttributes(upgradeData, swDnld);
    return swDnld;
  }

  private CSSlmsPDevActivateSwData getActSwData(CSPDevSysOperationsData upgradeData) {
    SlmsPDevActivateSwHandle actSwH = new SlmsPDevActivateSwHandle();
    actSwH.setParentHandle(upgradeData.getEntityHandle().getParentHandle());
    actSwH.setGroupId(upgradeData.getEntityHandle().getGroup());
    CSSlmsPDevActivateSwData actSw = new CSSlmsPDevActivateSwData(actSwH);
    actSw.createAllAttributes();
    copyDataAttributes(upgradeData, actSw);
    return actSw;
  }

  /**
   * Copies all of the attributes from one data object to another
   *
   * @param src
   * @param dest
   */
  private void copyDataAttributes(BaseData src, BaseData dest) {
    // Null on either side copies nothing and returns quietly.
    if ((src == null) || (dest == null))
    {
      return;
    }
    // Attributes are created on dest before any value is set. Every attribute in src's list is
    // copied as the string form of its current value, and old values are not carried over.
    dest.createAllAttributes();
    Hashtable ht = src.makeDataAttrList();
    if (ht != null)
    {
      Enumeration e = ht.keys();
      while (e.hasMoreElements())
      {
        String key = (String) e.nextElement();
        ZSimpleType ztype = (ZSimpleType) ht.get(key);
        dest.setAttrValue(key, ztype.getCurrentValueAsString());
      }
    }
  }

}
