/*
 * Port delegate whose TGO port is built from the CZFWDs1MtacMalcPortGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDs1MtacMalcPort extends CZFWPortGDelegate
{

        public CZFWDs1MtacMalcPort() {
            super(CZFWDs1MtacMalcPortGDescriptor.instance());
        }
}
