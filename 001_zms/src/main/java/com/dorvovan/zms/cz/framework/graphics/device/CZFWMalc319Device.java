/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMalc319DeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMalc319Device extends CZFWMalcDevice {
    public CZFWMalc319Device() {
        super(CZFWMalc319DeviceGDescriptor.instance());
    }
}
