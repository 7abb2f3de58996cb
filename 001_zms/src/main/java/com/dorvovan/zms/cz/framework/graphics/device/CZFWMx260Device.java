/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMx260DeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx260Device extends CZFWMalcDevice {
    public CZFWMx260Device() {
        super(CZFWMx260DeviceGDescriptor.instance());
    }
}
