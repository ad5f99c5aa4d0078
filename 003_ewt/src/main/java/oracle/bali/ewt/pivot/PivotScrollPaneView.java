package oracle.bali.ewt.pivot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.header.Header;

/**
 *  Viewport view for PivotTable ScrollPane.
 */
public class PivotScrollPaneView extends LWComponent
  implements Accessible
{
  /**
   * The preferred size of the feedback line when re-sizing headers.
   */
  private final static int _RESIZE_FEEDBACK_SIZE = 3;


  /**
   * Create an x-axis data panel view for the pivot table.
   * @param pivotTable The pivot table.
   */
  public PivotScrollPaneView(PivotTable pivotTable)
  {
    // Orientation 0 builds the horizontal view, holding the column pivot header and the grid's
    // column header.
    this(pivotTable, 0);
  }


  /**
   * Create a data panel view for the pivot table.
   * @param pivotTable The pivot table.
   * @param orientation The orientation (0 is horizontal).
   */
  public PivotScrollPaneView(PivotTable pivotTable, int orientation)
  {
    _table       = pivotTable;
    _orientation = orientation;
    // With no layout manager, children are placed only by doLayout.
    setLayout(null);
    setOpaque(true);
  }



  /**
   *  Updates the layout when the component is added to a container.
   */

  @Override
  public void addNotify()
  {
    super.addNotify();
    // The children are rebuilt each time the view joins a container, so visibility changes on the
    // table take effect when it is added again.
    updateLayout();
  }


  /**
   * Release resources
   */
  public void dispose()
  {
    // A second call returns early. After the first, any method that reads the table will fail.
    if (_table == null)
      return;

    removeAll();
    _table = null;
    _resizeHeader = null;
  }

  /**
   * Calculate the layout.
   */
  @Override
  public void doLayout()
  {
    // The column header keeps its preferred height at the bottom and the pivot header fills the
    // space above. With height 80 and a column header of 20, the pivot header spans y 0 to 60 and
    // the column header 60 to 80. Bounds are set even when the column header is hidden.
    if (getOrientation() == 0)
    {
      boolean columnHeaderVisible = _table.getPivotGrid().isColumnHeaderVisible();
      Header columnHeader = _table.getPivotGrid().getColumnHeader();
      columnHeader.setVisible(columnHeaderVisible);
      Dimension columnHeaderPreferredSize = columnHeader.getPreferredSize();
      if( _table.isColumnPivotHeaderVisible() )
      {
        // place the x-axis pivot header above the column header
        PivotHeader pivotHeader = _table.getColumnPivotHeader();
        pivotHeader.setBounds(0, 0,
                              getWidth(), getHeight() - columnHeaderPreferredSize.height);
      }
      columnHeader.setBounds(0, getHeight() - columnHeaderPreferredSize.height,
                             getWidth(), columnHeaderPreferredSize.height);

    }
    else
    {
      // The row header keeps its preferred width at the right edge. With width 150 and a row
      // header of 40, the pivot header spans x 0 to 110.
      boolean rowHeaderVisible = _table.getPivotGrid().isRowHeaderVisible();
      Header rowHeader = _table.getPivotGrid().getRowHeader();
      rowHeader.setVisible(rowHeaderVisible);
      Dimension rowHeaderPreferredSize = rowHeader.getPreferredSize();
      if( _table.isRowPivotHeaderVisible() )
      {
        // place the y-axis pivot header to the left of the row header
        PivotHeader pivotHeader = _table.getRowPivotHeader();
        pivotHeader.setBounds(0, 0,
                              getWidth() - rowHeaderPreferredSize.width, getHeight());

      }
      rowHeader.setBounds(getWidth() - rowHeaderPreferredSize.width, 0,
                          rowHeaderPreferredSize.width, getHeight());
    }
  }


  /**
   * @return The accessible component for this component.
   */
  public AccessibleContext getAccessibleContext()
  {
    // Created on the first request and reused after that.
    if (accessibleContext == null)
      accessibleContext = new AccessiblePivotScrollPaneView(this);
    return accessibleContext;
  }

  public int getOrientation()
  {
    return _orientation;
  }


  public PivotTable getPivotTable()
  {
    return _table;
  }


  /**
   * @return The preferred viewport size.
   */
  public Dimension getPreferredScrollableViewportSize()
  {
    return getPreferredSize();
  }


  /**
   * @return The preferred size.
   */
  public Dimension getPreferredSize()
  {
    // Sizes stack along the axis. A column header of 300 by 20 and a pivot header of 250 by 40
    // give 250 by 60. A pivot header width of zero keeps the column header's width.
    if (_orientation == 0)
    {
      Dimension preferredSize = _table.getPivotGrid().getColumnHeader().getPreferredSize();
      if( _table.isColumnPivotHeaderVisible() )
      {
        Dimension headerPreferredSize = _table.getColumnPivotHeader().getPreferredSize();
        preferredSize.height += headerPreferredSize.height;
        // use header pivot preferred size if it's not zero
        if( headerPreferredSize.width != 0 )
        {
          preferredSize.width = headerPreferredSize.width;
        }
      }
    
      return preferredSize;
    }
    else
    {
      Dimension preferredSize = _table.getPivotGrid().getRowHeader().getPreferredSize();
      if( _table.isRowPivotHeaderVisible() )
      {
        Dimension headerPreferredSize = _table.getRowPivotHeader().getPreferredSize();
        preferredSize.width += headerPreferredSize.width;
        // use header pivot preferred size if it's not zero
        if( headerPreferredSize.height != 0 )
        {
          preferredSize.height = headerPreferredSize.height;
        }
      }
      return preferredSize;
    }
  }


  /**
   * Paints the feedback line that appears when the user is resizing a header.
   *
   * @param g The Graphics object used for painting the feedback line.
   */
  public void paintOverChildren(
    Graphics g)
  {
    // Draws only while a header is resizing, and only when that header's orientation matches this
    // view's. The bar starts at the item's far edge, its position plus its size.
    if (_resizeHeader != null)
    {
      //  Remember the color and set the color to paint the feedback line.
      Color origColor = g.getColor();
      PivotHeader pivotHeader = _resizeHeader;
      int headerResizeItem = pivotHeader.getHeaderResizeItem();
      Header header = pivotHeader.getHeader();
      g.setColor(getUIDefaults().getColor(LookAndFeel.CONTROL_TEXT));

      if (getOrientation() == 0)
      {
        //  If the orientation of the feature that is resizing is horizontal
        //  then paint the feedback line horizontally.
        if (pivotHeader.getOrientation() == 0)
        {
          //  The feedback that is drawn when resizing a header will be a
          //  feedback rectangle.
          int y = header.getItemPosition(headerResizeItem) +
                  header.getItemSize(headerResizeItem);
          // For example, an item at 40 with size 25 gives a bar at y = 65, three pixels thick.
          g.fillRect(0, y, getWidth(), _RESIZE_FEEDBACK_SIZE);
        }
      }
      else
      {
        //  If the orientation of the feature that is resizing is vertical
        //  then paint the feedback line vertically.
        if (pivotHeader.getOrientation() == 1)
        {
          int x = header.getItemPosition(headerResizeItem) +
                  header.getItemSize(headerResizeItem);
          g.fillRect(x, 0, _RESIZE_FEEDBACK_SIZE, getHeight());
        }
      }

      //  Restore the color.
      g.setColor(origColor);
    }
  }


  /**
   * A package local method called by a PivotHeader indicating that it is
   * resizing. This method repaints itself so the feedback line can be drawn.
   *
   * @param header The header that is currently resizing.
   */
  final void setResizeHeader(PivotHeader header)
  {
    // Passing null ends the feedback. Every call repaints.
    _resizeHeader = header;
    repaint();
  }


  /**
   *  Update the layout for the panel.
   */

  public void updateLayout()
  {
    // Rebuilds the children from scratch. A visible pivot header is added before the grid header,
    // and revalidate then leads to doLayout.
    removeAll();
    if (getOrientation() == 0)
    {
      // setup for the x-axis
      PivotHeader columnPivotHeader = _table.getColumnPivotHeader();
      if (_table.isColumnPivotHeaderVisible())
      {
        add(columnPivotHeader);
      }
      else
      {
        remove(columnPivotHeader);
      }
      add(_table.getPivotGrid().getColumnHeader());
    }
    else
    {
      // setup for the y-axis
      PivotHeader rowPivotHeader = _table.getRowPivotHeader();
      if( _table.isRowPivotHeaderVisible() )
      {
        add(rowPivotHeader);
      }
      else
      {
        remove(rowPivotHeader);
      }
      add(_table.getPivotGrid().getRowHeader());
    }

    revalidate();
  }


  private int _orientation;
  private PivotTable    _table;
  private PivotHeader   _resizeHeader;



  // This class implements accessibility support

  protected static class AccessiblePivotScrollPaneView
    extends JComponent.AccessibleJComponent
  {
    public AccessiblePivotScrollPaneView(
      PivotScrollPaneView component)
    {
      // AccessibleJComponent is an inner class of JComponent, so its constructor needs an
      // enclosing component, which this qualified call supplies.
      component.super();
      scrollPaneView = component;
    }


    public Accessible getAccessibleChild(
      int i)
    {
      // No accessible children are reported, matching the zero count below.
      return null;
    }


    public int getAccessibleChildrenCount()
    {
      return 0;
    }

    private final PivotScrollPaneView scrollPaneView;

  }
}
