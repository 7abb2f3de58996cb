/*
 * Port delegate whose TGO port is built from the CZFWDslZrgPortGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDslZrgPort extends CZFWPortGDelegate 
{

    public CZFWDslZrgPort() 
    {
        super(CZFWDslZrgPortGDescriptor.instance());
    }
}
