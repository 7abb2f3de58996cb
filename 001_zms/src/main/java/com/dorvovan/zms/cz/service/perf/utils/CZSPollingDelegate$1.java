/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dorvovan.zms.cz.service.perf.utils;

class CZSPollingDelegate$1
{
}
