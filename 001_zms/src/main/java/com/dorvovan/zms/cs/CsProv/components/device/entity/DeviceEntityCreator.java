/*
 * Picks the DeviceEntity subclass that matches a device's type. create works on device data
 * already at hand, and load first reads the Device record for a handle from the database.
 */
package com.dorvovan.zms.cs.CsProv.components.device.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSMALCDeviceData;
import com.dorvovan.zms.cs.CsData.CSS100ADeviceData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

public class DeviceEntityCreator {
    public static DeviceEntity load(TransactionOper oper, DeviceHandle deviceHdl) {
        // Reads the Device record for the handle within the given transaction, then dispatches on
        // its type.
        CSDeviceData devData = (CSDeviceData)AbstractEntity.getFromDB(oper, deviceHdl, new BaseFilter("Device"));
        return create(oper, devData);
    }

    public static DeviceEntity create(TransactionOper oper, CSDeviceData dev) {
        DeviceEntity devEntity = null;
        // Checks run in this order and the first match wins. A device matching none of them yields
        // null, which load passes back to its caller unchanged.
        if (TypeUtils.isBAN(dev)) {
            devEntity = new BanEntity(oper, (CSBANDeviceData)dev);
        } else if (TypeUtils.isCPE(dev) || TypeUtils.is1UProduct(dev)) {
            devEntity = new IntegralCardEntity(oper, dev);
        } else if (TypeUtils.isMxK(dev)) {
            devEntity = new MxKEntity(oper, (CSMxKDeviceData)dev);
        } else if (TypeUtils.isMALC(dev)) {
            devEntity = new MalcEntity(oper, (CSMALCDeviceData)dev); 
        } else if (TypeUtils.isSechtor(dev)) {
            devEntity = new S100AEntity(oper, (CSS100ADeviceData)dev);
        }
        
        return devEntity;
    }
}
