/*
 * Wraps a model object so a list request can expose its handle and object type. Both getters ask
 * the wrapped container again on each call rather than storing copies.
 */
package com.dorvovan.zms.cz.framework.model.list;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

public class CZFWListRequest {

    public CZFWListRequest(CZFWBaseObject container) {
        this.container = container;
    }

    public BaseHandle getHandle() {
        return container.getHandle();
    }

    public String getObjectType() {
        return container.getObjectType();
    }

    public CZFWBaseObject getContainer() {
        return container;
    }

    //vars
    private CZFWBaseObject container;
}
