package com.dorvovan.zms.cz.nv.framework.event;

import java.awt.event.MouseEvent;

/**
 * This interface contains relevant methods for enabling listening for mouse
 * events on various graphics objects.
 */
public interface NVFWMouseListenerIfc {

    /**
     * Notification that a single mouse click occured.
     */
    void singleClick(Object object);

    /**
     * Notification that a double mouse click has occured.
     */
    void doubleClick(Object object);

    /**
     * Notification that the mouse right button is clicked. Display the context
     * popup menu on this object.
     */
    void rightMouseClick(Object object, MouseEvent event);

} // interface NVFWMouseListenerIfc
