package com.dorvovan.zms.ps.PsData;

import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.handles.PSFilterGroupHandle;
import com.dorvovan.zms.common.handles.PSFilterHandle;

import java.util.Hashtable;

import org.junit.Test;

/** A filter group's copy, as the group's clone makes it, holding the filters the data store loaded. */
public class PSFilterGroupDataTest {

    @Test
    public void copyClonesTheGroupsFilters() {
        Hashtable filters = new Hashtable();
        filters.put("f1", new PSFilterData(new PSFilterHandle(1, "f1", "EtherPhysical")));
        PSFilterGroupData group = new PSFilterGroupData(new PSFilterGroupHandle(1, "g1", "EtherPhysical"));
        group.extractFromFilterList(filters);
        PSFilterGroupData copy = (PSFilterGroupData) group.clone();
        assertTrue(copy.getFilterList().get("f1") instanceof PSFilterData);
    }
}
