/*
 * Port delegate whose TGO port is built from the CZFWGigEPortGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWGigEPort extends CZFWPortGDelegate
{

        public CZFWGigEPort() {
            super(CZFWGigEPortGDescriptor.instance());
        }
}
