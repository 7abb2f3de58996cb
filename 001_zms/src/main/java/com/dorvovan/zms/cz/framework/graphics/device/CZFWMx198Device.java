/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMx198DeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx198Device extends CZFWMalcDevice {
    public CZFWMx198Device() {
        super(CZFWMx198DeviceGDescriptor.instance());
    }
}
