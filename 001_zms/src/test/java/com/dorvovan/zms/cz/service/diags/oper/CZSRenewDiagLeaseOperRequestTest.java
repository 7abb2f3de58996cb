package com.dorvovan.zms.cz.service.diags.oper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.dgs.DgsBean.DiagService;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * A renew lease request goes out with the renewLease type, even when the thread the base
 * constructor starts runs before the constructor has finished.
 */
public class CZSRenewDiagLeaseOperRequestTest {

    @Test
    public void theLeaseIsRenewedWithTheRenewLeaseType() throws Exception {
        final byte[] sent = new byte[1];
        final CountDownLatch done = new CountDownLatch(1);
        final DiagService bean = (DiagService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {DiagService.class}, (proxy, method, args) -> {
                sent[0] = ((PollRequest) args[0]).getReqType();
                done.countDown();
                return new CommonResponse(new OperationStatus(OperationStatus.SUCCESS, ""));
            });
        CZSService service = new CZSService() {
            public void makeRequest(CZSServiceRequest request, CZSServiceResponseListener listener, byte requestType) {}
            public Object getServiceStub() { return bean; }
            public String getServiceNameKey() { return "DiagService"; }
            public String getServiceRequestName() { return "DiagService"; }
            protected CZFWAbstractActionFactory createActionFactory() { return null; }
            protected CZFWAbstractActionValidator createActionValidator() { return null; }
        };
        // the caller's thread is held up while it sets the type, as a busy machine may hold it
        CZSServiceRequest request = new CZSServiceRequest("DiagService") {
            public void setRequestType(byte type) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
                super.setRequestType(type);
            }
        };
        new CZSRenewDiagLeaseOperRequest(service, request, null);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(ZMSRequestTypes.DGS_RENEW_LEASE, sent[0]);
    }
}
