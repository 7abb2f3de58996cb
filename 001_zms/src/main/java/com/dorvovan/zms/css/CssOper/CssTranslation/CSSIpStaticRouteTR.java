/*
 * Translates a static route record into data under an IP routing domain found by rdIndex.
 * getIndexAttrs names the index attributes that make up the route's instance id. It adds a route
 * type index only when the record's instance id is long enough to carry one.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.handles.IpStaticRouteHandle;
import com.dorvovan.zms.cs.CsData.CSIpStaticRouteData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

public class CSSIpStaticRouteTR extends CSSTROper {
    protected CSSIpStaticRouteTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        BaseData data = new CSIpStaticRouteData(new IpStaticRouteHandle(groupId, 0,
                (IpRoutingDomainHandle) parentHandle));
        initData(data);

        return data;
    }

    protected BaseHandle createParentHandle() throws CSSException {
        // rdIndex is the first index, which matches the order in getIndexAttrs.
        String rdIndex = (String) instanceId.elementAt(0);

        BaseFilter filter = new BaseFilter("IpRoutingDomain");
        filter.setQueryElement("rdIndex", rdIndex);

        addDeviceQueryElements(filter);

        return submitParentListRequest(filter);
    }

    protected Vector getIndexAttrs(String objectType) {
        // Only the first attribute's instance id is checked, so the record must hold at least one
        // attribute.
        CSSUpdatedAttributeData attr = recordData.getAttributeAt(0);

        Vector indexes = new Vector();

        indexes.add("rdIndex");
        indexes.add("dest");
        indexes.add("netmask");
        indexes.add("nextHop");
        indexes.add("ifNumber");

        // There are five base names: an instance id of six elements adds routeType for six in all,
        // while five elements keep the list at five.
        if (attr.getInstanceId().size() > indexes.size()) {

            // instance id carries an extra route type index
            indexes.add("routeType");
        }

        return indexes;
    }

}
