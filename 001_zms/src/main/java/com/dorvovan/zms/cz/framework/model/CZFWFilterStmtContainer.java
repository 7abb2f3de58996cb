/*
 * Container for IP filter statements: each data item becomes a CZFWIpFilterStmt child of this
 * container, under the IpFilterStmt type and permission key, with IpFilterStmtTemplate templates
 * and a localized IPFilterStatement label.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWFilterStmtContainer extends CZFWContainer {
    public CZFWFilterStmtContainer(CZFWBaseObject parent) {
        super("IpFilterStmt", parent);
    }

    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWIpFilterStmt(data, this);
    }

    /**
     * Small and large icons come from the ip and ip32 images, matching the filter specification
     * container.
     */
    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip.gif");
    }

    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip32.gif");
    }

    public String getPermissionKey() {
        return "IpFilterStmt";
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "IPFilterStatement");
    }

    public String getTemplateType() {
        return "IpFilterStmtTemplate";
    }
}
