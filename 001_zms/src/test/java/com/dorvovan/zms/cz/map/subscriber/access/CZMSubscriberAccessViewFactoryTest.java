package com.dorvovan.zms.cz.map.subscriber.access;

import static org.junit.Assert.assertFalse;

import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SubscriberHandle;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriber;
import com.dorvovan.zms.cz.framework.model.CZFWUplinkContainer;

import org.junit.Test;

/**
 * The subscriber access view is for a subscriber's path or its devices, not for any other node under
 * the subscriber.
 */
public class CZMSubscriberAccessViewFactoryTest {

    @Test
    public void anUplinkUnderASubscriberIsNotShownInTheAccessView() {
        CZFWSubscriber sub = new CZFWSubscriber(new CSSubscriberData(new SubscriberHandle(1, 0, new RootHandle())), null);
        CZFWContext context = new CZFWContext(new CZFWUplinkContainer(sub));
        assertFalse(CZMSubscriberAccessViewFactory.instance().displays(context));
    }
}
