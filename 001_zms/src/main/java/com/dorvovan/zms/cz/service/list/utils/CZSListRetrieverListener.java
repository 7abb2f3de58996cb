/*
 * Callback that receives a listed object type and its items.
 */
package com.dorvovan.zms.cz.service.list.utils;

import java.util.List;

public interface CZSListRetrieverListener {
    public void listReceived(String type, List list);
}
