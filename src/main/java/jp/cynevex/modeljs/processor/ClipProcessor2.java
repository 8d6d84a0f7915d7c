/*
 * Clips the ShapeA passed as cp to the half-space where n·v ≤ max, working on a ShapeB copy from
 * ShapeUtil.convert. Line segments with either endpoint beyond max are removed whole, with no
 * crossing point added. Faces follow the same rules as in ClipProcessor: fully outside faces are
 * dropped, and partly outside faces are rebuilt from inside vertices and crossing points, then
 * fan-triangulated. Outside vertices are then removed, new points appended, and the result turned
 * back into a ShapeA.
 */
package jp.cynevex.modeljs.processor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.vecmath.Vector3d;

import jp.cynevex.modeljs.v2.ShapeA;
import jp.cynevex.modeljs.v2.temp.FaceB;
import jp.cynevex.modeljs.v2.temp.LineB;
import jp.cynevex.modeljs.v2.temp.ShapeB;
import jp.cynevex.modeljs.v2.temp.ShapeUtil;

public class ClipProcessor2 extends Processor2<Clipping> {
  @Override
  public ShapeA process(ShapeA shape, ShapeA cp, Clipping deform) {
    ShapeB cg = ShapeUtil.convert(cp);
    // Keyed by coordinates, so coincident vertices share one dot product.
    Map<Vector3d, Double> paramMap = new HashMap<>();
    for (Vector3d v : cg.vertices) {
      double dot = deform.n.dot(v);
      paramMap.put(v, dot);
    }
    List<FaceB> deleteList = new ArrayList<>();
    List<FaceB> addedFaceList = new ArrayList<>();
    List<LineB> deleteLineList = new ArrayList<>();
    List<LineB> addedLineList = new ArrayList<>();
    List<Vector3d> addedVerticesList = new ArrayList<>();
    List<Vector3d> addedSectionVerticesList = new ArrayList<>();
    for (LineB l : cg.lines) {
      List<Double> paramList = new ArrayList<>();
      List<Boolean> outFlagList = new ArrayList<>();
      boolean and = true;
      boolean or = false;
      for (int vi = 0; vi < 2; vi++) {
        Vector3d v = vi == 0 ? l.v1 : l.v2;
        double param = paramMap.get(v);
        boolean outFlag = deform.max < param;
        or |= outFlag;
        and &= outFlag;
        paramList.add(param);
        outFlagList.add(outFlag);
      }
      if (and) {
        deleteLineList.add(l);
        continue;
      }
      // A segment with only one endpoint outside is deleted just like a fully outside segment; it
      // is not shortened to the plane.
      if (or) {
        deleteLineList.add(l);
        continue;
      }
    }
    for (FaceB f : cg.faces) {
      List<Double> paramList = new ArrayList<>();
      List<Boolean> outFlagList = new ArrayList<>();
      boolean and = true;
      boolean or = false;
      for (Vector3d v : f.vertices) {
        double param = paramMap.get(v);
        // A vertex exactly at max counts as inside and is kept.
        boolean outFlag = deform.max < param;
        or |= outFlag;
        and &= outFlag;
        paramList.add(param);
        outFlagList.add(outFlag);
      }
      if (and) {
        deleteList.add(f);
        continue;
      }
      if (or) {
        deleteList.add(f);
        List<Vector3d> vlist = new ArrayList<>();
        for (int i = 0; i < f.vertices.size(); i++) {
          Vector3d v = f.vertices.get(i);
          double param = paramList.get(i);
          int nextIndex = i == f.vertices.size() - 1 ? 0 : i + 1;
          int prevIndex = i == 0 ? f.vertices.size() - 1 : i - 1;
          boolean outFlag = outFlagList.get(i);
          if (!outFlag) {
            vlist.add(v);
          } else {
            // Inserts the crossing toward the previous inside neighbour before the one toward the
            // next, which keeps vertex order. Neighbours lying exactly on the plane are already in
            // vlist and get no crossing. Example: params 0 and 4 with max 1 give ratio 0.25, a
            // quarter of the way along the edge from va to vb.
            if (!outFlagList.get(prevIndex) && paramList.get(prevIndex) < deform.max) {
              double paramPrev = paramList.get(prevIndex);
              Vector3d va = f.vertices.get(prevIndex);
              Vector3d vb = v;
              //区間va→vbを dmax区間になるようにクリップする
              double ratio = (deform.max - paramPrev) / (param - paramPrev);
              Vector3d diff = new Vector3d();
              diff.sub(vb, va);
              diff.scale(ratio);
              Vector3d t = new Vector3d();
              t.add(va, diff);
              // Returns an existing point within 1e-6 where one exists, so adjacent faces share
              // their cut vertex.
              Vector3d newPoint = addPoint(addedVerticesList, t);
              vlist.add(newPoint);
              addPoint(addedSectionVerticesList, newPoint);
            }
            if (!outFlagList.get(nextIndex) && paramList.get(nextIndex) < deform.max) {
              double paramNext = paramList.get(nextIndex);
              Vector3d va = f.vertices.get(nextIndex);
              Vector3d vb = v;
              //区間va→vbを dmax区間になるようにクリップする
              double ratio = (deform.max - paramNext) / (param - paramNext);
              Vector3d diff = new Vector3d();
              diff.sub(vb, va);
              diff.scale(ratio);
              Vector3d t = new Vector3d();
              t.add(va, diff);
              Vector3d newPoint = addPoint(addedVerticesList, t);
              vlist.add(newPoint);
              addPoint(addedSectionVerticesList, newPoint);
            }
          }
        }
        // Fan from vlist[0]: 4 points give 2 triangles and 5 give 3; fewer than 3 points add no
        // face.
        int vsize = vlist.size();
        if (vsize == 3) {//三角分割不要
          FaceB newFace = new FaceB();
          newFace.vertices.addAll(vlist);
          addedFaceList.add(newFace);
        } else if (vsize > 3) {//三角分割する
          for (int i = 0; i < vsize - 2; i++) {
            FaceB newFace = new FaceB();
            newFace.vertices.add(vlist.get(0));
            newFace.vertices.add(vlist.get(i + 1));
            newFace.vertices.add(vlist.get(i + 2));
            addedFaceList.add(newFace);
          }
        }
      }
    }
    // Removal comes before the additions so that newly built faces are not removed.
    cg.lines.removeAll(deleteLineList);
    cg.faces.removeAll(deleteList);
    for (Vector3d v : paramMap.keySet()) {
      if (paramMap.get(v) > deform.max) {
        cg.vertices.remove(v);
      }
    }
    cg.faces.addAll(addedFaceList);
    cg.lines.addAll(addedLineList);
    cg.vertices.addAll(addedVerticesList);

    return ShapeUtil.toA(cg);
  }

  /**
   * Linear search with a per-component tolerance of 1e-6, returning the stored instance on a
   * match.
   */
  private Vector3d addPoint(List<Vector3d> list, Vector3d v) {
    for (Vector3d o : list) {
      if (o.epsilonEquals(v, 0.000001)) {
        return o;
      }
    }
    list.add(v);
    return v;
  }

}
