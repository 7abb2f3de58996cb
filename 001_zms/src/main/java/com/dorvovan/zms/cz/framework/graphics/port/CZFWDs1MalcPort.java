/*
 * Port delegate whose TGO port is built from the CZFWDs1MalcPortGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDs1MalcPort extends CZFWPortGDelegate
{

        public CZFWDs1MalcPort() {
            super(CZFWDs1MalcPortGDescriptor.instance());
        }
}
