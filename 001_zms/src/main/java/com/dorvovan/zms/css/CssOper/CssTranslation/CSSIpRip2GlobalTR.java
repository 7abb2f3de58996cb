/*
 * Translates a RIP version 2 global record into data under an IP routing domain.
 * createParentHandle finds the routing domain on this device by the rdIndex held in the first
 * element of the record's instance id. createDataToAdd builds the global handle beneath it and
 * initialises the data.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IpRip2GlobalHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.cs.CsData.CSIpRip2GlobalData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSIpRip2GlobalTR extends CSSTROper {
    protected CSSIpRip2GlobalTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        BaseData data = new CSIpRip2GlobalData(new IpRip2GlobalHandle(groupId, 0,
                (IpRoutingDomainHandle) parentHandle));
        initData(data);

        return data;
    }

    protected BaseHandle createParentHandle() throws CSSException {

        // The instance id must have at least one element, or elementAt throws.
        String rdIndex = (String) instanceId.elementAt(0);

        BaseFilter filter = new BaseFilter("IpRoutingDomain");
        filter.setQueryElement("rdIndex", rdIndex);

        addDeviceQueryElements(filter);

        return submitParentListRequest(filter);
    }
}
