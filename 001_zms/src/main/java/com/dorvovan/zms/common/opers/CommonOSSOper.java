/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.dorvovan.zms.common.opers;

public abstract class CommonOSSOper
{
}
