/*
 * Device delegate; every instance shares the CZFWIPD8000DeviceGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWIPD8000Device extends CZFWDeviceGDelegate {
    public CZFWIPD8000Device () {
        super(CZFWIPD8000DeviceGDescriptor.instance());
    }
}
