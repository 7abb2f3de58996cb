/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMx162DeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx162Device extends CZFWMalcDevice {
    public CZFWMx162Device() {
        super(CZFWMx162DeviceGDescriptor.instance());
    }
}
