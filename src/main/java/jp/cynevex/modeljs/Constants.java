package jp.cynevex.modeljs;

/**
 * Holds named integer codes for face flags: 0, 1 and 3 through 7, with no name declared for 2.
 */
public class Constants {
  public static final int FACE_QUAD = 0;
  public static final int FACE_MATERIAL = 1;
  public static final int FACE_VERTXUV = 3;
  public static final int FACE_NORMAL = 4;
  public static final int FACE_VERTEXNORMAL = 5;
  public static final int FACE_FACECOLOR = 6;
  public static final int FACE_FACEVERTEXCOLOR = 7;
}
