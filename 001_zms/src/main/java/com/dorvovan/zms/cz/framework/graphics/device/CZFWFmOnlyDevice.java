/*
 * Device delegate; every instance shares the CZFWFmOnlyDeviceGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWFmOnlyDevice extends CZFWDeviceGDelegate {
    public CZFWFmOnlyDevice () {
        super(CZFWFmOnlyDeviceGDescriptor.instance());
    }
}
