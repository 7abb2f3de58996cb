/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMx19410gTopDeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx19410gTopDevice extends CZFWMalcDevice {
    public CZFWMx19410gTopDevice() {
        super(CZFWMx19410gTopDeviceGDescriptor.instance());
    }
}
