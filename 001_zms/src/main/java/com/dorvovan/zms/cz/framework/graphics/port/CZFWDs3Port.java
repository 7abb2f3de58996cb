/*
 * Port delegate whose TGO port is built from the CZFWDs3PortGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDs3Port extends CZFWPortGDelegate
{

        public CZFWDs3Port() {
            super(CZFWDs3PortGDescriptor.instance());
        }
}
