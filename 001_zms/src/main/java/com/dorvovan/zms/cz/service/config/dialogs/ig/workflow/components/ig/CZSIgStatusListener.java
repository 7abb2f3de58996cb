package com.dorvovan.zms.cz.service.config.dialogs.ig.workflow.components.ig;

/**
 * This interface serves as the interface for listeners of ig status changes.
 */
public interface CZSIgStatusListener {
    /**
     * These are listener states, not raw operStatus codes; CZSIgStatus maps the raw codes to these
     * values.
     */
    public static final int IG_ENABLED = 0;
    public static final int IG_DISABLED = 1;
    public static final int IG_TRANSITIONING = 2;

    /**
     * This gets called when the state of the ig has changed.
     *
     * @param status the status of the ig: IG_ENABLED, IG_DISABLED, IG_TRANSITIONING
     */
    public void igStatusChanged(int status);
}
