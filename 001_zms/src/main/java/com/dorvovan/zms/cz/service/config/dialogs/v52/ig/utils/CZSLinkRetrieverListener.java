/*
 * Callback that receives the sorted E1 port list and the link list together.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.utils;

import java.util.List;

public interface CZSLinkRetrieverListener
{
    public void listsReady(List e1PhysPortList, List linkList);
}
