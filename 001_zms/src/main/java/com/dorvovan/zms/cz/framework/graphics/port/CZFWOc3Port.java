/*
 * Port delegate whose TGO port is built from the CZFWOc3PortGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWOc3Port extends CZFWPortGDelegate 
{
    public CZFWOc3Port() 
    {
        super(CZFWOc3PortGDescriptor.instance());
    }
}
