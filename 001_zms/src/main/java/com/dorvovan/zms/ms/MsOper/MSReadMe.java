/*
 * Empty class with no fields or methods.
 */
package com.dorvovan.zms.ms.MsOper;

public class MSReadMe
{
    
}
