/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorvovan.zms.nws.NwsOper.NwsUtils;

public class NWSErrors{
}
