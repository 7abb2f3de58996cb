/*
 * Declares an empty package-private class that has no fields, methods or behavior.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

class CZSBridgeCfgTemplateModifyPanel$1 {
}
