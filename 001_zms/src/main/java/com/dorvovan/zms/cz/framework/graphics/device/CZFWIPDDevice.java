/*
 * Device delegate; every instance shares the CZFWIPDDeviceGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWIPDDevice extends CZFWDeviceGDelegate {
    public CZFWIPDDevice () {
        super(CZFWIPDDeviceGDescriptor.instance());
    }
}
