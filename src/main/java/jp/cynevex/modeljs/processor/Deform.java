/*
 * Base for deformation parameters; EPS of 1e-5 is the tolerance each subclass uses in equals.
 */
package jp.cynevex.modeljs.processor;

public abstract class Deform {
  protected static double EPS = 0.00001;

}
