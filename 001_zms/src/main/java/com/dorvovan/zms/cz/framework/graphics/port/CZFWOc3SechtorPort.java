/*
 * Port delegate whose TGO port is built from the CZFWOc3SechtorPortGDescriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWOc3SechtorPort extends CZFWPortGDelegate
{

        public CZFWOc3SechtorPort() {
            super(CZFWOc3SechtorPortGDescriptor.instance());
        }
}
