package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVideoData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

/**
 * Maps CPE video data to the strings the selector shows and stores.
 */
public class CZSDynOmciCpeVideoIndexTranslator extends CZFWBaseDataTranslator {

    /**
     * This method constructs the VideoIndex translator object.
     *
     * <CODE>
     * <PRE>
     *
     * Pre-Conditions:
     *
     *   None
     *
     * Post-Conditions:
     *
     *   This object is ready to use if constructed successfully.
     *
     * </PRE>
     * </CODE>
     *
     */
    public CZSDynOmciCpeVideoIndexTranslator() {
        // Both the key and display attributes are "videoIndex", so getAttrValue returns the index
        // for both.
        super("videoIndex",
                "videoIndex", "0", "0");
    }

    /**
     * The data must be CSDynOmciCpeVideoData or the cast throws; any attribute name other than
     * "videoIndex" yields the entry's name.
     */
    protected String getAttrValue(BaseData data, String attrName) {
        CSDynOmciCpeVideoData d = (CSDynOmciCpeVideoData) data;
        String attrValue = null;

        if (attrName.equals("videoIndex")) {
            attrValue = d.getVideoIndex().getCurrentValueAsString();
        } else {
            attrValue = d.getName().getCurrentValueAsString();
        }
        return attrValue;
    }
}
