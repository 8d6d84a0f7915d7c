package jp.cynevex.modeljs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.cynevex.modeljs.processor.Deform;

public class DerivedGeometry {
  public String id;//parent geometry id
  public String derrivedId;
  public List<Deform> deformList = new ArrayList<>();
  public String customShapeId = null;

  /**
   * Equality needs the same parent id and deform count, and ignores derrivedId.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof DerivedGeometry)) {
      return false;
    }
    DerivedGeometry other = (DerivedGeometry) obj;
    if (!id.equals(other.id)) {
      return false;
    }
    if (deformList.size() != other.deformList.size()) {
      return false;
    }
    // A customShapeId set on either side decides alone. Otherwise each deform needs an equal one in
    // other, in any order, and matches may repeat.
    if (customShapeId != null || other.customShapeId != null) {
      if (!Objects.equals(customShapeId, other.customShapeId)) {
        return false;
      }
    } else {
      for (Deform deform : deformList) {
        boolean found = false;
        for (Deform oDeform : other.deformList) {
          if (deform.equals(oDeform)) {
            found = true;
            break;
          }
        }
        if (!found) {
          return false;
        }
      }
    }
    return true;
  }
}
