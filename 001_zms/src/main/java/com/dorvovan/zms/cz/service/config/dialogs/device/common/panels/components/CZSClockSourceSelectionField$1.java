/*
 * Declares an empty package-private class that has no members and no behavior.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.components;

class CZSClockSourceSelectionField$1 {}
