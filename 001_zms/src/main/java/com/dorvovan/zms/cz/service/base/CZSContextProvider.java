/*
 * Lets a component expose the framework context it works in.
 */
package com.dorvovan.zms.cz.service.base;

import com.dorvovan.zms.cz.framework.context.CZFWContext;

public interface CZSContextProvider
{

    public abstract CZFWContext getContext();

}
