/*
 * Translates a DHCP client interface record into a CS data object whose parent is found through
 * the IP logical interface it sits on. createParentHandle looks up the IP logical entry on the
 * same device by the ifIndex carried in the update, then climbs one level to that entry's parent.
 * createDataToAdd builds the new data under that parent through the handle factory and fills it
 * with initData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSHandleFactory;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IpDhcpClientIfHandle;
import com.dorvovan.zms.cs.CsData.CSIpDhcpClientIfData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

public class CSSIpDhcpClientIfTR extends CSSTROper {
    protected CSSIpDhcpClientIfTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        BaseData data = null;

        try {
            IpDhcpClientIfHandle handle = (IpDhcpClientIfHandle) ZMSHandleFactory.createHandle("IpDhcpClientIf", (EntityHandle) parentHandle);
            data = new CSIpDhcpClientIfData(handle);
        } catch (ZMSException zmsExp) {
            // Any ZMSException from the handle factory leaves as a CSSException with the
            // CSS_TRANSLATION code, so callers handle a single exception type.
            throw new CSSException("CSS_TRANSLATION");
        }

        // initData runs only once the handle and data exist; when the factory fails, the method
        // leaves through the throw above.
        initData(data);

        return data;
    }

    protected BaseHandle createParentHandle() throws CSSException {
        BaseHandle handle = null;

        BaseFilter filter = new BaseFilter("Ip_Logical");
        addDeviceQueryElements(filter);

        // retrieve ifIndex from the instance id of the dhcpInterfaceServerName attribute
        CSSUpdatedAttributeData attr = recordData.getAttribute("dhcpInterfaceServerName");

        // Only the first element of the attribute's instance id is read, so the update must carry
        // at least one; an instance id of ["7"] makes the filter ask for ifIndex 7.
        Vector instance = attr.getInstanceId();
        String ifIndex = (String) instance.elementAt(0);
        filter.setQueryElement("ifIndex", ifIndex);
        Debug.trace("ConfigSyncService", 3, "Get ip logical for dhcp lease. ifIndex = " + ifIndex);
        // A null result means the device holds no matching IP logical entry, and the method then
        // returns a null parent handle.
        BaseData ipLogicalData = CSSTRUtils.submitListRequest(new CSRootData(), filter, update
                .getTransactionId());

        if (ipLogicalData != null) {
            // retrieve ip logical handle then parent handle (ip logical -> device)
            BaseHandle ipLogHandle = ((CSIpLogicalData) ipLogicalData).getHandle();
            if (ipLogHandle != null) {
                handle = ((EntityHandle) ipLogHandle).getParentHandle();
            }
        }

        return handle;
    }
}
