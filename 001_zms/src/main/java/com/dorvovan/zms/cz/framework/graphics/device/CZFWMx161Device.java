/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMx161DeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx161Device extends CZFWMalcDevice {
    public CZFWMx161Device() {
        super(CZFWMx161DeviceGDescriptor.instance());
    }
}
