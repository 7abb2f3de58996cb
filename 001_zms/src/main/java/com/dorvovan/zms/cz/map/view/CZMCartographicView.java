/*
 * Shows a map view in which network elements and poly groups sit at geographic locations,
 * converted to view coordinates by a projection. setMap clears the view, loads the background
 * image, colour, zoom and centre from a CZFWMap. getMap and getClonedMap write the live zoom and
 * focus back into a map. Zoom operations act on the view's transformer, and a transformer listener
 * reports scale changes to the feedback listener. While the view is active, a mouse-motion
 * listener also reports the pointer's location. getProjection uses the current map's projection,
 * or a default one before any map is set.
 */
package com.dorvovan.zms.cz.map.view;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWArea;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMap;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWProjection;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import ilog.cpl.graphic.views.IlpPolygon;
import ilog.tgo.composite.IltLogicalZoomPolicy;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.graphic.IltLogicalPolygon;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltPolyGroup;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.accelerator.IlvFitToSizeAccelerator;
import ilog.views.accelerator.IlvZoomInAccelerator;
import ilog.views.accelerator.IlvZoomOutAccelerator;
import ilog.views.event.TransformerChangedEvent;
import ilog.views.event.TransformerListener;
import ilog.views.interactor.IlvZoomViewInteractor;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.ImageIcon;

public abstract class CZMCartographicView extends CZMAbstractView {

  /**
   * Scale step for zoomIn; zoomOut divides by it, so one step in and one step out return to the
   * starting scale.
   */
  public static final double FIXED_ZOOM_FACTOR = 1.5;
  /**
   * Scale at or above which zoomIn and zoomToRegion refuse: at 6.9 one more step of 1.5 is still
   * allowed and reaches 10.35, at 7.0 it is not.
   */
  public static final double ZOOM_IN_THRESHOLD = 7.0;

  private double fixedZoomFactor = FIXED_ZOOM_FACTOR;
  private double zoomInThreshold = ZOOM_IN_THRESHOLD;

  /**
   * Margin in pixels kept around the content by zoomToFit.
   */
  private Insets zoomFitInsets = new Insets(5, 5, 5, 5);

  private IlvZoomViewInteractor zoomViewInteractor;

  /**
   * setActive attaches and detaches it; it holds this view so it can read the transformer and
   * projection.
   */
  private LocationListener locationListener = 
    new LocationListener(this);
  
  /**
   * Returned by getProjection while no map is set.
   */
  private CZFWProjection defaultProjection = new CZFWProjection();

  private CZFWMap map;

  public CZMCartographicView() {

    super();
    // With the aspect ratio kept, getZoomFactor can read the x scale alone.
    getView().setKeepingAspectRatio(true);
    initZoomService();
    // Reports a new zoom only when the scale changes, so panning is not reported.
    getView().addTransformerListener(new ZoomListener());

  }

  public void close() {

    super.close();
    // Fields are cleared after the superclass closes; setActive and zoomToNormal dereference them.
    zoomViewInteractor = null;
    locationListener = null;
    map = null;

  }
  
  /**
   * map must not be null, since its format is read right away.
   */
  public void setMap(CZFWMap map) {
  
    this.map = map;

    // The background layer stays hidden while the objects are removed and the image is replaced,
    // and it is shown again at the end.
    hideBackgroundLayer();
    removeAllObjects();

    // A map in neither format gets no image, but its colour, zoom and centre are still applied.
    if (map.isIvlFormat()) {
      addIvlBackgroundImage(getBackgroundMapURL(map.getFilename()));
    } else if (map.isGifJpgFormat()) {
      ImageIcon icon = new ImageIcon(getBackgroundMapURL(map.getFilename()));
      // The image's top-left corner is at (-250, -250) at its natural size, so an 800x600 image
      // spans -250..550 by -250..350.
      IlvRect rect = new IlvRect(-250f, -250f, icon.getIconWidth(), 
        icon.getIconHeight());
      addIconicBackgroundImage(getBackgroundMapURL(map.getFilename()), rect);
    }

    getView().setBackground(map.getBackgroundColor());

    // The transformer is set before centring, because centerOn maps the centre through the current
    // transformer.
    transform(map.getZoomFactor(), map.getFocus());

    if (map.hasCenter()) 
      centerOn(map.getCenter());

    showBackgroundLayer();

  }
  
  /**
   * Returns null before setMap; otherwise it stores the live zoom and focus in the held map itself
   * before returning it.
   */
  public CZFWMap getMap() {
  
    if (this.map == null) 
      return null;

    updateMap(this.map);
                
    return this.map;

  }
  
  /**
   * Copies the map with CZFWMap's copy constructor, so the held map's zoom and focus stay
   * unchanged.
   */
  public CZFWMap getClonedMap() {
  
    if (this.map == null) 
      return null;

    CZFWMap clonedMap = new CZFWMap(this.map);
    updateMap(clonedMap);
                
    return clonedMap;

  }
  
  /**
   * Without a feedback listener, location tracking is not started either; activating pushes the
   * current zoom at once.
   */
  public void setActive(boolean active) {

    if (getFeedbackListener() == null) 
      return;

    if (active) {
    
      getFeedbackListener().zoomFactorChanged(getZoomFactor());
      locationListener.listen(true);
    
    } else {
    
      locationListener.listen(false);
      getFeedbackListener().noFeedback();
      
    }

  }
  
  /**
   * Unlike zoomToFit, this fits with no margin and sends no feedback message.
   */
  public void fitToContent() {

    getView().fitTransformerToContent();
    getView().fitTransformerToContent();

  }

  public void enableZoomSupport() {

    IltcCompositeManager.AddZoomSupport(getView());

  }

  public void disableZoomSupport() {

    IltcCompositeManager.RemoveZoomSupport(getView());

  }

  public void setFixedZoomFactor(double zoomFactor) {

    fixedZoomFactor = zoomFactor;

  }
  
  public double getFixedZoomFactor() {

    return fixedZoomFactor;

  }
  
  /**
   * The transformer's x scale, where 1.0 is 100%.
   */
  public double getZoomFactor() {

    return getView().getTransformer().getx11();

  }
  
  /**
   * The transformer's translation cast to int, so an x0 of -12.7 gives -12.
   */
  public Point getFocus() {

    return new Point((int)getView().getTransformer().getx0(), 
      (int)getView().getTransformer().gety0());
        
  }
  
  public void zoomIn() {

    if (!okToZoomIn()) 
      return;
        
    setFeedbackInfo("Zooming in");
    zoom(fixedZoomFactor);
        
  }
  
  /**
   * No lower limit applies when zooming out.
   */
  public void zoomOut() {

    setFeedbackInfo("Zooming out");
    zoom(1 / fixedZoomFactor);
        
  }
  
  /**
   * Pushes a drag interactor, so the zoom happens only after the user drags out an area.
   */
  public void zoomToRegion() {

    if (!okToZoomIn()) 
      return;
        
    setFeedbackInfo("Drag mouse to designate zoom area");
    getView().pushInteractor(getZoomViewInteractor());
        
  }
  
  public void zoomToFit() {

    setFeedbackInfo("Zooming to fit contents");
    getView().fitTransformerToContent(zoomFitInsets);

  }
  
  /**
   * Zooms by the ratio of the map's stored scale to the current one: from 3.0 to a stored 2.0 the
   * factor is 0.667. The zoom keeps the view centre, so the stored focus is not restored; map must
   * be set.
   */
  public void zoomToNormal() {

    setFeedbackInfo("Zooming to default zoom level");
    zoom(map.getZoomFactor() / getZoomFactor());

  }
  
  public void setZoomInThreshold(double zoomInThreshold) {

    this.zoomInThreshold = zoomInThreshold;

  }
  
  public double getZoomInThreshold() {

    return zoomInThreshold;

  }
  
  /**
   * x and y are already view coordinates, with no inverse transform. With a valid projection it
   * returns latitude and longitude as DMS strings; otherwise it returns the floored raw
   * coordinates.
   */
  public CZFWLocation getLocation(int x, int y) {

    // Manually project coordinates
    IlvPoint p = new IlvPoint(x, y);
    getProjection().retract(p);
        
    CZFWLocation location;
        
    if (getProjection().isValid()) 
      location = new CZFWLocation(CZFWLocation.latToDMS(p.y), 
        CZFWLocation.longToDMS(p.x));
    else 
      location = new CZFWLocation(p.xFloor(), p.yFloor());
        
    return location;

  }

  /**
   * Turns a screen pixel into view coordinates before retracting it; with a valid projection it
   * keeps numeric latitude (p.y) and longitude (p.x) instead of DMS strings.
   */
  protected CZFWLocation getLocationForClick(int x, int y) {

    // Convert screen to view coordinates
    IlvPoint p = new IlvPoint(x, y);
    getView().getTransformer().inverse(p);
                
    getProjection().retract(p);

    CZFWLocation location;
        
    if (getProjection().isValid()) 
      location = new CZFWLocation(p.y, p.x);
    else 
      location = new CZFWLocation(p.xFloor(), p.yFloor());
        
    return location;

  }

  /**
   * Adding is the same as updating: the graphic is computed at the projected location.
   */
  protected void add(IltNetworkElement ne, CZFWLocation location) {

    update(ne, location);

  }

  protected void add(IltPolyGroup pg, CZFWArea location) {

    update(pg, location);

  }

  /**
   * On an invalid location it logs an error and returns, leaving any existing graphic where it
   * was.
   */
  protected void update(IltNetworkElement ne, CZFWLocation location) {

    if (!isValid(ne.getLabel(), location)) 
      return;

    IlvPoint point = location.toPoint();
    // Converts the location's point in place to view coordinates before the TGO graphic is placed
    // there.
    getProjection().project(point);
    ne.computeGraphic(getTgoGrapher(), point);

  }

  protected void update(IltPolyGroup pg, CZFWArea location) {

    if (!isValid(pg.getLabel(), location)) 
      return;
        
    IltLogicalPolygon polygon = location.toPoints();
        
    IlvPoint points[] = polygon.getPoints();
    // Each vertex is projected before the polygon is handed to computeGraphic.
    for (int i = 0; i < points.length; i ++) 
      getProjection().project(points[i]);
        
    pg.computeGraphic(getTgoGrapher(), polygon);
        
  }
  
  /**
   * Takes the element's centre in view coordinates, floored to whole units, and converts it back
   * to a location.
   */
  protected CZFWLocation getLocation(IltNetworkElement ne) {
    
    IlvPoint p = ne.getCenterPoint(getTgoGrapher());
    
    return getLocation(p.xFloor(), p.yFloor());
    
  }
  
  /**
   * The reverse of update for polygons: each vertex is floored to whole units and converted by
   * getLocation, so fractions of a unit are lost.
   */
  protected CZFWArea getArea(IltPolyGroup pg) {
  
    IlpPolygon polygon = pg.getShape(getTgoGrapher());
    
    CZFWArea area = new CZFWArea(); 

    for (int i = 0; i < polygon.getNumberOfPoints(); i ++) {
      IlvPoint p = polygon.getPoint(i);
      area.add(getLocation(p.xFloor(), p.yFloor()));
    }

    return area;
    
  }
  
  /**
   * Invalid locations are ignored silently here, unlike update, which logs them.
   */
  protected void centerOn(CZFWLocation location) {

    if (!location.isValid()) 
      return;
        
    IlvPoint p = location.toPoint();
    getProjection().project(p);
    centerOn(p);
        
  }

  protected void centerOn(IltNetworkElement ne) {
  
    centerOn(ne.getCenterPoint(getTgoGrapher()));
    
  }
    
  /**
   * Centres on the middle of the shape's bounding box, which for an irregular polygon may lie
   * outside it.
   */
  protected void centerOn(IltPolyGroup pg) {
  
    IlvRect r = 
      (IlvRect)pg.getShape(getTgoGrapher()).getBounds2D();
    
    centerOn(new IlvPoint(r.x + r.width / 2.0f, r.y + r.height / 2.0f));
    
  }

  /**
   * p is converted in place from view to screen pixels, then a rectangle the size of the view,
   * centred on p, is made visible. Before layout the size is 0, so 200 is used: p (500,300) gives
   * the rectangle (400,200,200,200).
   */
  protected void centerOn(IlvPoint p) {

    getView().getTransformer().apply(p);

    int vw = getView().getWidth() == 0 ? 200 : getView().getWidth();
    int vh = getView().getHeight() == 0 ? 200 : getView().getHeight();

    getView().ensureVisible(new IlvRect(p.x - vw / 2, 
      p.y - vh / 2, vw, vh));

  }

  protected void remove(IltObject object) {

    object.removeGraphic(getTgoGrapher());
                
  }

  protected void removeAllTgoObjects() {

    getTgoGrapher().removeAllGraphics();

  }

  protected CZFWProjection getProjection() {
  
    if (this.map == null) 
      return defaultProjection;
        
    return this.map.getProjection();

  }
    
  /**
   * Builds a transformer with equal x and y scale, no rotation or shear, and the focus as its
   * translation.
   */
  protected void transform(double zoomFactor, Point focus) {

    getView().setTransformer(new IlvTransformer(zoomFactor, 0, 0, zoomFactor, 
      focus.getX(), focus.getY()));
    getViewGrapher().reDraw();

  }
    
  protected void setFeedbackInfo(String info) {

    if (getFeedbackListener() != null) 
      getFeedbackListener().info(info);

  }
    
  /**
   * Zooms about the middle of the component, e.g. (400,300) in an 800x600 view.
   */
  private void zoom(double zoomFactor) {

    Dimension size = getView().getSize();
    getView().zoom(new IlvPoint(size.width / 2, size.height / 2), 
      zoomFactor, zoomFactor, true);
        
  }

  private void initZoomService() {

    IltLogicalZoomPolicy zoomPolicy = new IltLogicalZoomPolicy();
    zoomPolicy.setTargetView(getView());
    zoomPolicy.setManager(getTgoGrapher());

    // The same call as enableZoomSupport, so zoom support is on from construction.
    IltcCompositeManager.AddZoomSupport(getView());

    // Ctrl+F - Fit To Size
    getViewGrapher().addAccelerator(
      new IlvFitToSizeAccelerator(KeyEvent.KEY_PRESSED, KeyEvent.VK_F, 
        KeyEvent.CTRL_MASK));

    // Ctrl+U - Zoom Out
    getViewGrapher().addAccelerator(new IlvZoomOutAccelerator(
      KeyEvent.KEY_PRESSED, KeyEvent.VK_U, KeyEvent.CTRL_MASK));

    // Ctrl+Z - Zoom In
    getViewGrapher().addAccelerator(new IlvZoomInAccelerator(
      KeyEvent.KEY_PRESSED, KeyEvent.VK_Z, KeyEvent.CTRL_MASK));

  }

  /**
   * A scale equal to the threshold counts as the limit being reached.
   */
  private boolean okToZoomIn() {

    if (getZoomFactor() < getZoomInThreshold()) 
      return true;
        
    setFeedbackInfo("Maximum zoom level reached");
    return false;

  }

  /**
   * Created on first use and reused; close clears it.
   */
  private IlvZoomViewInteractor getZoomViewInteractor() {

    if (zoomViewInteractor == null) 
      zoomViewInteractor = new IlvZoomViewInteractor();
    
    return zoomViewInteractor;
    
  }
    
  /**
   * Shared by getMap and getClonedMap so both record the same view state.
   */
  private void updateMap(CZFWMap map) {

    map.setZoomFactor(getZoomFactor());
    map.setFocus(getFocus());
        
  }
    
  /**
   * Returns false after logging the label and location, so the caller skips drawing.
   */
  private boolean isValid(String objectLabel, CZFWLocation location) {

    if (location.isValid()) 
      return true;

    CZFWLog.addError("Unable to display " + objectLabel + 
      " due to invalid location:  " + location);
        
    return false;

  }

  private boolean isValid(String objectLabel, CZFWArea location) {

    if (location.isValid()) 
      return true;

    CZFWLog.addError("Unable to display " + objectLabel + 
      " due to invalid location:  " + location);
        
    return false;

  }

  private class ZoomListener implements TransformerListener {

    /**
     * Compares only the x scale of the old and new transformers.
     */
    public void transformerChanged(TransformerChangedEvent e) {
      
      if (getFeedbackListener() == null) 
        return;

      if (e.getNewValue().getx11() == e.getOldValue().getx11()) 
        return;

      getFeedbackListener().zoomFactorChanged(getZoomFactor());

    }        

  }

  private static class LocationListener extends MouseMotionAdapter {

    private boolean listening;
    private final CZMCartographicView view;
    
    private LocationListener(CZMCartographicView view) {

      super();

      this.view = view;
      listening = false;

    }

    /**
     * Pixels go through the inverse transformer and then the projection; without a valid
     * projection, raw coordinates are shown as decimal strings.
     */
    public void mouseMoved(MouseEvent e) {
     
      if (view.getFeedbackListener() == null) 
        return;

      IlvPoint p = new IlvPoint(e.getX(), e.getY());
      view.getView().getTransformer().inverse(p);
      view.getProjection().retract(p);

      if (view.getProjection().isValid()) 
        view.getFeedbackListener().locationChanged(
          CZFWLocation.latToDMS(p.y), CZFWLocation.longToDMS(p.x));
      else 
        view.getFeedbackListener().locationChanged(p.x + "", p.y + "");

    }       

    /**
     * The flag keeps repeated calls from adding or removing the listener twice; it acts on
     * whatever interactor the view holds at the time of the call.
     */
    public void listen(boolean listen) {

      if (listen && !listening) {
        
        view.getView().getInteractor().addMouseMotionListener(this);
        listening = true;
      
      } else if (!listen && listening) {
        
         view.getView().getInteractor().removeMouseMotionListener(this);
         listening = false;
        
      }

    }

  }

}
