package com.dorvovan.zms.cz.framework.layout;

import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import java.awt.Point;
import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;

/** Desktop pane for the Application's JDesktop panel.  For more information
 * on the JDesktop, see the javadoc of JDesktopPane.java.
 * 
 *
 */
public class CZFWDesktopPane extends JDesktopPane 
{

  private static final double REL_W = 0.75;
  private static final double REL_H = 0.75;
  private static final int OFF_X = 40;
  private static final int OFF_Y = 40;
  private static final int CASCADE_H = 4;

  private JLabel imageLab;

  
  public CZFWDesktopPane() 
  {
    // Outline-style dragging, so frames are not repainted continuously while they move.
    putClientProperty("JDesktopPane.dragMode", "faster");
  }
  

  /**
   * Displays the <code>JInternalFrame</code> internalFrame at the next available cascaded location,
   * and with default relative size to the parent's width and height.
   * 
   * @param internalFrame the <code>JInternalFrame</code> to add
   */
  public void add(JInternalFrame internalFrame) 
  {
    internalFrame.setLocation(getNextLocation());
    // Sized at 75% of the desktop; for example, 800x600 gives 600x450.
    internalFrame.setSize((int) (getWidth() * REL_W), (int) (getHeight() * REL_H));
    internalFrame.setVisible(true);
    add(internalFrame, JLayeredPane.DEFAULT_LAYER);
    select(internalFrame);
  }  
  
  
  /**
   * Ensure that a frame is selected within the desktop.
   */
  public void ensureFrameSelected()
  {
   // Selects the first open frame in getAllFrames order.
   JInternalFrame [] iFrames = getAllFrames();
   int i;
   for (i=0; i<iFrames.length; i++)
     if (iFrames[i].isClosed() == false)
       break;

   if (i >= iFrames.length)
     return; // no frames open

   // Select an open frame
   select(iFrames[i]);
   return;
  }
    


  /**
   * Sets the background image for this desktop pane that is already
   * contained in the JAR file within the images directory, and already
   * located in the current classpath.
   * @param imageFilename The name of the image file.
   */
  public void setBackgroundImage(String imageFilename) 
  {
	imageLab = new JLabel(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", imageFilename));
	imageLab.setSize(imageLab.getPreferredSize());
	updateImageLocation();
	this.add(imageLab, JLayeredPane.FRAME_CONTENT_LAYER);
  }  
  

  /**
   * Cascade internal frames.
   */
  public void cascade() 
  {
    JInternalFrame[] iFrames = getAllFrames();
    Point location = createInitialPoint();

    for (int i = 0; i < iFrames.length; i++) 
    {
      if (iFrames[i].isClosed() == false)
      {
        if (iFrames[i].isIcon())
        {
          try
          {
            // A veto is ignored, and the frame is still repositioned.
            iFrames[i].setIcon(false);
          } 
          catch (java.beans.PropertyVetoException e) {}
        }

        cascadePoint(location);
        iFrames[i].setLocation(location);
        iFrames[i].setSize((int) (getWidth() * REL_W), (int) (getHeight() * REL_H));
      }
    }
  }

  
  /**
   * Sets the wait cursor for all internal frames.
   * @param on Indicates turn wait cursor on or off.
   */
  public void setWaitCursor(boolean on)
  {
    JInternalFrame[] iFrames = getAllFrames();

    for (int i = 0; i < iFrames.length; i++) 
    {
      ((CZAViewport)iFrames[i]).setWaitCursor(on);
    }
  }

  
  /**
   * Tile internal frames.
   */
  public void tile() 
  {
    JInternalFrame[] iFrames = getAllFrames();
    int count = 0;

    // Determine # of frames to tile
    for (int i = 0; i < iFrames.length; i++) 
    {
      if (iFrames[i].isClosed() == false)
          count++;
    }
    if (count == 0)
    {
      return;
    }

    // Near-square grid. For example, 5 frames on 900x600 give 3 columns and 2 rows, 300x300 cells,
    // and 299x299 frames.
    int COLUMNS = (int)Math.ceil(Math.sqrt(count));
    int ROWS = (int)Math.ceil((double)count / COLUMNS);
    int WIDTH = (int)Math.floor(getWidth() / COLUMNS);
    int HEIGHT = (int)Math.floor(getHeight() / ROWS);
    int r = 0;
    int c = 0;
    Point location = new Point(0, 0);

    for (int i = 0; i < iFrames.length; i++) 
    {
      if (iFrames[i].isClosed() == false)
      {
        if (iFrames[i].isIcon()) 
        {
          try 
          {
            iFrames[i].setIcon(false);
          } 
          catch (java.beans.PropertyVetoException e) {}
        }

        // Subtracting one leaves a one-pixel gap between tiles.
        iFrames[i].setSize(WIDTH-1,HEIGHT-1);
        iFrames[i].setLocation(location);
        c++;

        if (c == COLUMNS) 
        {
          r++;
          c = 0;
        }
        location.move(c * WIDTH, r * HEIGHT);
      }
    }
  }
  
  
  /**
   * Updates the image location so that the image remains centered within
   * this desktop pane.
   */
  public void updateImageLocation()
  {
    // Must be called again after the desktop is resized, and only after setBackgroundImage has
    // created imageLab.
    imageLab.setLocation(this.getWidth()/2 - imageLab.getWidth()/2, this.getHeight()/2 - imageLab.getHeight()/2);
  }


  // Find the next cascaded location not already occupied by a frame
  private Point getNextLocation() 
  {
    // Only the default layer is checked, so the background image in FRAME_CONTENT_LAYER never
    // counts as occupying a spot.
    JInternalFrame[] iFrames = getAllFramesInLayer(JLayeredPane.DEFAULT_LAYER);
    Point location = createInitialPoint();
    boolean occupied = true;
    // This ends because cascade points never repeat: (0,0) up to (160,160), then (80,0) up to
    // (240,160), then (120,0), each wrap starting 40 further right.
    for (;occupied;) 
    {
      cascadePoint(location);
      occupied = false;
      // Bumps point over if iFrame already occupies spot
      for (int i = 0; i < iFrames.length; i++) 
      {
        Point iLocation = iFrames[i].getLocation();
        if (iLocation.equals(location)) 
        {
          occupied = true;
          break;
        }
      }
    }

    return location;
  }


  private void cascadePoint(Point point) 
  {
    point.translate(OFF_X, OFF_Y);
    // After CASCADE_H steps down, restart at the top, shifted back left
    if ((point.y / OFF_Y) / CASCADE_H > 0) 
    {
        point.move(point.x - 2*OFF_X, 0);
    }
  }


  private Point createInitialPoint() 
  {
    return new Point(0 - OFF_X, 0 - OFF_Y);
  }


  private void select(JInternalFrame iFrame) 
  {
    try 
    {
      iFrame.setSelected(true);
    } 
    catch (PropertyVetoException e) {}
  }


}
