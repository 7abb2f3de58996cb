package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

import static org.junit.Assert.fail;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.ZEdgeH2ADeviceHandle;
import com.dorvovan.zms.cs.CsData.CSZEdgeH2ADeviceData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.event.CZFWDataLoadedListener;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;

import java.lang.reflect.Field;

import org.junit.Test;

import sun.misc.Unsafe;

/**
 * A ZEdge of the CPE gateway selection tree builds its port validator when its container has
 * loaded; device data that arrives before the validator exists is not revalidated.
 */
public class CZSCpeGWSelectionTest {

    /** Ends the expand after the data update, before the validator lists ports from a server. */
    private static class ExpandDone extends RuntimeException {
    }

    @Test
    public void deviceDataArrivingWhileTheZEdgeExpandsIsNoNullPointer() throws Exception {
        final BaseData data = new CSZEdgeH2ADeviceData(new ZEdgeH2ADeviceHandle(new RegionHandle(1, 2, null), 1, 8));
        // allocated without its constructors: the ZEdge's card retriever opens a frame
        Field f = Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        CZFWBaseObject zedge = (CZFWBaseObject) ((Unsafe) f.get(null))
                .allocateInstance(Class.forName(CZSCpeGWSelection.class.getName() + "$filteredZEdge"));
        zedge.setListRequestMgr(new CZFWListRequestMgr() {
            public void listObject(CZFWBaseObject parent) {
                parent.setData(data);
                throw new ExpandDone();
            }
        });
        try {
            // the loaded container only gives up the listener, so the ZEdge stands in for it
            ((CZFWDataLoadedListener) zedge).dataLoaded(zedge);
            fail("the expand did not run");
        } catch (ExpandDone expected) {
        }
    }
}
