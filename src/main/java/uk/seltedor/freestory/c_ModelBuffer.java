/*
 * Builds per-frame vertex data for one model instance and turns it into a textured, coloured
 * triangle list. Each frame starts with p_Prep, which clears the state. Then either p_Transform
 * (static model) or one or more p_Unpack calls (animated frames, summed by weight, negative weight
 * meaning mirrored) fill vertex positions and brightness, and p_UpdateLocators blends locator
 * matrices the same way. The first of these calls after p_Prep sets m_skinModel and writes; later
 * ones add. p_ApplySkin then expands vertices into per-corner position, UV and gradient colour,
 * and p_Render draws them.
 */
package uk.seltedor.freestory;

class c_ModelBuffer extends Object{
	/**
	 * Name-to-buffer registry filled lazily by m_Get; it must exist before the first m_Get.
	 */
	static c_StringMap41 m_map;
	/**
	 * Global UV version; a buffer whose m_key differs recomputes its UVs in p_ApplySkin.
	 */
	static int m_masterKey;
	/**
	 * Ten root motion slots, filled in order by p_AddRootMotion; m_rootMotions counts the used
	 * ones.
	 */
	c_Vec3[] m_rootMotion=new c_Vec3[10];
	c_SetIlluminationMapPacket m_lastIlluminationPacket=null;
	int m_rootMotions=0;
	float[] m_rootMotionBaseAngle=new float[10];
	c_ModelBase m_skinModel=null;
	c_Mat4[] m_locators=new c_Mat4[0];
	c_IlluminationMap m_lighting=null;
	int m_illuminationoffset=0;
	/**
	 * Per-corner gradient colours and per-corner 5-float records (x, y, z, u, v); these grow but
	 * never shrink, so their length can exceed the current corner count.
	 */
	int[] m_poly_Cols=bb_std_lang.emptyIntArray;
	float[] m_poly_XYZUV=bb_std_lang.emptyFloatArray;
	c_GImage m_skinImage=null;
	int m_key=0;
	/**
	 * Set by every p_Transform and p_Unpack; tells p_ApplySkin to rebuild corner positions and
	 * colours.
	 */
	boolean m_polyDirty=true;
	/**
	 * Per-vertex xyz (stride 3) and brightness, with the gradient index in bits 16 and up.
	 */
	float[] m_vert_XYZ=bb_std_lang.emptyFloatArray;
	int[] m_vert_Brightness=bb_std_lang.emptyIntArray;
	/**
	 * Scratch vectors reused by each p_Transform call.
	 */
	c_Vec3 m_translightdir=new c_Vec3().m_Vec3_new();
	c_Vec3 m_worknorm=new c_Vec3().m_Vec3_new();
	/**
	 * Fills every root motion slot so p_AddRootMotion can write into it without allocating.
	 */
	public final c_ModelBuffer m_ModelBuffer_new(){
		int t_i=0;
		while(t_i<bb_std_lang.length(this.m_rootMotion)){
			this.m_rootMotion[t_i]=(new c_Vec3()).m_Vec3_new();
			t_i=t_i+1;
		}
		return this;
	}
	/**
	 * The same reference always yields the same instance, created and registered on first request.
	 */
	public static c_ModelBuffer m_Get(String t_ref){
		c_ModelBuffer t_res=m_map.p_Get(t_ref);
		if(t_res==null){
			t_res=(new c_ModelBuffer()).m_ModelBuffer_new();
			m_map.p_Set50(t_ref,t_res);
		}
		return t_res;
	}
	/**
	 * Stores (dest-from) scaled by weight in the next slot; an eleventh call before p_Prep runs
	 * past the array and throws. Negative weight negates y and stores -from.z as the base angle.
	 */
	public final int p_AddRootMotion(c_Vec3 t_dest,c_Vec3 t_from,float t_weight){
		this.m_rootMotion[this.m_rootMotions].p_SetScaled(t_dest.p_Minus3(t_from),t_weight);
		if(t_weight>=0.0f){
			this.m_rootMotionBaseAngle[this.m_rootMotions]=t_from.m_z;
		}else{
			this.m_rootMotion[this.m_rootMotions].m_y*=-1.0f;
			this.m_rootMotionBaseAngle[this.m_rootMotions]=-t_from.m_z;
		}
		this.m_rootMotions+=1;
		return 0;
	}
	public final int p_ApplySkin(c_GImage t_img,c_GradientMap t_gradient){
		if(this.m_skinModel!=null){
			int t_polyCornerCount=this.m_skinModel.m_polyCornerCount;
			// New arrays hold no UVs yet, so they are filled at once.
			if(bb_std_lang.length(this.m_poly_Cols)<t_polyCornerCount){
				this.m_poly_Cols=new int[t_polyCornerCount];
				this.m_poly_XYZUV=new float[t_polyCornerCount*5];
				this.p_DereferenceUVs(t_img);
			}
			// UVs depend on the image's texture rectangle and on m_masterKey, so a new image or a
			// key bump refreshes them.
			if(t_img!=this.m_skinImage || this.m_key!=m_masterKey){
				this.p_DereferenceUVs(t_img);
			}
			if(this.m_polyDirty){
				this.m_polyDirty=false;
				this.m_skinImage=t_img;
				int[] t_cols=t_gradient.m_cols;
				int[] t_tris=this.m_skinModel.m_tris;
				int[] t_cols2=this.m_poly_Cols;
				float[] t_v=this.m_poly_XYZUV;
				int t_j=0;
				// Corner t_i uses vertex t_tris[t_i]; its xyz goes to slots 0-2 of the corner
				// record, leaving UV at 3-4. Brightness >> 16 picks the gradient colour, e.g.
				// 128<<16 selects t_cols[128].
				for(int t_i=0;t_i<t_polyCornerCount;t_i=t_i+1){
					int t_p=t_tris[t_i];
					int t_ppp=t_p+t_p+t_p;
					t_v[t_j]=this.m_vert_XYZ[t_ppp];
					t_v[t_j+1]=this.m_vert_XYZ[t_ppp+1];
					t_v[t_j+2]=this.m_vert_XYZ[t_ppp+2];
					int t_b=this.m_vert_Brightness[t_p] >> 16;
					t_cols2[t_i]=t_cols[t_b];
					t_j+=5;
				}
			}
		}
		return 0;
	}
	/**
	 * Maps model UVs into the image's texture rectangle: u from 0..1 into rd[2]..rd[6], v into
	 * rd[3]..rd[7]. The two 1-v flips cancel, so v is used as stored. E.g. u 0.5 with rd[2]=0.25
	 * and rd[6]=0.75 gives 0.5.
	 */
	public final int p_DereferenceUVs(c_GImage t_img){
		this.m_key=m_masterKey;
		int t_i=0;
		int t_p=0;
		float t_u=.0f;
		float t_v=.0f;
		int t_j=0;
		int t_pcc=this.m_skinModel.m_polyCornerCount;
		float[] t_uvs=this.m_skinModel.m_uvs;
		int[] t_tris=this.m_skinModel.m_tris;
		float[] t_rd=t_img.m_renderData;
		t_j=3;
		t_i=0;
		while(t_i<t_pcc){
			t_p=t_tris[t_i];
			t_p+=t_p;
			t_u=t_uvs[t_p];
			t_v=1.0f-t_uvs[t_p+1];
			t_u=(t_rd[6]-t_rd[2])*t_u+t_rd[2];
			t_v=(1.0f-t_v)*(t_rd[7]-t_rd[3])+t_rd[3];
			this.m_poly_XYZUV[t_j]=t_u;
			this.m_poly_XYZUV[t_j+1]=t_v;
			t_j+=5;
			t_i+=1;
		}
		return 0;
	}
	/**
	 * Must run before each new set of p_Transform, p_Unpack or p_UpdateLocators calls, so that the
	 * first call writes instead of adding to old values.
	 */
	public final int p_Prep(){
		this.m_skinModel=null;
		this.m_rootMotions=0;
		return 0;
	}
	/**
	 * Needs p_ApplySkin to have filled m_skinImage and the corner arrays.
	 */
	public final int p_Render(){
		bb_graphics.g_Draw3DTriList(this.m_poly_XYZUV,this.m_poly_Cols,this.m_skinImage.m_image,this.m_skinModel.m_polyCornerCount);
		return 0;
	}
	public final int p_Render_Shadow(c_GColour t_col){
		int t_colint=bb_graphics.g_EncodeColourAsInt2(t_col.m_r,t_col.m_g,t_col.m_b,t_col.m_a);
		bb_graphics.g_Draw3DTriList_Shadow(this.m_poly_XYZUV,t_colint,this.m_skinModel.m_polyCornerCount);
		return 0;
	}
	/**
	 * Reads vertices as 6 floats (xyz, then normal). The light vector is taken into model space
	 * through the inverse of the current model transform, without translation, and is normalised.
	 */
	public final int p_Transform(c_StaticModel t_model,c_Vec3 t_lightVector){
		this.m_skinModel=t_model;
		this.m_polyDirty=true;
		int t_vertCount=this.m_skinModel.m_vertCount;
		float[] t_verts=t_model.m_verts;
		if(t_vertCount>bb_std_lang.length(this.m_vert_Brightness)){
			this.m_vert_XYZ=new float[t_vertCount*3];
			this.m_vert_Brightness=new int[t_vertCount];
		}
		c_RenderPacket.m_currentModelTrans.p_Inverse().p_TimesNoTrans(t_lightVector,this.m_translightdir);
		this.m_translightdir.p_Set44(this.m_translightdir.p_Normalize());
		int t_i=0;
		int t_j=0;
		int t_k=0;
		t_i=0;
		t_j=0;
		t_k=0;
		while(t_i<t_vertCount){
			this.m_vert_XYZ[t_k]=t_verts[t_j];
			this.m_vert_XYZ[t_k+1]=t_verts[t_j+1];
			this.m_vert_XYZ[t_k+2]=t_verts[t_j+2];
			this.m_worknorm.m_x=t_verts[t_j+3];
			this.m_worknorm.m_y=t_verts[t_j+4];
			this.m_worknorm.m_z=t_verts[t_j+5];
			t_j+=6;
			t_k+=3;
			// With 127<<16 and 128<<16, the index (>>16) is 1 at dot 1, 128 at dot 0 and 255 at
			// dot -1.
			this.m_vert_Brightness[t_i]=(int)(this.m_translightdir.p_Dot2(this.m_worknorm)*-8323072.0f)+8388608;
			t_i+=1;
		}
		return 0;
	}
	/**
	 * Zero weight only marks the data dirty. With no model yet, t_model is adopted and the frame
	 * overwrites; otherwise the blend variants add to it. Negative weight takes the mirrored path
	 * with the absolute weight.
	 */
	public final int p_Unpack(c_AnimModel t_model,c_AnimFrame t_frame,float t_weight){
		int t_0=0;
		this.m_polyDirty=true;
		if(t_weight==0.0f){
			t_0=0;
		}else{
			int t_vertCount=t_model.m_vertCount;
			// Later blend calls use m_skinModel's vertex count, so the first model sets the size.
			if(t_vertCount>bb_std_lang.length(this.m_vert_Brightness)){
				this.m_vert_XYZ=new float[t_vertCount*3];
				this.m_vert_Brightness=new int[t_vertCount];
			}
			if(this.m_skinModel!=null){
				if(t_weight<0.0f){
					t_0=this.p_Unpack_Blend_Flipped(t_frame,-t_weight);
				}else{
					t_0=this.p_Unpack_Blend(t_frame,t_weight);
				}
			}else{
				this.m_skinModel=t_model;
				if(t_weight<0.0f){
					t_0=this.p_Unpack_Flipped(t_frame,-t_weight);
				}else{
					float[] t_bounds=t_frame.m_bounds;
					int[] t_verts=t_frame.m_vertexData;
					float t_ox=t_bounds[0]*t_weight;
					float t_oy=t_bounds[1]*t_weight;
					float t_oz=t_bounds[2]*t_weight;
					// Packed x, y and z are bytes 0-255, and position = byte*(size/256)+origin,
					// all scaled by weight. E.g. byte 128, origin -1 and size 2 give 0.
					float t_sx=t_bounds[3]*0.00390625f*t_weight;
					float t_sy=t_bounds[4]*0.00390625f*t_weight;
					float t_sz=t_bounds[5]*0.00390625f*t_weight;
					int[] t_lm=this.m_lighting.m_lighting;
					// At weight 1, a table value of 200 gives 200*65535 = 13107000, whose >>16 is
					// 199.
					int t_intWeight=(int)(65535.0f*t_weight);
					int t_i=0;
					int t_v=0;
					float t_x=.0f;
					float t_y=.0f;
					float t_z=.0f;
					int t_c=0;
					int t_o=0;
					t_o=0;
					t_i=0;
					while(t_i<t_vertCount){
						t_v=t_verts[t_i];
						t_x=(float)(t_v & 255);
						t_y=(float)(t_v >> 8 & 255);
						t_z=(float)(t_v >> 16 & 255);
						this.m_vert_XYZ[t_o]=t_x*t_sx+t_ox;
						this.m_vert_XYZ[t_o+1]=t_y*t_sy+t_oy;
						// The top byte plus m_illuminationoffset, masked to 0..255, indexes the
						// lighting table; the mask also removes >>24 sign extension.
						t_c=(t_v >> 24)+this.m_illuminationoffset & 255;
						this.m_vert_XYZ[t_o+2]=t_z*t_sz+t_oz;
						this.m_vert_Brightness[t_i]=t_lm[t_c]*t_intWeight;
						t_o+=3;
						t_i+=1;
					}
				}
			}
		}
		return t_0;
	}
	/**
	 * Shares m_skinModel with p_Unpack, so whichever runs first after p_Prep writes and the other
	 * blends; negative weight reflects.
	 */
	public final int p_UpdateLocators(c_AnimModel t_model,c_AnimFrame t_frame,float t_weight){
		int t_0=0;
		if(t_weight!=0.0f){
			if(this.m_skinModel!=null){
				t_0=this.p_UpdateLocators_Blend(t_frame,t_weight);
			}else{
				this.m_skinModel=t_model;
				int t_i=0;
				float t_neg=.0f;
				int t_locCount=bb_std_lang.length(t_frame.m_locators);
				// Grows the locator array to the frame's count, with a fresh matrix in every slot.
				if(bb_std_lang.length(this.m_locators)<t_locCount){
					this.m_locators=new c_Mat4[t_locCount];
					t_i=0;
					while(t_i<t_locCount){
						this.m_locators[t_i]=(new c_Mat4()).m_Mat4_new();
						t_i+=1;
					}
				}
				if(t_weight<0.0f){
					t_neg=-t_weight;
					t_i=0;
					while(t_i<t_locCount){
						this.m_locators[t_i].p_SetReflected(t_frame.m_locators[t_i],t_neg);
						t_i+=1;
					}
				}else{
					t_i=0;
					while(t_i<t_locCount){
						this.m_locators[t_i].p_Set26(t_frame.m_locators[t_i],t_weight);
						t_i+=1;
					}
				}
			}
		}
		return t_0;
	}
	/**
	 * Adds onto values an earlier call since p_Prep must already have written.
	 */
	public final int p_Unpack_Blend(c_AnimFrame t_frame,float t_weight){
		int t_0=0;
		int t_i=0;
		int t_vertCount=this.m_skinModel.m_vertCount;
		float[] t_bounds=t_frame.m_bounds;
		int[] t_verts=t_frame.m_vertexData;
		float t_ox=t_bounds[0]*t_weight;
		float t_oy=t_bounds[1]*t_weight;
		float t_oz=t_bounds[2]*t_weight;
		float t_sx=t_bounds[3]*0.00390625f*t_weight;
		float t_sy=t_bounds[4]*0.00390625f*t_weight;
		float t_sz=t_bounds[5]*0.00390625f*t_weight;
		int[] t_lm=this.m_lighting.m_lighting;
		int t_intWeight=(int)(65535.0f*t_weight);
		int t_v=0;
		float t_x=.0f;
		float t_y=.0f;
		float t_z=.0f;
		int t_c=0;
		int t_o=0;
		t_o=0;
		t_i=0;
		while(t_i<t_vertCount){
			t_v=t_verts[t_i];
			t_x=(float)(t_v & 255);
			t_y=(float)(t_v >> 8 & 255);
			t_z=(float)(t_v >> 16 & 255);
			this.m_vert_XYZ[t_o]+=t_x*t_sx+t_ox;
			this.m_vert_XYZ[t_o+1]+=t_y*t_sy+t_oy;
			t_c=(t_v >> 24)+this.m_illuminationoffset & 255;
			this.m_vert_XYZ[t_o+2]+=t_z*t_sz+t_oz;
			this.m_vert_Brightness[t_i]+=t_lm[t_c]*t_intWeight;
			t_o+=3;
			t_i+=1;
		}
		return t_0;
	}
	/**
	 * Mirrored: x origin and scale are negated, the flipped table is used and the offset is
	 * subtracted. The first m_pairedVertexCount vertices read their data in reverse (vertex i
	 * reads lastPair-i), so paired vertices swap; the rest keep their own data.
	 */
	public final int p_Unpack_Blend_Flipped(c_AnimFrame t_frame,float t_weight){
		int t_0=0;
		int t_v=0;
		float t_x=.0f;
		float t_y=.0f;
		float t_z=.0f;
		int t_c=0;
		int t_vertCount=this.m_skinModel.m_vertCount;
		int t_pairCount=bb_std_lang.as(c_AnimModel.class,this.m_skinModel).m_pairedVertexCount;
		int t_i=0;
		int t_lastPair=t_pairCount-1;
		float[] t_bounds=t_frame.m_bounds;
		int[] t_verts=t_frame.m_vertexData;
		float t_ox=-t_bounds[0]*t_weight;
		float t_oy=t_bounds[1]*t_weight;
		float t_oz=t_bounds[2]*t_weight;
		float t_sx=-t_bounds[3]*0.00390625f*t_weight;
		float t_sy=t_bounds[4]*0.00390625f*t_weight;
		float t_sz=t_bounds[5]*0.00390625f*t_weight;
		int[] t_lm=this.m_lighting.m_lighting_flipped;
		int t_intWeight=(int)(65535.0f*t_weight);
		int t_o=0;
		t_o=0;
		t_i=0;
		while(t_i<t_pairCount){
			t_v=t_verts[t_lastPair-t_i];
			t_x=(float)(t_v & 255);
			t_y=(float)(t_v >> 8 & 255);
			t_z=(float)(t_v >> 16 & 255);
			this.m_vert_XYZ[t_o]+=t_x*t_sx+t_ox;
			this.m_vert_XYZ[t_o+1]+=t_y*t_sy+t_oy;
			t_c=(t_v >> 24)-this.m_illuminationoffset & 255;
			this.m_vert_XYZ[t_o+2]+=t_z*t_sz+t_oz;
			this.m_vert_Brightness[t_i]+=t_lm[t_c]*t_intWeight;
			t_o+=3;
			t_i+=1;
		}
		t_i=t_pairCount;
		while(t_i<t_vertCount){
			t_v=t_verts[t_i];
			t_x=(float)(t_v & 255);
			t_y=(float)(t_v >> 8 & 255);
			t_z=(float)(t_v >> 16 & 255);
			this.m_vert_XYZ[t_o]+=t_x*t_sx+t_ox;
			this.m_vert_XYZ[t_o+1]+=t_y*t_sy+t_oy;
			t_c=(t_v >> 24)-this.m_illuminationoffset & 255;
			this.m_vert_XYZ[t_o+2]+=t_z*t_sz+t_oz;
			this.m_vert_Brightness[t_i]+=t_lm[t_c]*t_intWeight;
			t_o+=3;
			t_i+=1;
		}
		return t_0;
	}
	/**
	 * Same mirroring as p_Unpack_Blend_Flipped, but overwrites.
	 */
	public final int p_Unpack_Flipped(c_AnimFrame t_frame,float t_weight){
		int t_0=0;
		int t_v=0;
		float t_x=.0f;
		float t_y=.0f;
		float t_z=.0f;
		int t_c=0;
		int t_vertCount=this.m_skinModel.m_vertCount;
		int t_pairCount=bb_std_lang.as(c_AnimModel.class,this.m_skinModel).m_pairedVertexCount;
		int t_i=0;
		int t_lastPair=0;
		float[] t_bounds=t_frame.m_bounds;
		int[] t_verts=t_frame.m_vertexData;
		float t_ox=-t_bounds[0]*t_weight;
		float t_oy=t_bounds[1]*t_weight;
		float t_oz=t_bounds[2]*t_weight;
		float t_sx=-t_bounds[3]*0.00390625f*t_weight;
		float t_sy=t_bounds[4]*0.00390625f*t_weight;
		float t_sz=t_bounds[5]*0.00390625f*t_weight;
		int[] t_lm=this.m_lighting.m_lighting_flipped;
		int t_intWeight=(int)(65535.0f*t_weight);
		t_lastPair=t_pairCount-1;
		int t_o=0;
		t_o=0;
		t_i=0;
		while(t_i<t_pairCount){
			t_v=t_verts[t_lastPair-t_i];
			t_x=(float)(t_v & 255);
			t_y=(float)(t_v >> 8 & 255);
			t_z=(float)(t_v >> 16 & 255);
			this.m_vert_XYZ[t_o]=t_x*t_sx+t_ox;
			this.m_vert_XYZ[t_o+1]=t_y*t_sy+t_oy;
			t_c=(t_v >> 24)-this.m_illuminationoffset & 255;
			this.m_vert_XYZ[t_o+2]=t_z*t_sz+t_oz;
			this.m_vert_Brightness[t_i]=t_lm[t_c]*t_intWeight;
			t_o+=3;
			t_i+=1;
		}
		t_i=t_pairCount;
		while(t_i<t_vertCount){
			t_v=t_verts[t_i];
			t_x=(float)(t_v & 255);
			t_y=(float)(t_v >> 8 & 255);
			t_z=(float)(t_v >> 16 & 255);
			this.m_vert_XYZ[t_o]=t_x*t_sx+t_ox;
			this.m_vert_XYZ[t_o+1]=t_y*t_sy+t_oy;
			t_c=(t_v >> 24)-this.m_illuminationoffset & 255;
			this.m_vert_XYZ[t_o+2]=t_z*t_sz+t_oz;
			this.m_vert_Brightness[t_i]=t_lm[t_c]*t_intWeight;
			t_o+=3;
			t_i+=1;
		}
		return t_0;
	}
	/**
	 * Needs m_locators to already hold the frame's count, which the first p_UpdateLocators call
	 * sets up.
	 */
	public final int p_UpdateLocators_Blend(c_AnimFrame t_frame,float t_weight){
		int t_0=0;
		int t_locCount=0;
		int t_i=0;
		float t_neg=.0f;
		t_locCount=bb_std_lang.length(t_frame.m_locators);
		if(t_weight<0.0f){
			t_neg=-t_weight;
			t_i=0;
			while(t_i<t_locCount){
				this.m_locators[t_i].p_AddReflected(t_frame.m_locators[t_i],t_neg);
				t_i+=1;
			}
		}else{
			t_i=0;
			while(t_i<t_locCount){
				this.m_locators[t_i].p_Add10(t_frame.m_locators[t_i],t_weight);
				t_i+=1;
			}
		}
		return t_0;
	}
}
