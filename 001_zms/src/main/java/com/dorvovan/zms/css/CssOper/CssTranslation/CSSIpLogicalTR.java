/*
 * Translates an IP logical interface record, building on the shared logical interface flow. init
 * reads the VPI and VCI, caches the device's line groups once per update and decides whether the
 * interface runs over ATM. createParentHandle resolves the lower ifIndex and the line group key,
 * and createDataToAdd then writes them into the new data. After the inherited translate, full
 * updates also set the admin status.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

public class CSSIpLogicalTR extends CSSLogicalTR {
    protected CSSIpLogicalTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected void init() throws CSSException {
        super.init();

        // setVpiVci must run before the overAtm test below, which reads vpi and vci.
        setVpiVci();

        cacheLg();

        // The interface counts as over ATM when either value is not "0": vpi "0" with vci "35"
        // gives true, and both "0" gives false.
        overAtm = !vpi.equals("0") || !vci.equals("0");
    }

    protected void setVpiVci() {
        // ifType is fixed at 126 as a string, and ifTypeExt "0" means no extension.
        ifType = Integer.toString(126);
        ifTypeExt = "0";// no ext

        vpi = recordData.getAttributeValue("ipIfVpi");
        vci = recordData.getAttributeValue("ipIfVci");
    }

    protected void cacheLg() throws CSSException {
        /*
         * cache the line groups once per update
         */
        if (!update.getLgCachedForIp()) {
            update.addToCache("LineGroup");
            update.setLgCachedForIp(true);
        }
    }

    public void translate(Vector records) throws CSSException {
        super.translate(records);

        // Admin status is set only for records that stay applicable after translation, and only on
        // full updates.
        if (recordData.getZMSApplicable() && update.isFullUpdate()) {
            setIfAdminStatus();
        }
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        BaseData data = null;

        data = new CSIpLogicalData(new IpLogicalHandle(groupId, 0, (DeviceHandle) parentHandle));

        initData(data);

        // These three values are filled in by createParentHandle, so it must run before this
        // method.
        data.setAttrValue("lowerIfIndex", lowerIfIndex);
        data.setAttrValue("lineGroupId", lgId);
        data.setAttrValue("lineGroupKey", lgKey);
        return data;
    }

    protected BaseHandle createParentHandle() throws CSSException {
        lowerIfIndex = getLowerIfIndex(ifIndex);

        // The line group is taken from the cache that cacheLg fills, keyed by lgId.
        CSLineGroupData lgData = (CSLineGroupData) getLineGroup();

        lgKey = lgData.getInstanceKey().getCurrentValueAsString();

        // The parent is the device handle itself; no query is sent for it.
        return deviceHandle;
    }

    protected BaseData getLineGroup() throws CSSException {
        BaseFilter filter = new BaseFilter("LineGroup");

        addDeviceQueryElements(filter);
        // lgId serves as the line group's ifIndex in the cache search.
        filter.setQueryElement("ifIndex", lgId);

        return findInCache(filter);
    }

    /**
     * lower if index
     */
    protected String lowerIfIndex = null;

    /**
     * vpi
     */
    protected String vpi = null;

    /**
     * vci
     */
    protected String vci = null;

    /**
     * over atm flag
     */
    protected boolean overAtm = false;

    /**
     * line group key
     */
    protected String lgKey = null;
}
