package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWFilterStmtContainer extends CZFWContainer {
    public CZFWFilterStmtContainer(CZFWBaseObject parent) {
        // The container lists IP filter statements and builds a CZFWIpFilterStmt for each one.
        super("IpFilterStmt", parent);
    }

    public CZFWBaseObject createInstance(BaseData data) {
        CZFWIpFilterStmt filter = new CZFWIpFilterStmt(data, this);
        return filter;
    }

    /**
     * The small icon is "ip.gif" and the large icon is "ip32.gif".
     */
    protected ImageIcon initSmallIcon() {
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip.gif");
        return icon;
    }

    protected ImageIcon initLargeIcon() {
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip32.gif");
        return icon;
    }

    public String getPermissionKey() {
        return "IpFilterStmt";
    }

    public String createName() {
        String name = CZRResBundle.getString("properties.framework", "IPFilterStatement");
        return name;
    }

    /**
     * Statements are created from "IpFilterStmtTemplate" templates.
     */
    public String getTemplateType() {
        return "IpFilterStmtTemplate";
    }
}
