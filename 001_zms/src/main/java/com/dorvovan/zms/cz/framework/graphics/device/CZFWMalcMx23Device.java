/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMalcMx23DeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMalcMx23Device extends CZFWMalcDevice {
    public CZFWMalcMx23Device() {
        super(CZFWMalcMx23DeviceGDescriptor.instance());
    }
}
