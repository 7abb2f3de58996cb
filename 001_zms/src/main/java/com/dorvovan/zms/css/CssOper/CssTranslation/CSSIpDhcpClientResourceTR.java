/*
 * Translates a DHCP client resource record into data placed under a card. createParentHandle finds
 * the card on the current device from the shelf and slot in the record's instance id.
 * createDataToAdd wraps that card handle in a new resource handle and initialises the data.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.IpDhcpClientResourceHandle;
import com.dorvovan.zms.cs.CsData.CSIpDhcpClientResourceData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSIpDhcpClientResourceTR extends CSSTROper {

    protected CSSIpDhcpClientResourceTR(CSSActiveUpdateData update) throws CSSException {
        super(update);

    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        // The parent is cast to CardHandle, so createParentHandle must return a card; the new
        // handle takes the update's groupId and 0.
        BaseData data = new CSIpDhcpClientResourceData(new IpDhcpClientResourceHandle(
                this.groupId, 0, (CardHandle) parentHandle));

        initData(data);
        return data;
    }

    protected BaseHandle createParentHandle() throws CSSException {
        // The instance id must hold at least two elements, shelf first and slot second; ["1","4"]
        // makes the query ask for Shelf_Id 1 and Card_Id_1 4.
        String shelf = (String) instanceId.elementAt(0);
        String slot = (String) instanceId.elementAt(1);

        BaseFilter filter = new BaseFilter("Card");
        filter.setQueryElement("Shelf_Id", shelf);
        filter.setQueryElement("Card_Id_1", slot);

        addDeviceQueryElements(filter);

        return submitParentListRequest(filter);
    }

}
