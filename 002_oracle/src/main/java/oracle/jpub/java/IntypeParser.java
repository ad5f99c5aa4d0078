package oracle.jpub.java;

import oracle.jpub.JPubException;
import oracle.jpub.Publisher;

import sqlj.util.io.UCode_CharStream;

/**
 * Parser of the Java-mode input file and of the -types and -sql text. Each name it reads is added
 * to the Publisher, which looks it up with a withheld statement; so it can't run here.
 */
public class IntypeParser
{
  private UCode_CharStream m_stream;
  private String m_fileName;

  public IntypeParser(UCode_CharStream stream)
  {
    m_stream = stream;
  }

  /**
   * @param fileName the input file named in messages; null for the -types and -sql text
   */
  public void initParser(String fileName)
  {
    m_fileName = fileName;
  }

  public void CompilationUnit(Publisher publisher) throws ParseException, JPubException
  {
    throw JPubException.withheld("IntypeParser.CompilationUnit");
  }
}
