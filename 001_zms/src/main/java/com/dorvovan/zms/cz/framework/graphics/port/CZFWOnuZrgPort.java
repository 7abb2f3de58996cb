/*
 * Port delegate whose TGO port is built from the CZFWOnuZrgPortGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWOnuZrgPort extends CZFWPortGDelegate 
{

    public CZFWOnuZrgPort() 
    {
        super(CZFWOnuZrgPortGDescriptor.instance());
    }
}
