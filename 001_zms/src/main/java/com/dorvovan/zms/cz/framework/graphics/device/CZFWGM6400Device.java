/*
 * Device delegate; every instance shares the CZFWGM6400DeviceGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWGM6400Device extends CZFWDeviceGDelegate {
    public CZFWGM6400Device () {
        super(CZFWGM6400DeviceGDescriptor.instance());
    }
}
