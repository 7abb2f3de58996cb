/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMx194TopDeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx194TopDevice extends CZFWMalcDevice {
    public CZFWMx194TopDevice() {
        super(CZFWMx194TopDeviceGDescriptor.instance());
    }
}
