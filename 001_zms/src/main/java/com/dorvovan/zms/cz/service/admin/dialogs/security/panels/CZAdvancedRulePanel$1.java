/*
 * Empty package-private class with no members, fields or behaviour.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.security.panels;

class CZAdvancedRulePanel$1 {}
