package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;

/**
 * Represents a V52CChannel instance. C Channels are not very visible so we can keep them simple. @see
 * com.dorvovan.zms.cz.framework.model.CZFWInstance;
 */
public class CZFWV52CChannel extends CZFWInstance {

    public CZFWV52CChannel(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    public CZFWV52CChannel() {
    }

    public String createName() {
        // The channel is named by its logical channel id.
        CSV52CChannelData data = (CSV52CChannelData) getData();
        return data.getLogicalChannelId().getCurrentValueAsString();
    }

    public String getServiceType() {
        return "Config";
    }

    /**
     * This is left empty on purpose, so C channels get no instance graphics.
     */
    protected void initGraphics() {
    }

}
