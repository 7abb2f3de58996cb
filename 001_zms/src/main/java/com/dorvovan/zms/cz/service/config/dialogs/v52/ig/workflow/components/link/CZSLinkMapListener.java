/*
 * Callback contract for a link map's observers: a whole-array replacement, an insertion at an
 * index, and a removal at an index.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.link;

import com.dorvovan.zms.cs.CsData.CSV52LinkData;

public interface CZSLinkMapListener
{

    public abstract void setLinkMap(CSV52LinkData links[]);

    public abstract void linkAdded(int index, CSV52LinkData link);

    public abstract void linkRemoved(int index);
}
