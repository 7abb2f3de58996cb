package com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipFeaturesHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipFeaturesData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTROper;

/**
 * Builds DynOmciCpeVoipFeatures data under a device, keyed by the inherited groupId and a fixed 0.
 * The parent handle comes from the inherited createParentHandle().
 */
public class CSSDynOmciCpeVoipFeaturesTR extends CSSTROper
{

    /**
     * @param update
     * @throws CSSException 
     */
    public CSSDynOmciCpeVoipFeaturesTR(CSSActiveUpdateData update) throws CSSException
    {
        super(update);
    }
    
    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
    {
        // The parent must be a DeviceHandle or the cast throws. The third handle argument is fixed
        // at 0, so objects under one device differ only by groupId.
        BaseData data = new CSDynOmciCpeVoipFeaturesData(new DynOmciCpeVoipFeaturesHandle(
            (DeviceHandle)parentHandle, groupId, 0));
        initData(data);
        return data;
    }
}
