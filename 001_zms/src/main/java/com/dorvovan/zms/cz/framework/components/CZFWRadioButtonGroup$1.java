/*
 * Declares a package-private class with no fields, methods or behavior.
 */
package com.dorvovan.zms.cz.framework.components;

class CZFWRadioButtonGroup$1
{
}
