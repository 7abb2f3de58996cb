package com.dorvovan.zms.cz.framework.model;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import org.junit.Test;

/**
 * The multicast map container is named by its own label, not by the device it sits under.
 */
public class CZFWMulticastMapContainerTest {

    @Test
    public void theContainerUnderADeviceIsNamedMulticastMap() {
        CSBANDeviceData ban = new CSBANDeviceData(new BANDeviceHandle(new RegionHandle(1, 2, null), 1, 7));
        ban.createAllAttributes();
        ban.setName("ban-7");
        CZFWMulticastMapContainer c = new CZFWMulticastMapContainer(new CZFWFmOnly(ban, null));
        assertEquals(CZRResBundle.getString("properties.framework", "MulticastMap"), c.getName());
    }
}
