/*
 * Scene image entry that adds only a url string to Object3D.
 */
package jp.cynevex.modeljs;

public class Image extends Object3D {
  public String url;
}
