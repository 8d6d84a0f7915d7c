/*
 * Scene header whose version, type ("Group") and generator fields all start with fixed default
 * strings.
 */
package jp.cynevex.modeljs;

public class MetaData {
  public String version = "4.5";
  public String type = "Group";
  public String generator = "ObjectExporter";
}
