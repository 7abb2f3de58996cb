/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

class CZSVlanBridgeTypePanel$1 {
}
