/*
 * Device delegate; every instance shares the CZFWGigaMuxDeviceGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWGigaMuxDevice extends CZFWDeviceGDelegate {
    public CZFWGigaMuxDevice () {
        super(CZFWGigaMuxDeviceGDescriptor.instance());
    }
}
