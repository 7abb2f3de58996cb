/*
 * Runnable whose run prints Hello to standard output.
 */
package com.dorvovan.zms.common.startup;

public class one implements Runnable
{


    public void run()
    {
     System.out.println("Hello");

    }

}
