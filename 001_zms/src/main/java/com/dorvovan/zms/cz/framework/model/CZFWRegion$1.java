/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dorvovan.zms.cz.framework.model;

class CZFWRegion$1
{

}
