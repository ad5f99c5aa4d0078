package oracle.bali.ewt.pivot;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.event.MouseEvent;

import javax.swing.UIManager;
import javax.swing.event.MouseInputAdapter;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.header.Header;

/**
 * Plain stand-in for the UI library's pivot header, one per axis of a PivotTable. It shows the
 * axis's named levels in a header of its own, a row each for orientation 0 (horizontal) and a
 * column each for 1, which the mouse drags (a PivotTransfer) or resizes by its far edge. While
 * resizing it has its PivotScrollPaneView draw the feedback. Along its axis it asks for no size,
 * so the view takes the grid header's.
 */
public class PivotHeader extends LWComponent
{
  PivotHeader(int orientation, String[] levels)
  {
    _orientation = orientation;
    _header = (orientation == 0) ? new Header(1, 20, 0) : new Header(0, 80, 0);
    for (String level : levels)
      _header.addItem(-1, level);
    add(_header);

    MouseInputAdapter resizer = new MouseInputAdapter()
    {
      @Override
      public void mousePressed(MouseEvent e)
      {
        int position = _along(e);
        for (int i = 0; i < _header.getItemCount(); i++)
        {
          int edge = _header.getItemPosition(i) + _header.getItemSize(i);
          if (Math.abs(position - edge) <= 2)
          {
            _resizeItem = i;
            _setViewResizeHeader(PivotHeader.this);
          }
        }
      }

      @Override
      public void mouseDragged(MouseEvent e)
      {
        if (_resizeItem >= 0)
        {
          _header.setItemSize(_resizeItem,
                              Math.max(4, _along(e) - _header.getItemPosition(_resizeItem)));
          _setViewResizeHeader(PivotHeader.this);
        }
      }

      @Override
      public void mouseReleased(MouseEvent e)
      {
        if (_resizeItem >= 0)
        {
          _resizeItem = -1;
          _setViewResizeHeader(null);
          _header.revalidate();
        }
      }
    };
    _header.addMouseListener(resizer);
    _header.addMouseMotionListener(resizer);
    DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
      _header, DnDConstants.ACTION_COPY_OR_MOVE, this::_startDrag);
  }


  @Override
  public void doLayout()
  {
    _header.setBounds(0, 0, getWidth(), getHeight());
  }


  /**
   * The header of the levels; it is the row header for orientation 0 and the column header for 1.
   */
  public Header getHeader()
  {
    return _header;
  }


  public Header getColumnHeader()
  {
    return _header;
  }


  public Header getRowHeader()
  {
    return _header;
  }


  /**
   * @return The level being resized, or -1.
   */
  public int getHeaderResizeItem()
  {
    return _resizeItem;
  }


  public int getOrientation()
  {
    return _orientation;
  }


  @Override
  public Dimension getPreferredSize()
  {
    Dimension size = _header.getPreferredSize();
    if (_orientation == 0)
      size.width = 0;
    else
      size.height = 0;
    return size;
  }


  /**
   * Marks where a dropped level would go: before the level at index, or after it. -1 marks none.
   */
  public void setDropLocation(int index, boolean after)
  {
    _dropLocation = index;
    _dropAfter = after;
    repaint();
  }


  @Override
  public void paintOverChildren(Graphics g)
  {
    if (_dropLocation >= 0)
    {
      int position = _header.getItemPosition(_dropLocation) +
                     (_dropAfter ? _header.getItemSize(_dropLocation) : 0);
      g.setColor(UIManager.getColor(LookAndFeel.CONTROL_TEXT));
      if (_orientation == 0)
        g.fillRect(0, position - 1, getWidth(), 3);
      else
        g.fillRect(position - 1, 0, 3, getHeight());
    }
  }


  private int _along(MouseEvent e)
  {
    return (_orientation == 0) ? e.getY() : e.getX();
  }


  private void _setViewResizeHeader(PivotHeader header)
  {
    if (getParent() instanceof PivotScrollPaneView)
      ((PivotScrollPaneView)getParent()).setResizeHeader(header);
  }


  private void _startDrag(DragGestureEvent event)
  {
    Point origin = event.getDragOrigin();
    int index = _header.getItemAt(origin.x, origin.y);
    if ((_resizeItem < 0) && (index >= 0))
      event.startDrag(null, new PivotTransfer(this, index));
  }


  private final int _orientation;
  private final Header _header;
  private int _resizeItem = -1;
  private int _dropLocation = -1;
  private boolean _dropAfter;
}
