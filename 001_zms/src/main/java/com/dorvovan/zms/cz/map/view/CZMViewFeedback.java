/*
 * A single shared feedback listener that writes a view's zoom, pointer location and messages into
 * a status bar. The percent and slash signs and the tooltips come from the resource bundle.
 */
package com.dorvovan.zms.cz.map.view;

import com.dorvovan.zms.cz.framework.components.CZFWStatusBar;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZMViewFeedback implements CZMViewFeedbackListener {

  private static final String PERCENT = CZRResBundle.getString(
    "properties.framework", "Percent_Sign");
  private static final String SLASH = 
    " " + CZRResBundle.getString("properties.framework", 
    "Slash_Sign") + " ";
  private static CZMViewFeedback instance = new CZMViewFeedback();
  
  private CZFWStatusBar statusBar;
  
  public static CZMViewFeedback instance() {
  
    return instance;
    
  }
  
  /**
   * Must be called before any callback, since they all write to statusBar; it also sets the zoom
   * and location tooltips.
   */
  public void setStatusBar(CZFWStatusBar statusBar) {
  
    this.statusBar = statusBar;
    
    statusBar.setZoomTooltip(CZRResBundle.getString(
      "properties.framework", "Zoom_Level"));

    statusBar.setLocationTooltip(CZRResBundle.getString(
      "properties.framework", "Location"));

  }

  public void zoomFactorChanged(double zoomFactor) {

    // A scale of 1.5 shows as 150 plus the percent sign; Math.rint rounds halves to even, so 0.125
    // shows 12.
    statusBar.setZoom((int)Math.rint(zoomFactor * 100) + PERCENT);

  }

  public void locationChanged(String latitude, String longitude) {
  
    statusBar.setLocation(latitude + SLASH + longitude);
    
  }
  
  public void info(String message) {
  
    statusBar.setMessage(message);
    
  }

  /**
   * Clears zoom and location but leaves the message field as it is.
   */
  public void noFeedback() {

    statusBar.setZoom("");
    statusBar.setLocation("");

  }
  
  private CZMViewFeedback() {

    super();

  }

}
