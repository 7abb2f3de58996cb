/*
 * Builds DHCP lease data under an IP routing domain rather than a device. createParentHandle finds
 * the routing domain whose rdIndex is the first instanceId element, and createDataToAdd nests the
 * lease handle beneath it with groupId.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DHCPLeaseHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.cs.CsData.CSDHCPLeaseData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSDHCPLeaseTR extends CSSTROper {

    protected CSSDHCPLeaseTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        
        // The parent must be the IpRoutingDomainHandle from createParentHandle; any other type
        // fails this cast.
        BaseData data = new CSDHCPLeaseData(new DHCPLeaseHandle (
                (IpRoutingDomainHandle)parentHandle, groupId, 0));
        initData(data);
        return data;
    }

    
    protected BaseHandle createParentHandle() throws CSSException {
        
        // Element 0 is cast to String, so instanceId must hold strings here; an empty instanceId
        // throws ArrayIndexOutOfBoundsException.
        String rdIndex = (String)instanceId.elementAt(0);
        BaseFilter filter = new BaseFilter("IpRoutingDomain");
        filter.setQueryElement("rdIndex", rdIndex);
        addDeviceQueryElements(filter);
        return submitParentListRequest(filter);
    }


}
