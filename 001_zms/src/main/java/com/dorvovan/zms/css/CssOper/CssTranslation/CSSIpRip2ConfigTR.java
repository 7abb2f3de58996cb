/*
 * Translates a RIP version 2 interface configuration record into data under the device's IP
 * routing domain, but only when the interface it names already exists. createParentHandle first
 * calls interfaceExists, which queries the IP logical interfaces by address or by ifIndex
 * depending on the routing domain index. Only on a match does it query the routing domain.
 * Otherwise the parent handle is null.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.IpRip2ConfigHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSIpRip2ConfigData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSIpRip2ConfigTR extends CSSTROper {
    protected CSSIpRip2ConfigTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        BaseData data = new CSIpRip2ConfigData(new IpRip2ConfigHandle(groupId, 0,
                ((IpRoutingDomainHandle) parentHandle)));
        initData(data);

        return data;
    }

    protected BaseHandle createParentHandle() throws CSSException {
        BaseHandle handle = null;

        // When the interface check fails, no routing domain query is sent and null is returned.
        if (interfaceExists()) {
            // This routing domain filter holds only the device query elements.
            BaseFilter filter = new BaseFilter("IpRoutingDomain");
            addDeviceQueryElements(filter);
            handle = submitParentListRequest(filter);
        }

        return handle;
    }

    private boolean interfaceExists() throws CSSException {
        Debug.trace("ConfigSyncService", 3, "Determine if interface for ipRip2Config exists");

        BaseData data = null;

        // rdIndex is compared after trimming, so " 1" and "1" take the same branch.
        String rdIndex = (String) instanceId.elementAt(0);
        String interfaceAddr = recordData.getAttributeValue("zhRip2IfConfSrcAddress");

        BaseFilter filter = new BaseFilter("Ip_Logical");
        addDeviceQueryElements(filter);

        // rdIndex 1 matches the interface by the address in zhRip2IfConfSrcAddress.
        if (rdIndex.trim().equals("1")) {
            // look up the interface by its address
            filter.setQueryElement("addr", interfaceAddr);
            data = CSSTRUtils.submitListRequest(new CSRootData(), filter, update
                    .getTransactionId());
        } else if (rdIndex.trim().equals("0")) {
            // look up the interface by the address converted to an ifIndex
            filter.setQueryElement("ifIndex", "" + ZIPAddress.ipv4StringToInt(interfaceAddr));
            data = CSSTRUtils.submitListRequest(new CSRootData(), filter, update
                    .getTransactionId());
        } else {
            // Any other rdIndex skips the lookup and counts as no interface.
            data = null;
        }

        // The result is true only when a list request returned data.
        return (data != null);
    }

}
