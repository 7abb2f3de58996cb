package com.dorvovan.zms.cz.service.config.dialogs.device.vclrate.panels;

/* synthetic */class CZSVclRateConfigPanel$1 {
}
