/*
 * Supplies English labels, titles and button texts for dialogs and editors, returned as key and
 * value pairs through ListResourceBundle. Keys are grouped by a prefix such as FONTPANE,
 * COLORCHOOSER, COLORPALETTE, SHUTTLE or WIZARD, and a few bare keys such as OK, CANCEL and HELP
 * stand alone. Many values hold an ampersand before one letter, and the bundle returns it
 * verbatim, so reading or stripping it is left to the code that loads the text.
 * PAGEITEM.SELECT_LABEL and COLORPALETTE.TOOLTIP are MessageFormat patterns: with the argument
 * "Region" the select label reads "Choose a &value for Region:".
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Resources for JEWT.
 */
public class JEWTBundle extends ListResourceBundle
{
  /**
   * Retrieve the contents of the resource bundle.
   *
   * @return The contents of the resource bundle.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself; ResourceBundle.getBundle can still pick a locale
    // variant named after this class before falling back to these values, and a key missing
    // everywhere makes getString throw MissingResourceException. Keys are case sensitive and each
    // appears once here, though WIZARD.CANCEL and CANCEL, and WIZARD.HELP and HELP, are separate
    // keys with matching text, so changing one leaves the other as it was. COLORPALETTE.TOOLTIP
    // here reads "Red: 255, Green: 0, Blue: 0" for the arguments 255, 0 and 0, unlike the wording
    // in AccessibilityBundle.
    return contents;
  }

  /**
   * Keys and resources.
   */
  static final Object[][] contents = new Object[][]
    {
      { "CANCEL", "Cancel" },
      { "HELP", "Help" },
      { "OK", "OK" },
      { "PAGEITEM.SELECT_DIALOG_TITLE", "Choose value" },
      { "PAGEITEM.SELECT_LABEL", "Choose a &value for {0}:" },
      { "FONTDIALOG.TITLE", "Font Chooser" },
      { "FONTPANE.FONT", "&Font:" },
      { "FONTPANE.STYLE", "Style:" },
      { "FONTPANE.SIZE", "&Size:" },
      { "FONTPANE.SHOW_ACTUAL", "&Actual font size" },
      { "FONTPANE.EXAMPLE", "Example:" },
      { "FONTPANE.TEXT_COLOR", "&Text:" },
      { "FONTPANE.BACKGROUND_COLOR", "&Background:" },
      { "FONTPANE.BORDER_COLOR", "Bo&rder:" },
      { "FONTPANE.ITALIC", "Italic" },
      { "FONTPANE.BOLD", "Bold" },
      { "FONTPANE.NORMAL", "Normal" },
      { "FONTPANE.COLOR", "Color" },
      { "FONTPANE.STRIKETHRU", "Strikethrough" },
      { "FONTPANE.SUPERSCRIPT", "Superscript" },
      { "FONTPANE.SUBSCRIPT", "Subscript" },
      { "FONTPANE.UNDERLINE", "Underline" },
      { "FONTPANE.CONDENSED", "Condensed" },
      { "FONTPANE.SEMI_CONDENSED", "Semi Condensed" },
      { "FONTPANE.EXPANDED", "Expanded" },
      { "FONTPANE.SEMI_EXPANDED", "Semi Expanded" },
      { "FONTPANE.WIDTH", "S&pacing" },
      { "FONTPANE.JUSTIFY_LEFT", "Left" },
      { "FONTPANE.JUSTIFY_CENTER", "Center" },
      { "FONTPANE.JUSTIFY_RIGHT", "Right" },
      { "FONTPANE.JUSTIFY_FULL", "Justify" },
      { "FONTPANE.JUSTIFY_START", "Start" },
      { "FONTPANE.JUSTIFY_END", "End" },
      { "FONTPANE.ALIGNMENT", "Alignment" },
      { "FONTPANE.JUSTIFY_TOP", "Top" },
      { "FONTPANE.JUSTIFY_MIDDLE", "Middle" },
      { "FONTPANE.JUSTIFY_BOTTOM", "Bottom" },
      { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" },
      { "COLORCHOICE.EDIT_COLOR", "&Edit..." },
      { "COLORCHOICE.NO_COLOR", "&Transparent" },
      { "COLORCHOOSER.COLOR_NAME", "Color &Name:" },
      { "COLORCHOOSER.HUE_LABEL", "&Hue:" },
      { "COLORCHOOSER.SAT_LABEL", "&Sat:" },
      { "COLORCHOOSER.LUM_LABEL", "&Lum:" },
      { "COLORCHOOSER.RED_LABEL", "&R:" },
      { "COLORCHOOSER.GREEN_LABEL", "&G:" },
      { "COLORCHOOSER.BLUE_LABEL", "&B:" },
      { "COLORCHOOSER.HTML_LABEL", "HTML He&x:" },
      { "COLORCHOOSER.BRIGHTNESS_LABEL", "Br&i:" },
      { "COLORCHOOSER.SELECTED_COLOR", "Selected Color:" },
      { "COLORCHOOSER.ORIGINAL_COLOR", "Original Color:" },
      { "COLORCHOOSER.TITLE", "Color Chooser" },
      { "COLORCHOOSER.HUE_DESCRIPTION", "Hue" },
      { "COLORCHOOSER.SAT_DESCRIPTION", "Saturation" },
      { "COLORCHOOSER.LUM_DESCRIPTION", "Luminance" },
      { "COLORCHOOSER.RED_DESCRIPTION", "Red" },
      { "COLORCHOOSER.GREEN_DESCRIPTION", "Green" },
      { "COLORCHOOSER.BLUE_DESCRIPTION", "Blue" },
      { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Brightness" },
      { "COLORCHOOSER.COLOR_SELECTOR", "Color Selector:" },
      { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
      { "COLORCHOOSER.CYAN_LABEL", "&C:" },
      { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
      { "COLORCHOOSER.BLACK_LABEL", "&K:" },
      { "COLORCHOOSER.YELLOW_DESCRIPTION", "Yellow" },
      { "COLORCHOOSER.CYAN_DESCRIPTION", "Cyan" },
      { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta" },
      { "COLORCHOOSER.BLACK_DESCRIPTION", "Black" },

      { "COLORPALETTE.TOOLTIP", "Red: {0,number,integer}, Green: {1,number,integer}, Blue: {2,number,integer}" },
      { "COLORPALETTE.EDIT_COLOR", "&Edit Custom Color..." },
      { "COLORPALETTE.COLOR_NAME", "Color Name:" },
      { "COLORPALETTE.AVAILABLE_COLORS", "Available &Colors" },
      { "COLORPALETTE.CUSTOM_COLORS", "C&ustom Colors" },
      { "COLORPALETTE.NO_COLOR", "No Color" },
      { "COLORPALETTE.COLOR_PALETTE_TITLE", "Color Palette Editor" },
      { "SHUTTLE.COPY", "Copy" },
      { "SHUTTLE.COPY_ALL", "Copy All" },
      { "SHUTTLE.REMOVE", "Remove" },
      { "SHUTTLE.REMOVE_ALL", "Remove All" },
      { "SHUTTLE.MOVE", "Move" },
      { "SHUTTLE.MOVE_ALL", "Move All" },
      { "SHUTTLE.REORDER_UP", "Move Selection Up" },
      { "SHUTTLE.REORDER_DOWN", "Move Selection Down" },
      { "WIZARD.PREV", "&Back" },
      { "WIZARD.NEXT", "&Next" },
      { "WIZARD.APPLY", "&Apply" },
      { "WIZARD.HELP", "Help" },
      { "WIZARD.FINISH", "&Finish" },
      { "WIZARD.CANCEL", "Cancel" }
    };
}
