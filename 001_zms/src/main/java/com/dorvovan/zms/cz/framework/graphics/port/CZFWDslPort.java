/*
 * Port delegate whose TGO port is built from the CZFWDslPortGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDslPort extends CZFWPortGDelegate 
{
    public CZFWDslPort() 
    {
        super(CZFWDslPortGDescriptor.instance());
    }
}
