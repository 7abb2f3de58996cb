/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMx180DeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx180Device extends CZFWMalcDevice {
    public CZFWMx180Device() {
        super(CZFWMx180DeviceGDescriptor.instance());
    }
}
