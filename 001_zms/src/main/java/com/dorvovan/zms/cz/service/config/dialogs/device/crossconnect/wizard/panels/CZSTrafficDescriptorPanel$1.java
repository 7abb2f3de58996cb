/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels;

class CZSTrafficDescriptorPanel$1 {}
