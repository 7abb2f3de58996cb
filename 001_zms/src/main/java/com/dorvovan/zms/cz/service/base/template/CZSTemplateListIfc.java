/*
 * Declares the callback that receives the chosen template data together with its template name.
 */
package com.dorvovan.zms.cz.service.base.template;

import com.dorvovan.zms.common.basics.BaseData;

public interface CZSTemplateListIfc {

	public void processTemplateObject(BaseData data, String name);

}
