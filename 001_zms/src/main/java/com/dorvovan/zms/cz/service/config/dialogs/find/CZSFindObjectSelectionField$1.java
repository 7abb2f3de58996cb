/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.dorvovan.zms.cz.service.config.dialogs.find;

class CZSFindObjectSelectionField$1 {}
