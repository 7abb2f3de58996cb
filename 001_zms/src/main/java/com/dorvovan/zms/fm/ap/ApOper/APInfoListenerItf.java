package com.dorvovan.zms.fm.ap.ApOper;

import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

/**
 * This is an interface one can implement. It allows any code called
 * in the Fault Manager to request notification of new info events.
 *
 */
public interface APInfoListenerItf {
    /**
     * This is the method custom code should implement if they want
     * info event data.
     *
     * @param infoData An object containing the info data
     */
    void onInfo( FSInfoEventData infoData );
}
