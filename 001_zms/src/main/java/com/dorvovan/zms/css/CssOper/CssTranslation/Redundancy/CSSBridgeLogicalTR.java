package com.dorvovan.zms.css.CssOper.CssTranslation.Redundancy;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BridgeLogicalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Translates a BRIDGE_Interface_Record (ifType 209) the way the redundancy CSSIpLogicalTR
 * translates an IP interface: same line group handling, bridge vpi/vci and a Bridge_Logical
 * data object.
 */
public class CSSBridgeLogicalTR extends CSSIpLogicalTR
{

    public static final String CLASSNAME = "CSSBridgeLogicalTR";

    public CSSBridgeLogicalTR(CSSActiveUpdateData update)
       throws CSSException
    {
        super(update);
    }

    protected void setVpiVci()
    {
        ifType = Integer.toString(209);
        ifTypeExt = "0";// no ext

        vpi = recordData.getAttributeValue("bridgeIfVpi");
        vci = recordData.getAttributeValue("bridgeIfVci");
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
    {
        BaseData data = new CSBridgeLogicalData(new BridgeLogicalHandle(groupId, 0, (DeviceHandle) parentHandle));

        initData(data);

        data.setAttrValue("lowerIfIndex", lowerIfIndex);
        data.setAttrValue("lineGroupId", lgId);
        data.setAttrValue("lineGroupKey", lgKey);
        return data;
    }
}
