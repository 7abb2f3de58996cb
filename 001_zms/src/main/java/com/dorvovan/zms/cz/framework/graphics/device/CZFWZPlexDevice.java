/*
 * Builds a device delegate bound to the shared "ZPlex" descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZPlexDevice extends CZFWDeviceGDelegate
{

    
    public CZFWZPlexDevice()
    {
        super(CZFWZPlexDeviceGDescriptor.instance());
    }

}
