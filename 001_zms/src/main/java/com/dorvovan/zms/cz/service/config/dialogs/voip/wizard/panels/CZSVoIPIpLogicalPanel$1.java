/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels;

class CZSVoIPIpLogicalPanel$1 {}
