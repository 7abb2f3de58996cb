/*
 * Keeps the handle given at construction, runs the private get method once from the constructor,
 * and exposes the data field through getData.
 */
package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;

public class CZSCSynchronousGet
{

    BaseHandle        handle;
    BaseData          data;


    public CZSCSynchronousGet(BaseHandle dataHandle)
    {
        handle = dataHandle;
        get();
    }


    private void get()
    {

    }
    
    public BaseData getData()
    {
        return data;
    }
}
