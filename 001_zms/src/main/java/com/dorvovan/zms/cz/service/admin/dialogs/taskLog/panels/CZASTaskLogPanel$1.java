/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.taskLog.panels;

class CZASTaskLogPanel$1 {}
