/*
 * Port delegate whose TGO port is built from the CZFWDs1SechtorPortGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDs1SechtorPort extends CZFWPortGDelegate
{

        public CZFWDs1SechtorPort() {
            super(CZFWDs1SechtorPortGDescriptor.instance());
        }
}
