package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.service.config.components.v52.CZSv52T203;

/**
 * Combo box with the GR-303 interface group T203 timer values; the same range as the V5.2
 * T203 timer, 10 to 300 in steps of 10.
 */
public class CZSGr303IgT203 extends CZSv52T203 {
}
