package com.dorvovan.zms.cz.map.view;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWRegion;

import ilog.tgo.model.IltObject;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;

/**
 * Map view expansion, driven without a view container (simulating, headless).
 */
public class CZMAbstractControllerTest {

    static {
        System.setProperty("Simulating", "true");
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    public void aDoubleClickedObjectChangesTheViewOnceNotOnEachLaterLoad() {
        final int[] completed = {0};
        CZMViewable viewable = (CZMViewable) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {CZMViewable.class}, (p, m, a) -> null);
        CZMAbstractController c = new CZMAbstractController(viewable) {
            protected void populateView() {}
            protected List getObjectContentsListenerSources() { return null; }
            protected void objectsAdded(List list) {}
            protected void objectDeleted(CZFWGDelegate gd) {}
            protected void objectChanged(CZFWGDelegate gd) {}
            protected void expansionComplete(CZFWBaseObject o, String type, boolean sync) { completed[0]++; }
        };
        // a region already listed: expand() answers from the cache at once
        CZFWRegion region = new CZFWRegion(new CSRegionData(new RegionHandle(1, 2, null)), null) {
            public void expand() { fireDataLoadedEvent(); }
        };
        IltObject graphic = new IltObject();
        graphic.setProperty("Object", region);
        c.objectExpanded(graphic);
        region.expand(); // the tree opens the same region later
        assertEquals(1, completed[0]);
    }
}
