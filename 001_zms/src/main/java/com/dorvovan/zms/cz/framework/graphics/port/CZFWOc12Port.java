/*
 * Port delegate whose TGO port is built from the CZFWOc12PortGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWOc12Port extends CZFWPortGDelegate 
{

    public CZFWOc12Port() 
    {
        super(CZFWOc12PortGDescriptor.instance());
    }
}
