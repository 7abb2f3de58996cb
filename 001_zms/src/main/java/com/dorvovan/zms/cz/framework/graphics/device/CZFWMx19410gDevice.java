/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMx19410gDeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx19410gDevice extends CZFWMalcDevice {
    public CZFWMx19410gDevice() {
        super(CZFWMx19410gDeviceGDescriptor.instance());
    }
}
