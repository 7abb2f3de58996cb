/*
 * Base for DSL profile translations that only update profiles that already exist. createDataToAdd
 * always throws, so no profile is created here. getData first tries the inherited lookup, then
 * searches the cache for an unnamed entry by a generated name.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public abstract class CSSDSLProfileTR extends CSSTROper {

    public CSSDSLProfileTR (CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {

        // A profile that cannot be found is reported as an error instead of being created.
        throw new CSSException("CSS_DSL_PROFILE_NOT_FOUND");
    }

    protected void setAutoAddedDataAttrs() throws CSSException {
        // Auto-added profiles get the same instance attributes as regular ones.
        setDataInstanceAttrs();
    }

    protected BaseHandle createParentHandle() throws CSSException {
        // No parent handle is built for profiles.
        return null;
    }
    
    protected BaseData getData() throws CSSException{

        BaseData data = super.getData();

        if (data == null){

            /*
             * A profile entry may exist without a name and in an invalid
             * state; it is looked up by its generated
             * region:device:shelf:slot:port name so it can be updated.
             */    
            BaseFilter filter = createListFilter();
            DeviceHandle devHandle = (DeviceHandle)this.deviceData.getEntityHandle();
            String deviceId = ((ZInteger)devHandle.getId()).getCurrentValueAsString();
            RegionHandle regHandle = (RegionHandle)devHandle.getParentHandle();
            String regionId = ((ZInteger)regHandle.getId()).getCurrentValueAsString();
            // For example, region 1, device 42, shelf 1, slot 3 and port 7 give "1:42:1:3:7".
            String unInitProfName = regionId + ":" + deviceId + ":" + recordData.getShelf()
                                    + ":" + recordData.getSlot() + ":" + recordData.getPort(); 
            filter.setQueryElement("name", unInitProfName);

            // The search goes to the cache, and data stays null if no entry carries that name.
            data = findInCache(filter);

        }

        return data;
    }

}
