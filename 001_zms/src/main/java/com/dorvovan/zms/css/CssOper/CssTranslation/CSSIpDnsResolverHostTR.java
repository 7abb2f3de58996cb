/*
 * Translates a DNS resolver host record into data under an IP routing domain. createParentHandle
 * finds the routing domain on this device by the rdIndex in the first element of the record's
 * instance id. createDataToAdd builds the host handle beneath it and initialises the data.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IpDnsResolverHostHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.cs.CsData.CSIpDnsResolverHostData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSIpDnsResolverHostTR extends CSSTROper {
    protected CSSIpDnsResolverHostTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        // The parent is cast to IpRoutingDomainHandle, so it must come from the routing-domain
        // query below.
        BaseData data = new CSIpDnsResolverHostData(new IpDnsResolverHostHandle(groupId, 0,
                (IpRoutingDomainHandle) parentHandle));
        initData(data);

        return data;
    }

    protected BaseHandle createParentHandle() throws CSSException {
        // An instance id that starts with "2" makes the query ask for rdIndex 2 on the current
        // device.
        String rdIndex = (String) instanceId.elementAt(0);

        BaseFilter filter = new BaseFilter("IpRoutingDomain");
        filter.setQueryElement("rdIndex", rdIndex);
        addDeviceQueryElements(filter);
        return submitParentListRequest(filter);
    }
}
