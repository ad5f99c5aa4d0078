package oracle.jpub.c;

import oracle.jpub.JPubException;
import oracle.jpub.Publisher;
import oracle.jpub.java.ParseException;

import sqlj.util.io.UCode_CharStream;

/**
 * Parser of the C-mode intype file. Each name it reads is added to the Publisher, which looks it
 * up with a withheld statement; so it can't run here.
 */
public class CIntypeParser
{
  private UCode_CharStream m_stream;
  private String m_fileName;
  private COptions m_options;

  public CIntypeParser(UCode_CharStream stream)
  {
    m_stream = stream;
  }

  public void initParser(String fileName, COptions options)
  {
    m_fileName = fileName;
    m_options = options;
  }

  public void CompilationUnit(Publisher publisher) throws ParseException, JPubException
  {
    throw JPubException.withheld("CIntypeParser.CompilationUnit");
  }
}
