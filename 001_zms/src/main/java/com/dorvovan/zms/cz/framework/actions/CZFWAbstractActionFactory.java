/*
 * Base for factories that hand out named actions, menus and menu items, and look up localized
 * strings and icons for them. Subclasses supply getAction, while the menu methods simply build a
 * plain Swing menu or item labelled with the given name. Strings come from a configurable bundle,
 * optionally qualified by a bundle path, and images from a configurable image directory. The getFw
 * variants instead read fixed framework resources, so they work without any configuration. Set the
 * bundle and image path before calling getString or getImage.
 */
package com.dorvovan.zms.cz.framework.actions;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Title:<code>CZFWAbstractActionFactory</code><br>Description:
 */
public abstract class CZFWAbstractActionFactory
{
  public abstract CZFWAction getAction(String name);

  public JMenu getMenu(String name)
  {
    return (new JMenu(name));
  }

  public JMenuItem getMenuItem(String name)
  {
    return (new JMenuItem(name));
  }

  public void setResBundle(String newResBundle)
  {
    resBundle = newResBundle;
  }

  public String getResBundle()
  {
    return (resBundle);
  }

  public void setResBundlePath(String newResBundlePath)
  {
    resBundlePath = newResBundlePath;
  }

  public String getResBundlePath()
  {
    return (resBundlePath);
  }

  public void setImagePath(String newImagePath)
  {
    imagePath = newImagePath;
  }

  public String getImagePath()
  {
    return (imagePath);
  }

  /**
   * Uses the three-argument lookup only when a bundle path has been set; otherwise only the bundle
   * name is passed, so a path left unset still resolves.
   */
  public String getString(String key)
  {
    if (getResBundlePath() != null)
    {
      return (CZRResBundle.getString(getResBundlePath(), getResBundle(), key));
    }
    else
    {
      return (CZRResBundle.getString(getResBundle(), key));
    }
  }

  public String getFwString(String key)
  {
    return (CZRResBundle.getString("properties.framework", key));
  }

  public Icon getImage(String image)
  {
    return (CZRImageLoader.getImageIcon(getImagePath(), image));
  }

  public Icon getFwImage(String image)
  {
    return (CZRImageLoader.getImageIcon(
      "com/dorvovan/zms/cz/resources/images/", image));
  }

  private String resBundlePath;
  private String resBundle;
  private String imagePath;
}
