package jp.cynevex.modeljs;

import jp.cynevex.modeljs.types.CameraType;

public class PerspectiveCamera extends Camera {
  public PerspectiveCamera() {
    // The type string comes from the enum constant name, so the two stay in step.
    type = CameraType.PerspectiveCamera.name();
  }

  public Double fov;
  public Double aspect;
}
