package oracle.jpub.reflect;

/**
 * A method of an object type or a subprogram of a package. Methods are read by the withheld
 * statements (see SqlTypeWithMethods.getDeclaredMethods), and the code only hands them on to the
 * MethodWriter, so no member is read here.
 */
public class Method
{
}
