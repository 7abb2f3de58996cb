/*
 * Receives the channel data each time a channel is added, modified or deleted.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

import com.dorvovan.zms.cs.CsData.CSV52CChannelData;

public interface CZSCChanContainer
{
    public void cchanAdded(CSV52CChannelData addedChannel);
    
    public void cchanModified(CSV52CChannelData modifiedChannel);

    void cchanDeleted(CSV52CChannelData deletedChannel);
}
