/*
 * Clips GeometryData to the half-space where n·v ≤ max. Indexed data is converted to a CGeometry
 * and each vertex gets its dot product with n. Faces entirely beyond max are dropped, and faces
 * partly beyond are rebuilt from their inside vertices plus edge-crossing points, then
 * fan-triangulated. Vertices beyond max are removed, the new points appended, and the result
 * converted back through GeomUtil.toData. Data with an empty index is treated as a polyline by
 * processLine instead.
 */
package jp.cynevex.modeljs.processor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.vecmath.Vector3d;

import jp.cynevex.modeljs.GeometryData;
import jp.cynevex.modeljs.util.CGeometry;
import jp.cynevex.modeljs.util.Face;
import jp.cynevex.modeljs.util.GeomUtil;

public class ClipProcessor extends Processor<Clipping> {

  @Override
  public GeometryData process(GeometryData gd, Clipping deform) {
    // A zero-length index array selects the polyline path; the array itself must be non-null here.
    if (gd.index.array.length == 0) {
      return processLine(gd, deform);
    }
    CGeometry cg = GeomUtil.toCGeom(gd);
    // Vector3d compares and hashes by its coordinates, so vertices at the same position share one
    // map entry.
    Map<Vector3d, Double> paramMap = new HashMap<>();
    for (Vector3d v : cg.vertices) {
      double dot = deform.n.dot(v);
      paramMap.put(v, dot);
    }
    List<Face> deleteList = new ArrayList<>();
    List<Face> addedFaceList = new ArrayList<>();
    List<Vector3d> addedVerticesList = new ArrayList<>();
    List<Vector3d> addedSectionVerticesList = new ArrayList<>();
    for (Face f : cg.faces) {
      List<Double> paramList = new ArrayList<>();
      List<Boolean> outFlagList = new ArrayList<>();
      boolean and = true;
      boolean or = false;
      for (Vector3d v : f.vertices) {
        double param = paramMap.get(v);
        // Outside means strictly greater than max, so a vertex lying exactly on the plane is kept.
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
            // The prev check runs before the next check so that crossing points enter vlist in
            // polygon order. An inside neighbour with param equal to max is skipped, because that
            // vertex is already in vlist. Example: prev param 1, this param 3, max 2 gives ratio
            // 0.5, so the point is the edge midpoint; the divisor is never zero because param >
            // max > paramPrev.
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
              // Reuses a point already created within 1e-6, so two faces that share a cut edge end
              // up sharing the same crossing vertex.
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
        // Example: a triangle with one vertex outside yields 2 kept vertices and 2 crossings, so
        // vsize 4 becomes triangles (0,1,2) and (0,2,3). With two vertices outside, vsize is 3,
        // giving one triangle. Fewer than 3 adds nothing.
        int vsize = vlist.size();
        if (vsize == 3) {//三角分割不要
          Face newFace = new Face();
          newFace.vertices.addAll(vlist);
          addedFaceList.add(newFace);
        } else if (vsize > 3) {//三角分割する
          for (int i = 0; i < vsize - 2; i++) {
            Face newFace = new Face();
            newFace.vertices.add(vlist.get(0));
            newFace.vertices.add(vlist.get(i + 1));
            newFace.vertices.add(vlist.get(i + 2));
            addedFaceList.add(newFace);
          }
        }
      }
    }
    // Faces are removed before the new ones are added, so the clipped pieces are never caught by
    // removeAll.
    cg.faces.removeAll(deleteList);
    for (Vector3d v : paramMap.keySet()) {
      if (paramMap.get(v) > deform.max) {
        cg.vertices.remove(v);
      }
    }
    cg.faces.addAll(addedFaceList);
    cg.vertices.addAll(addedVerticesList);

    return GeomUtil.toData(cg);
  }

  /**
   * Treats the vertex list as one ordered polyline and walks consecutive pairs. It keeps each
   * inside start point, inserts the crossing point of every segment that crosses max, and adds the
   * final end point if it is inside. Example with params 1, 3, 1 and max 2: the result is v0, the
   * midpoint of v0–v1, the midpoint of v1–v2, and v2. A list of fewer than two vertices comes back
   * empty.
   */
  private GeometryData processLine(GeometryData gd, Clipping deform) {
    CGeometry cg = GeomUtil.toCGeom(gd);
    Map<Vector3d, Double> paramMap = new HashMap<>();
    for (Vector3d v : cg.vertices) {
      double dot = deform.n.dot(v);
      paramMap.put(v, dot);
    }
    List<Vector3d> newList = new ArrayList<>();
    for (int i = 0; i < cg.vertices.size() - 1; i++) {
      Vector3d p = cg.vertices.get(i);
      Vector3d n = cg.vertices.get(i + 1);
      double param1 = paramMap.get(p);
      double param2 = paramMap.get(n);
      if (param1 <= deform.max) {
        // p is inside region.
        newList.add(p);
      }
      // Covers crossings in both directions; the divisor is non-zero because exactly one of the
      // two params exceeds max.
      if (param1 <= deform.max && deform.max < param2
              || param2 <= deform.max && deform.max < param1) {
        //区間va→vbを dmax区間になるようにクリップする
        double ratio = (deform.max - param1) / (param2 - param1);
        Vector3d diff = new Vector3d();
        diff.sub(n, p);
        diff.scale(ratio);
        Vector3d t = new Vector3d();
        t.add(p, diff);
        // If param1 equals max, the ratio is 0 and t equals p, which is already in newList, so
        // addPoint does not add it twice.
        addPoint(newList, t);
      }
      // Only the last segment adds its end point; every other end point is added as p on the next
      // pass.
      if (i == cg.vertices.size() - 2 && param2 <= deform.max) {
        // n is inside region.
        newList.add(n);
      }
    }
    cg.vertices.clear();
    cg.vertices.addAll(newList);
    return GeomUtil.toData(cg);
  }

  /**
   * Linear search using a per-component tolerance of 1e-6. When a match is found it returns the
   * stored instance, so callers share one object instead of adding a near-duplicate.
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
