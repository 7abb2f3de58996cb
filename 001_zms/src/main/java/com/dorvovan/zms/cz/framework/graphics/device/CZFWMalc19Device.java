/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMalc19DeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMalc19Device extends CZFWMalcDevice {
    public CZFWMalc19Device() {
        super(CZFWMalc19DeviceGDescriptor.instance());
    }
}
