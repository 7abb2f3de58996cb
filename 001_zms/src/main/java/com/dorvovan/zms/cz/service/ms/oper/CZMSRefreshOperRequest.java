/*
 * Wraps a monitoring-service refresh call as an operation request, passing the service, request
 * and listener to the base class and sending the request built by createRequest(true) to the
 * service stub.
 */
package com.dorvovan.zms.cz.service.ms.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceOperRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.ms.MsBean.MonitoringService;

/**
 * Class that defines request to Monitoring Service for refresh
 */
public class CZMSRefreshOperRequest extends CZSServiceOperRequest {

public CZMSRefreshOperRequest(CZSService service, CZSServiceRequest rq, CZSServiceResponseListener srl) {
    super(service, rq, srl);
}

/**
 * actually execute the remote request
 */
public BaseResponse makeRequest() {

    // Stays null if the stub is not a MonitoringService or refresh throws. The exception is
    // printed and swallowed, so a null return marks the failure.
    BaseResponse rsp = null;
    try {
        MonitoringService mon = (MonitoringService) getService().getServiceStub();
        rsp = mon.refresh(createRequest(true));
    } catch (Exception e) {
        System.out.println("Exception in making a REFRESH request" + e.toString());
    }

    return rsp;
}

}
