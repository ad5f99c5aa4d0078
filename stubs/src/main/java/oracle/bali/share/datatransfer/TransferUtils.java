package oracle.bali.share.datatransfer;

import java.awt.datatransfer.DataFlavor;

/**
 * Stand-in for the UI library's data transfer helpers.
 */
public class TransferUtils
{
  /**
   * @return Whether data offered in the flavor can be read as the supported flavor: the same MIME
   *         type, with a representation class that the supported one accepts.
   */
  public static boolean supportsDataFlavor(
    DataFlavor flavor,
    DataFlavor supportedFlavor)
  {
    return flavor.isMimeTypeEqual(supportedFlavor) &&
      supportedFlavor.getRepresentationClass().isAssignableFrom(flavor.getRepresentationClass());
  }
}
