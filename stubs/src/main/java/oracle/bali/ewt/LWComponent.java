package oracle.bali.ewt;

import java.awt.Graphics;

import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 * Stand-in for the UI library's lightweight component: a JComponent that fills its background when
 * opaque, is its own paint context, reads paint data from the UI defaults and paints over its
 * children through paintOverChildren.
 */
public class LWComponent extends JComponent
{
  @Override
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
      accessibleContext = new AccessibleJComponent() {};
    return accessibleContext;
  }


  public LWComponent getPaintContext()
  {
    return this;
  }


  /**
   * @return The paint data under the given key, here the UI defaults' value.
   */
  public Object getPaintData(
    Object key)
  {
    return getUIDefaults().get(key);
  }


  public UIDefaults getUIDefaults()
  {
    return UIManager.getDefaults();
  }


  @Override
  protected void paintChildren(
    Graphics g)
  {
    super.paintChildren(g);
    paintOverChildren(g);
  }


  @Override
  protected void paintComponent(
    Graphics g)
  {
    if (isOpaque())
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
  }


  /**
   * Paints after the children, so over them. Does nothing here.
   */
  public void paintOverChildren(
    Graphics g)
  {
  }
}
