/*
 * Common base for the device classes that extend it: each subclass passes in its singleton
 * descriptor, the uplink factory builds a CZFWMalcUplink bound to this device, and the port link
 * factory returns null.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

import com.dorvovan.zms.cz.framework.graphics.link.CZFWDeviceUplink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWMalcUplink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWPortLink;

public class CZFWMalcDevice extends CZFWAccessConcentrationDeviceGDelegate {
    public CZFWMalcDevice(CZFWDeviceGDescriptor deviceGDescriptor) {
        super(deviceGDescriptor);
    }

    protected CZFWDeviceUplink createDeviceUplink() {
        return new CZFWMalcUplink(this);
    }

    protected CZFWPortLink createPortLink() {
        return null;
    }
}
