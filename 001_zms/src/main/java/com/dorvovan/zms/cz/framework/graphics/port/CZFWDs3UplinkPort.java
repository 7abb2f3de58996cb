/*
 * Port delegate whose TGO port is built from the CZFWDs3UplinkPortGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDs3UplinkPort extends CZFWPortGDelegate
{

        public CZFWDs3UplinkPort() {
            super(CZFWDs3UplinkPortGDescriptor.instance());
        }
}
