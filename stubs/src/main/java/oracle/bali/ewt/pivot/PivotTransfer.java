package oracle.bali.ewt.pivot;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import oracle.bali.share.datatransfer.TransferUtils;

/**
 * Plain stand-in for the UI library's pivot transfer: what a pivot header hands on when one of its
 * levels is dragged, the header and the level's index. It transfers itself, within this JVM.
 */
public class PivotTransfer implements Transferable
{
  public static final DataFlavor DATA_FLAVOR = _createDataFlavor();


  public PivotTransfer(PivotHeader source, int index)
  {
    _source = source;
    _index = index;
  }


  public int getIndex()
  {
    return _index;
  }


  public PivotHeader getSource()
  {
    return _source;
  }


  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
  {
    if (!isDataFlavorSupported(flavor))
      throw new UnsupportedFlavorException(flavor);
    return this;
  }


  public DataFlavor[] getTransferDataFlavors()
  {
    return new DataFlavor[] { DATA_FLAVOR };
  }


  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return TransferUtils.supportsDataFlavor(flavor, DATA_FLAVOR);
  }


  private static DataFlavor _createDataFlavor()
  {
    try
    {
      return new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=" +
                            PivotTransfer.class.getName(), "pivot level",
                            PivotTransfer.class.getClassLoader());
    }
    catch (ClassNotFoundException e)
    {
      throw new IllegalStateException(e);
    }
  }


  private final PivotHeader _source;
  private final int _index;
}
