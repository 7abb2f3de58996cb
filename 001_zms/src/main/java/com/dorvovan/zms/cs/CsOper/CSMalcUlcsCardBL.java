package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;

/**
 * Uplink common switch card: its subscriber ports are ISDN BRI for the ISDN line types and POTS
 * otherwise.
 */
public class CSMalcUlcsCardBL extends CSCardBL {

  protected String[] getPortList() {
    String[] list = {"Pots_Physical"};

    CSCardData card = (CSCardData) request.getCommonRequestElement(0).getData();

    if(TypeUtils.isUlcsIsdnCard(card)) {
      list[0] = "IsdnBri_Physical";
    }

    return(list);
  }
}
