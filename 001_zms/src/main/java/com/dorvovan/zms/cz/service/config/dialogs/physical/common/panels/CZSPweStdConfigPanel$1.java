/*
 * Declares a package-private class with no fields, constructors or methods.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

class CZSPweStdConfigPanel$1
{
}
