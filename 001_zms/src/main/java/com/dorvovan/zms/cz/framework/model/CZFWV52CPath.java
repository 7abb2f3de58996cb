/*
 * Model tree instance for one V52C path, reported under the Config service type with no graphics
 * set up. Its tree name joins the path's current name with a localized label for its numeric type.
 * createName wraps the type value in the inner CPathType, which picks one of eight strings that
 * are loaded from the config components resource bundle into fields when the instance is built.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSV52CPathData;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Represents a V52CPath instance. C Paths are not very visible so we can keep them simple. @see
 * com.dorvovan.zms.cz.framework.model.CZFWInstance;
 */
public class CZFWV52CPath extends CZFWInstance {

    public CZFWV52CPath(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    public CZFWV52CPath() {
    }

    public String createName() {
        CSV52CPathData data = (CSV52CPathData) getData();

        // Example: a path named "P1" with type 3 is shown as "P1 - " followed by the CTRL string.
        String name = data.getName().getCurrentValueAsString() + " - "
                + (new CPathType(data.getType().getCurrentValue())).getTypeAsString();
        return name;
    }

    public String getServiceType() {
        return "Config";
    }

    protected void initGraphics() {
    }

    private class CPathType { // Just a small class to manage translations of CPath Type

        int type;

        public CPathType(int type) {
            this.type = type;
        }

        /**
         * Values 1 to 8 each map to their own resource string, with 1 giving the UNKNOWN resource.
         * Any other value keeps the literal "Unknown Type" text.
         */
        public String getTypeAsString() {
            String typeS = "Unknown Type";
            if (type == 1) {
                typeS = UNKNOWN;
            }
            else if (type == 2) {
                typeS = PSTN;
            }
            else if (type == 3) {
                typeS = CTRL;
            }
            else if (type == 5) {
                typeS = LCTL;
            }
            else if (type == 6) {
                typeS = ISDN_DS;
            }
            else if (type == 7) {
                typeS = ISDN_F;
            }
            else if (type == 8) {
                typeS = ISDN_P;
            }
            else if (type == 4) {
                typeS = BCC;
            }
            return typeS;
        }
    }

    /**
     * These field initializers run for each new instance, so every path object looks up all eight
     * strings from the bundle, including objects made with the no-argument constructor.
     */
    private String UNKNOWN = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components",
            "UNKNOWN");
    private String PSTN = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "PSTN");
    private String CTRL = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "CTRL");
    private String BCC = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "BCC");
    private String LCTL = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "LCTL");
    private String ISDN_DS = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components",
            "ISDN_DS");
    private String ISDN_F = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components",
            "ISDN_F");
    private String ISDN_P = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components",
            "ISDN_P");
}
