/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMx19810gTopDeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx19810gTopDevice extends CZFWMalcDevice {
    public CZFWMx19810gTopDevice() {
        super(CZFWMx19810gTopDeviceGDescriptor.instance());
    }
}
