package oracle.bali.ewt.header;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.LookAndFeel;

/**
 * Stand-in for the UI library's header: a line of labelled items, each with its own size.
 * Orientation 0 lays the items out from left to right, 1 from top to bottom.
 */
public class Header extends LWComponent
{
  /**
   * @param itemSize The size of a new item along the header.
   * @param depth The preferred size across the header.
   */
  public Header(int orientation, int itemSize, int depth)
  {
    _orientation = orientation;
    _itemSize = itemSize;
    _depth = depth;
    setOpaque(true);
    setBackground(UIManager.getColor(LookAndFeel.CONTROL));
  }


  /**
   * Inserts an item before the given index, or at the end for -1.
   */
  public void addItem(int index, Object item)
  {
    if (index < 0)
      index = _items.size();
    _items.add(index, item);
    _sizes.add(index, _itemSize);
    revalidate();
    repaint();
  }


  public Object removeItem(int index)
  {
    _sizes.remove(index);
    Object item = _items.remove(index);
    revalidate();
    repaint();
    return item;
  }


  public int getItemCount()
  {
    return _items.size();
  }


  /**
   * @return The item under the point, read along the header, or -1 past the items.
   */
  public int getItemAt(int x, int y)
  {
    int position = (_orientation == 0) ? x : y;
    int start = 0;
    for (int i = 0; i < _sizes.size(); i++)
    {
      int end = start + _sizes.get(i);
      if ((position >= start) && (position < end))
        return i;
      start = end;
    }
    return -1;
  }


  public int getItemPosition(int index)
  {
    int position = 0;
    for (int i = 0; i < index; i++)
      position += _sizes.get(i);
    return position;
  }


  public int getItemSize(int index)
  {
    return _sizes.get(index);
  }


  public void setItemSize(int index, int size)
  {
    _sizes.set(index, size);
    repaint();
  }


  @Override
  public Dimension getPreferredSize()
  {
    int length = getItemPosition(_sizes.size());
    return (_orientation == 0) ? new Dimension(length, _depth) : new Dimension(_depth, length);
  }


  @Override
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    FontMetrics metrics = g.getFontMetrics();
    for (int i = 0; i < _items.size(); i++)
    {
      int position = getItemPosition(i);
      int size = _sizes.get(i);
      int x = (_orientation == 0) ? position : 0;
      int y = (_orientation == 0) ? 0 : position;
      int width = (_orientation == 0) ? size : getWidth();
      int height = (_orientation == 0) ? getHeight() : size;
      g.setColor(getBackground());
      g.draw3DRect(x, y, width - 1, height - 1, true);
      g.setColor(UIManager.getColor(LookAndFeel.CONTROL_TEXT));
      g.drawString(String.valueOf(_items.get(i)), x + 4,
                   y + (height + metrics.getAscent() - metrics.getDescent()) / 2);
    }
  }


  private final int _orientation;
  private final int _itemSize;
  private final int _depth;
  private final List<Object> _items = new ArrayList<Object>();
  private final List<Integer> _sizes = new ArrayList<Integer>();
}
