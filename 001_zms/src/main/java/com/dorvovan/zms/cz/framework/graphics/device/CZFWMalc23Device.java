/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMalc23DeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMalc23Device extends CZFWMalcDevice {
    public CZFWMalc23Device() {
        super(CZFWMalc23DeviceGDescriptor.instance());
    }
}
