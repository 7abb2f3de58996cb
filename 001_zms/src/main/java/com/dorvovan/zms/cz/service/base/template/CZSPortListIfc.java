/*
 * Declares the single callback through which a chosen port object and its name are passed.
 */
package com.dorvovan.zms.cz.service.base.template;

import com.dorvovan.zms.common.basics.BaseData;

public interface CZSPortListIfc {

	public void processPortObject(BaseData port, String name);
}
