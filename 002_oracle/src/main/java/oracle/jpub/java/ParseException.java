package oracle.jpub.java;

/**
 * A syntax error in an input (-input, -types or -sql) file.
 */
public class ParseException extends Exception
{
}
