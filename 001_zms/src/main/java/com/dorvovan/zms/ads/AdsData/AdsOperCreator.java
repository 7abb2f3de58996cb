/*
 * Returns whatever operation object the entity data supplies through its own getOper, which may be
 * null.
 */
package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.ads.AdsOper.AdsOper;

public class AdsOperCreator {
  public static final AdsOper getOper(ADSEntityData data) {
    return data.getOper();
  }
}
