/*
 * Receives zoom, pointer location, message and clear events from a view.
 */
package com.dorvovan.zms.cz.map.view;

public interface CZMViewFeedbackListener {
  
  public void zoomFactorChanged(double zoomFactor);
  
  public void locationChanged(String latitude, String longitude);

  public void info(String message);

  public void noFeedback();

}
