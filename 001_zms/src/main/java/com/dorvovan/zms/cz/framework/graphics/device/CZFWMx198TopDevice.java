/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMx198TopDeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx198TopDevice extends CZFWMalcDevice {
    public CZFWMx198TopDevice() {
        super(CZFWMx198TopDeviceGDescriptor.instance());
    }
}
