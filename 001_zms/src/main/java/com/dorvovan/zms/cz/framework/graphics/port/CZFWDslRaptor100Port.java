/*
 * Port delegate whose TGO port is built from the CZFWDslRaptor100PortGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDslRaptor100Port extends CZFWPortGDelegate
{

        public CZFWDslRaptor100Port() {
            super(CZFWDslRaptor100PortGDescriptor.instance());
        }
}
