/*
 * Gives four names fixed ascending int values through static, non-final fields.
 */
package app.res2;

public final class XmlResources {
  public static int backup_rules=2132213760;

  public static int data_extraction_rules=2132213761;

  public static int file_paths=2132213762;

  public static int root_preferences=2132213766;
}
