/*
 * Supplies English accessibility strings, returned as key and value pairs through
 * ListResourceBundle. Values with {0}, {1} or {2} are MessageFormat patterns whose arguments fill
 * in by position; with the argument "Sales", HEADER.COLUMN gives "Sales Column Header". The four
 * BIGCELL keys differ only in singular or plural wording, so the key must match the counts given:
 * the arguments "A1", 2 and 1 suit SPAN_MULTIPLE_COLUMN_SINGLE_ROW and give "A1 spans 2 columns
 * and 1 row". Keys are case sensitive, mixing lower-case names with upper-case dotted ones.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Accessibility resources
 */
public class AccessibilityBundle extends ListResourceBundle
{
  /**
   * Retrieve the contents of the resource bundle.
   *
   * @return The contents of the resource bundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself; ListResourceBundle reads it to build its key lookup,
    // and a key absent here and in any parent bundle makes getString throw
    // MissingResourceException. COLORPALETTE.TOOLTIP and COLORPALETTE.NO_COLOR also exist in
    // JEWTBundle, where the tooltip has other wording, so results depend on which bundle is
    // loaded. In the tooltip, {0,number,integer} formats its argument as a whole number, so 255
    // renders as "Red value 255".
    return contents;
  }

  /**
   * Keys and resource to be gotten.
   */
  static final Object[][] contents = new Object[][]
    {
      { "fontchooser", "font chooser" },
      { "spinbox", "spin box" },
      { "groupbox", "group box" },
      { "statusbar", "status bar" },
      { "INCREMENT", "Increment" },
      { "DECREMENT", "Decrement" },
      { "EDIT", "Edit" },
      { "DRILL", "Drill" },
      { "COLLAPSE", "Collapse" },
      { "ZONE_OFFSET", "Time Zone" },
      { "DAY_OF_WEEK", "Day Of Week" },
      { "AM_PM", "AM/PM" },
      { "HEADER.COLUMN", "{0} Column Header" },
      { "HEADER.ROW", "{0} Row Header" },
      { "dateeditor", "date time editor" },
      { "BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} spans {1} column and {2} row" },
      { "BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} spans {1} columns and {2} row" },
      { "BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} spans {1} column and {2} rows" },
      { "BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} spans {1} columns and {2} rows" },
      { "UNKNOWN", "Unknown" },
      { "GRID_IMAGE", "Image" },
      { "SPREADTABLE.ROWONLY_CELL_NAME", "{0} Cell value {1}" },
      { "SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Cell value {1}" },
      { "SPREADTABLE.ROW", "Row {0}" },
      { "SPREADTABLE.COLUMN", "Column {0}" },
      { "SPREADTABLE.FULL_CELL_NAME", "{0} {1} Cell value {2}" },
      { "SPREADTABLE.NULL_CELL_BOTH", "{0} {1} cell value null" },
      { "SPREADTABLE.NULL_CELL_ROW", "{0} cell value null" },
      { "SPREADTABLE.NULL_CELL_COLUMN", "{0} cell value null" },
      { "PIVOT_GRID", "data table" },
      { "PIVOT_GRID.GRID", "data grid" },
      { "PIVOT_HEADER.NAMED_LEVEL", "level {0}" },
      { "PIVOT_HEADER.IS_COLLAPSABLE", "{0} is collapsable" },
      { "PIVOT_HEADER.IS_DRILLABLE", "{0} is drillable" },
      { "PIVOT_GRID.COLUMN_HEADER", "horizontal selector for data grid" },
      { "PIVOT_GRID.ROW_HEADER", "vertical selector for data grid" },
      { "ROW_PIVOT_HEADER", "y axis table" },
      { "COLUMN_PIVOT_HEADER", "x axis table" },
      { "ROW_PIVOT_HEADER.GRID", "y axis data points and items" },
      { "COLUMN_PIVOT_HEADER.GRID", "x axis data points and items" },
      { "ROW_PIVOT_HEADER.HEADER", "y axis level selector" },
      { "COLUMN_PIVOT_HEADER.HEADER", "x axis level selector" },
      { "DTREEITEM_LEVEL_LABEL", "Level {0} {1}" },
      { "DTREEITEM_LEVEL_TYPE_LABEL", "Level {0} {1} {2}" },
      { "TOGGLE_EXPAND", "Toggle Expand" },
      { "TOGGLE_SELECTED", "Toggle Selected" },
      { "ACTIVATE", "Activate" },
      { "NAVIGATE_RIGHT", "Navigate Right" },
      { "NAVIGATE_LEFT", "Navigate Left" },
      { "COMMIT_EDIT", "Commit Edit" },
      { "CANCEL_EDIT", "Cancel Edit" },
      { "SELECT_ALL", "Select All" },
      { "TOGGLE_DROP_DOWN", "Toggle Drop Down" },
      { "COLORPALETTE.TOOLTIP", "Red value {0,number,integer} Green value {1,number,integer} Blue value {2,number,integer}" },
      { "COLORPALETTE.NO_COLOR", "No Color" },
      { "MONTH", "Month" },
      { "YEAR", "Year" },
      { "DAY_OF_MONTH", "Day" },
      { "HOUR_OF_DAY", "Hour" },
      { "MINUTE", "Minute" },
      { "SECOND", "Second" },
      { "MILLISECOND", "Millisecond" }
    };
}
