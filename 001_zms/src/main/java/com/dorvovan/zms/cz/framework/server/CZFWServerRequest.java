/*
 * Declares a public void method that accepts a handle and an integer but has an empty body.
 */
package com.dorvovan.zms.cz.framework.server;

import com.dorvovan.zms.common.basics.BaseHandle;

public class CZFWServerRequest {
    /**
     * Does nothing.
     */
    public void CZFWServerRequest(BaseHandle handle, int moType)
    {
                
    }
}
