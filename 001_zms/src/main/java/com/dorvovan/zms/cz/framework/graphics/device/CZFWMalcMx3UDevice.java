/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMalcMx3UDeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMalcMx3UDevice extends CZFWMalcDevice {
    public CZFWMalcMx3UDevice() {
        super(CZFWMalcMx3UDeviceGDescriptor.instance());
    }
}
