package oracle.bali.ewt.pivot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.header.Header;

/**
 * Plain stand-in for the UI library's pivot grid: empty cells under a column header and beside a
 * row header of numbered items. A click selects a cell.
 */
public class PivotGrid extends LWComponent
{
  PivotGrid(int rows, int columns)
  {
    for (int i = 1; i <= columns; i++)
      _columnHeader.addItem(-1, String.valueOf(i));
    for (int i = 1; i <= rows; i++)
      _rowHeader.addItem(-1, String.valueOf(i));
    setOpaque(true);
    setBackground(UIManager.getColor("Table.background"));
    addMouseListener(new MouseAdapter()
    {
      @Override
      public void mousePressed(MouseEvent e)
      {
        _selectedColumn = _columnHeader.getItemAt(e.getX(), 0);
        _selectedRow = _rowHeader.getItemAt(0, e.getY());
        repaint();
      }
    });
  }


  void clearSelection()
  {
    _selectedColumn = -1;
    _selectedRow = -1;
    repaint();
  }


  public Header getColumnHeader()
  {
    return _columnHeader;
  }


  public Header getRowHeader()
  {
    return _rowHeader;
  }


  /**
   * The headers of this stand-in are always shown.
   */
  public boolean isColumnHeaderVisible()
  {
    return true;
  }


  public boolean isRowHeaderVisible()
  {
    return true;
  }


  @Override
  public Dimension getPreferredSize()
  {
    return new Dimension(_columnHeader.getPreferredSize().width,
                         _rowHeader.getPreferredSize().height);
  }


  @Override
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    Dimension size = getPreferredSize();
    if ((_selectedColumn >= 0) && (_selectedRow >= 0))
    {
      g.setColor(UIManager.getColor("Table.selectionBackground"));
      g.fillRect(_columnHeader.getItemPosition(_selectedColumn),
                 _rowHeader.getItemPosition(_selectedRow),
                 _columnHeader.getItemSize(_selectedColumn),
                 _rowHeader.getItemSize(_selectedRow));
    }
    g.setColor(Color.LIGHT_GRAY);
    for (int i = 1; i <= _columnHeader.getItemCount(); i++)
    {
      int x = _columnHeader.getItemPosition(i) - 1;
      g.drawLine(x, 0, x, size.height - 1);
    }
    for (int i = 1; i <= _rowHeader.getItemCount(); i++)
    {
      int y = _rowHeader.getItemPosition(i) - 1;
      g.drawLine(0, y, size.width - 1, y);
    }
  }


  private final Header _columnHeader = new Header(0, 60, 20);
  private final Header _rowHeader = new Header(1, 20, 40);
  private int _selectedColumn = -1;
  private int _selectedRow = -1;
}
