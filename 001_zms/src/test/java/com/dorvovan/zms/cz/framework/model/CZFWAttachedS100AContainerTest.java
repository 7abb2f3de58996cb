package com.dorvovan.zms.cz.framework.model;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;

import org.junit.Test;

/**
 * The attached S100A container under a BAN device lists against the region, so its filter names the
 * BAN device.
 */
public class CZFWAttachedS100AContainerTest {

    @Test
    public void theListFilterNamesTheBanDeviceTheS100AsAreAttachedTo() {
        BANDeviceHandle ban = new BANDeviceHandle(new RegionHandle(1, 2, null), 1, 7);
        CZFWAttachedS100AContainer c = new CZFWAttachedS100AContainer(new CZFWFmOnly(new CSBANDeviceData(ban), null));
        assertEquals("7", c.getFilter().getOrigQueryMap().get("attachedDeviceId"));
    }
}
