/*
 * Eager singleton list data model that subscribes to faults and events when the class loads.
 */
package com.dorvovan.zms.cz.app.datamgr;

import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;

public class CZAppDataMgr extends CZFWListRequestDataModel
{
	public static CZAppDataMgr instance = new CZAppDataMgr();

	private CZAppDataMgr()
	{
		subscribeForFaultsAndEvents(true);
	}
}
