/*
 * Loads a Gel object by file name and caches it in the static m_objectMap. When
 * g_forceImportOfBobs is set it reads a binary .bob file, builds one child per entry and rescales
 * each child's UVs into its atlas region. Otherwise it parses an .ase script through
 * c_ParseBuffer, and the result is read back from the map.
 */
package uk.seltedor.freestory;

class c_ObjectFactory{
	public c_ObjectFactory(){
	}
	static String m_objectName;
	static c_StringMap19 m_objectMap;
	public static c_Gel m_Get( String file){
		c_Gel result=m_objectMap.p_Get(file);
		if(null==result){
			// m_objectName is static, so it holds the most recently requested file that was not
			// yet cached.
			m_objectName=file;
			if(bb_guiscript.g_forceImportOfBobs){
				String fullname=file+ ".bob";
				final c_PeePok pp=(new c_PeePok().m_PeePok_new(c_GScreen.m_screensPath.p_FindFile(fullname)));
				
				// Read in order: an int count, then for each child an image name string, a float
				// vertex array and an int colour array.
				int count=pp.p_PeekInt();
				result=c_Instance31.m_Allocate();
				for( int i=0;i<count;i=i+1){
					final c_GelObject go=c_Instance32.m_Allocate();
					go.m_source=c_AtlasManager.m_GetAtlasedImage(pp.p_PeekString());
					go.m_verts=pp.p_PeekFloatArray(0);
					go.m_cols=pp.p_PeekIntArray(0);
					result.p_AddLocalChild(go);
				}
				// Only .bob data is remapped here, after every child has been added.
				m_RemapUVs(result);
				m_objectMap.p_Set29(file,result);
			}
			else{
				String fullname=file+ ".ase";
				
				final String imp=bb_app.g_LoadString(c_GScreen.m_screensPath.p_FindFile(fullname));
				final c_SourceFile sf=(new c_SourceFile().m_SourceFile_new(fullname,imp));
				if(sf.m_source.length()>0){
					c_ParseBuffer.m_PushSourceFile(sf,0,0,null,1);
					c_ParseBuffer.m_Go();
					c_ParseBuffer.m_PopSourceFile();
				}
				// Parsing the source file registers the object in the map
				result=m_objectMap.p_Get(file);
			}
		}
		return result;
	}
	public static int m_RemapUVs( c_Gel root){
		final c_InstantiatableNode first=root.m_child;
		c_InstantiatableNode node=first;
		// The do-while walks the circular m_rsib ring, so root must have at least one child; it
		// stops on returning to the first one.
		do{
			final c_GelObject go=bb_std_lang.as(c_GelObject.class,node);
			final float[] rd=go.m_source.m_renderData;
			final float ubase=rd[2];
			final float uwidth=rd[6]-rd[2];
			final float vbase=rd[3];
			final float vheight=rd[7]-rd[3];
			final float[] verts=go.m_verts;
			final int stopIdx=bb_std_lang.length(verts);
			// Each vertex is five floats with u and v at offsets 3 and 4. Example: an atlas u
			// range of 0.25 to 0.5 gives uwidth 0.25, so u 0.5 becomes 0.375.
			for( int i=3;i<stopIdx;i+=5){
				verts[i]=verts[i]*uwidth+ubase;
				verts[i+1]=verts[i+1]*vheight+vbase;
			}
			node=node.m_rsib;
		}while(!(node==first));
		return 0;
	}
}
