/*
 * Device delegate; every instance shares the CZFWIPD4200DeviceGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWIPD4200Device extends CZFWDeviceGDelegate {
    public CZFWIPD4200Device () {
        super(CZFWIPD4200DeviceGDescriptor.instance());
    }
}
