/*
 * Translates an IP net-to-media record into data under an IP logical interface. createParentHandle
 * finds that interface on the current device by the ifIndex in the first element of the record's
 * instance id. createDataToAdd builds the net-to-media handle beneath it.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.common.handles.IpNetToMediaHandle;
import com.dorvovan.zms.cs.CsData.CSIpNetToMediaData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSIpNetToMediaTR extends CSSTROper {

    protected CSSIpNetToMediaTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        // The parent must be an IP logical handle, which matches the Ip_Logical query below.
        BaseData data = new CSIpNetToMediaData(new IpNetToMediaHandle(groupId, 0,
                (IpLogicalHandle) parentHandle));
        initData(data);

        return data;
    }

    protected BaseHandle createParentHandle() throws CSSException {
        // An instance id that starts with "12" makes the query ask for ifIndex 12.
        String ifIndex = (String) instanceId.elementAt(0);

        BaseFilter filter = new BaseFilter("Ip_Logical");
        filter.setQueryElement("ifIndex", ifIndex);
        addDeviceQueryElements(filter);

        return submitParentListRequest(filter);
    }
}
