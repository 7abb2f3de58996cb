/*
 * Container node that groups bond group alarm configuration records. createInstance wraps each
 * record in a CZFWBondGroupAlarmConfig whose parent is this container. The container also supplies
 * its template type, permission key, icons and localized label.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWBondGroupAlarmConfigContainer extends CZFWContainer {
    public CZFWBondGroupAlarmConfigContainer(CZFWBaseObject parent) {
        super("BondGroupAlarmConfig", parent);
    }

    /**
     * Each record passed in becomes a child with this container as parent. Unlike the physical
     * containers, no graphics setup is run on the new child.
     */
    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWBondGroupAlarmConfig(data, this);
    }

    public String getTemplateType() {
        return "BG_AlarmConfigTemplate";
    }

    public String getPermissionKey() {
        return "BondGroupAlarmConfig";
    }

	public String getServiceType() {
		return "Config";
	}

    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "BondGroupAlarmConfig");
    }

}
