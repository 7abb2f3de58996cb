/*
 * Runnable whose run prints World to standard output.
 */
package com.dorvovan.zms.common.startup;

public class two implements Runnable
{


    public void run()
    {
     System.out.println("World");

    }

}
