/*
 * Converts between the flat GeometryData buffers and the object-based CGeometry, and deep-copies
 * GeometryData; the copy is what the processors edit, leaving their input untouched.
 */
package jp.cynevex.modeljs.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.vecmath.Vector3d;

import jp.cynevex.modeljs.GeometryData;

public class GeomUtil {


	/**
	 * GeometryDataをCGeometryに変える。
	 * @return 変換した形状
	 */
	public static CGeometry toCGeom( GeometryData gd ){
		
		CGeometry cg = new CGeometry();
		
		float[] array = gd.attributes.position.array;
		int vsize = array.length / 3;
		for( int i = 0 ; i < vsize ; i++ ){
			Vector3d v = new Vector3d(array[(i*3)+0],array[(i*3)+1],array[(i*3)+2]);
			cg.vertices.add(v);
		}
		
		int index = gd.index.array.length;
		// Each three index entries form one face whose vertices are the shared Vector3d objects,
		// not copies; the index length must be a multiple of 3.
		for( int i = 0 ; i < index ; i+=3 ){
			Face f = new Face();
			f.vertices.add(cg.vertices.get(gd.index.array[i+0]));
			f.vertices.add(cg.vertices.get(gd.index.array[i+1]));
			f.vertices.add(cg.vertices.get(gd.index.array[i+2]));
			cg.faces.add(f);
		}		
		
		return cg;
	}
	
	/**
	 * CGeometryをGeometryDataに変える。
	 * @return 変換した形状
	 */
	public static GeometryData toData( CGeometry cg ){
		// Faces are written in order with all their vertices, so triangles yield three index
		// entries each.
		GeometryData data = new GeometryData();
		List<Integer> faces = new ArrayList<Integer>();
		for( Face face : cg.faces ){
			for(Vector3d v : face.vertices){
				// indexOf compares by value, so a face vertex maps to the first vertex with equal
				// coordinates, and one absent from vertices yields -1; each lookup scans the whole
				// list.
				faces.add(cg.vertices.indexOf(v));
			}
		}	
		
		data.index.array = new int[faces.size()];
		for( int i = 0 ; i < faces.size() ; i++ ) {
			data.index.array[i] = faces.get(i);
		}
		
		// Positions are written in list order, three floats per vertex, narrowed from double.
		data.attributes.position.array = new float[cg.vertices.size()*3];
		float[] array = data.attributes.position.array;
		for( int i = 0 ; i < cg.vertices.size() ; i++) {
			Vector3d v = cg.vertices.get(i);
			array[(i*3)+0] = (float)v.x;
			array[(i*3)+1] = (float)v.y;
			array[(i*3)+2] = (float)v.z;
		}
		
		return data;
	}
	
	/**
	 * GeometryDataのコピー。
	 * @param gd GeometryData
	 * @return GeometryData。
	 */
	public static GeometryData copy( GeometryData gd ){
		GeometryData cp = new GeometryData();
		
		// Each attribute gets a new array; a null attribute stays null in the copy.
		cp.attributes.position = copyFloatAttribute(gd.attributes.position);
		cp.attributes.normal = copyFloatAttribute(gd.attributes.normal);
		cp.attributes.uv   = copyFloatAttribute(gd.attributes.uv);
		cp.index = copyIntAttribute(gd.index);
		
		return cp;
	}

			
	private static GeometryData.BufferIntAttribute
		copyIntAttribute( GeometryData.BufferIntAttribute org ){
			
			if( org == null ) return null;
		
			GeometryData.BufferIntAttribute  cp = 
				new GeometryData.BufferIntAttribute ( org.itemSize, org.type );
		
			cp.array = Arrays.copyOf(org.array, org.array.length);
			
			return cp;
	
	}
	
	private static  GeometryData.BufferFloatAttribute 
		copyFloatAttribute( GeometryData.BufferFloatAttribute org ){
			
			if( org == null ) return null;
		
			GeometryData.BufferFloatAttribute  cp = 
				new GeometryData.BufferFloatAttribute ( org.itemSize, org.type );
		
			cp.array = Arrays.copyOf(org.array, org.array.length);
			
			return cp;
	
	}
        
}
