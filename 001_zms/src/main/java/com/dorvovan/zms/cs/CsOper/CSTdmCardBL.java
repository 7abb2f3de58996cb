package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.handles.CardHandle;

/**
 *  TDM cards are grouped manually, in pairs.
 */

public class CSTdmCardBL extends CSCardBL
{
  /**
   * Grouping is always manual for these cards, whatever the handle.
   */
  protected boolean shouldManualCardGrouping(CardHandle instance)
  {
    return true;
  }
  
  protected int maxCardsInCardGroup (CardHandle handle)
  {
    //at most two cards per group
    return 2;
  } 
}
