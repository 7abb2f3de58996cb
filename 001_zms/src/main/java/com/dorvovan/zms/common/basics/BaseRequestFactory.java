/*
 * Empty interface; it declares no methods, constants or supertypes.
 */
package com.dorvovan.zms.common.basics;

public interface BaseRequestFactory 
{
}
