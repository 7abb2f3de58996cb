package com.dorvovan.zms.cz.framework.graphics.device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The FmOnly device descriptor reads its image settings under its own type key.
 */
public class CZFWFmOnlyDeviceGDescriptorTest {

    @Test
    public void anFmOnlyDeviceIsDrawnWithItsConfiguredImage() {
        // the device type is named after the image file the settings give
        assertEquals("device.gif", CZFWFmOnlyDeviceGDescriptor.instance().getDeviceType().getName());
    }
}
