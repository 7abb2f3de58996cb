package com.dorvovan.zms.cz.service.config.dialogs.ig.workflow.components.ig;

import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.CZSEnumTextField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* Text field showing the operational status of an IG.
*/
public class CZSIgStatus extends CZSEnumTextField {

    public CZSIgStatus() {
        super(13, getItems());
    }

    /**
     * Adds the specified listener to the list of listeners interested in
     * state changes.
     *
     * @param listener the CZSIgStatusLister that wants state change events
     */
    public void addIgStatusListener(CZSIgStatusListener listener) {
        mListeners.add(listener);
    }

    /**
     * Removes the specified listener from the list of listeners interested in
     * state changes.
     *
     * @param listener the CZSIgStatusLister that no longer wants state change events
     */
    public void removeIgStatusListener(CZSIgStatusListener listener) {
        mListeners.remove(listener);
    }
    
    /**
     * Overridden CZSEnumTextField setValue. If the value has changed from the old
     * then fire an IgStatusChanged.
     *
     * @param item the value the status text field is set to
     */
    public void setValue(int item) {
        // Listeners fire only when the shown text changes, so setting the same value again, or a
        // value with the same label, fires no event.
        String oldValue = getText();
        super.setValue(item);
        if (!oldValue.equals(getText())) {
            fireIgStatusChanged(item);
        }
    }

    private void fireIgStatusChanged(int status) {
        // call igStatusChanged() for each listener
        for (int i = 0; i < mListeners.size(); i++) {
            ((CZSIgStatusListener)mListeners.get(i)).igStatusChanged(getIgStatusListenerState(status));
        }
    }

    /**
     * Maps raw operStatus codes to listener states: 1 and 3 become enabled, 4 and 5 become
     * transitioning, and 2 or any unknown code becomes disabled.
     */
    private int getIgStatusListenerState(int status) {
        switch (status) {
            case 1 : // operable
            case 3: return CZSIgStatusListener.IG_ENABLED; // standby
            
            case 4 : // in-service in progress
            case 5: return CZSIgStatusListener.IG_TRANSITIONING; // out-of-service in progress
            
            default : return CZSIgStatusListener.IG_DISABLED;
        }
    }

    /**
     * The map is shared by all instances and filled lazily. Two threads calling this at once may
     * each build it, and the last map stored is kept.
     */
    private static Map getItems() {
        if (mItemMap != null) return mItemMap;
        mItemMap = new HashMap();
        // WARNING: If adding an item that this class is interested in (ones that will fire state changes) make sure to add them to the
        //          getIgStatusListenerState() method's switch statement.
        mItemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.ig", "Inoperable"));
        mItemMap.put(new Integer(4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.ig", "IS_In_Progress"));
        mItemMap.put(new Integer(5), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.ig", "OOS_In_Progress"));
        mItemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.ig", "Operable"));
        mItemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.ig", "Standby"));
        return mItemMap;
    }
    
    private static Map mItemMap;
    private List mListeners = new ArrayList();
}
