/*
 * Lets a card take physical nodes either already built or as interface records to convert.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssTree.physical.NonAtmPhyNode;

public interface NonAtmCard
{
   public void addPhyNode(NonAtmPhyNode phyNode);
   public void addPhyNode(InterfaceRecord record);
}
