/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMx19810gDeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx19810gDevice extends CZFWMalcDevice {
    public CZFWMx19810gDevice() {
        super(CZFWMx19810gDeviceGDescriptor.instance());
    }
}
