/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMx160DeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx160Device extends CZFWMalcDevice {
    public CZFWMx160Device() {
        super(CZFWMx160DeviceGDescriptor.instance());
    }
}
