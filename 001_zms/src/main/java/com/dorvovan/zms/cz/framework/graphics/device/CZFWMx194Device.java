/*
 * Inherits CZFWMalcDevice link factories; instances share the CZFWMx194DeviceGDescriptor
 * singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx194Device extends CZFWMalcDevice {
    public CZFWMx194Device() {
        super(CZFWMx194DeviceGDescriptor.instance());
    }
}
