/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMalcMx19DeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMalcMx19Device extends CZFWMalcDevice {
    public CZFWMalcMx19Device() {
        super(CZFWMalcMx19DeviceGDescriptor.instance());
    }
}
