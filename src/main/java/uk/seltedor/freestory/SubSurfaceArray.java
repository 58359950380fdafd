package uk.seltedor.freestory;

import static uk.seltedor.freestory.bb_mat4.g_OrthoMatrix;
import static uk.seltedor.freestory.bb_std_lang.length;
import static uk.seltedor.freestory.bb_std_lang.resize;

/**
 * A named set of equal-size cells cut from atlas surfaces. Each cell has an image, a clip rect, a
 * camera and a ring node. Three rings track cells used this frame, cells used last frame, and free
 * cells.
 */
class c_SubSurfaceArray 
{	
	static c_GTransform m_identityTrans; 
 
	// when set, every array is reset at the start of the next frame
	static boolean m_allDirty = false;
	
	static c_StringMap16 m_arrays;
	/**
	 * Visits every node of the arrays tree recursively, parent first.
	 */
	public static int m_ResetNode( c_Node21 n ) {
		
		n.m_value.p_Reset();
		
		if( n.m_left != null ) {
			m_ResetNode(n.m_left); 
		}
		
		if( n.m_right != null ) {
			m_ResetNode(n.m_right); 
		}
		
		return 0;
	}
	
	public static void m_ResetAll(){
		m_allDirty = false;
		c_Node21 n = m_arrays.m_root;
		if( n != null ) {
			m_ResetNode(n);
		}
	}
	
	public static int m_BeginFrame() {
		if( m_allDirty ) {
			m_ResetAll();
		}
		return 0;
	}
	
	// age the rings by one frame: last frame's items become unused,
	// this frame's items become last frame's
	public final int p_Pump() {
		// The order matters: unused must take last frame's items before last frame takes this
		// frame's. Reversed, this frame's items would go straight to unused.
		m_unused.p_Absorb( m_usedLastFrame );
		m_usedLastFrame.p_Absorb( m_usedThisFrame );
		return 0;
	}
	
	public static int m_PumpNode( c_Node21 n ) {
		
		n.m_value.p_Pump();
		
		if( n.m_left != null ) {
			m_PumpNode(n.m_left); 
		}
		
		if( n.m_right != null ) {
			m_PumpNode(n.m_right); 
		}
		
		return 0;
	}
	
	public static int m_PumpAll() {
		c_Node21 n = m_arrays.m_root;
		if( n != null ) {
			m_PumpNode(n);
		}
		return 0;
	}
	
	public final int p_Reset() {
		
		// give every image a new clean key, marking it dirty
		int l = length( m_images);
		// loop images of the array
		for ( int i=0; i<l; i++ ) {
			// Each image gets a fresh, distinct key, so any key stored earlier no longer matches
			// and the image counts as dirty.
			m_cleanKey ++;
			m_images[i].m_cleanKey = m_cleanKey;
		}
		
		m_nextAlloc = 0;
		
		// return used ringLinks to the unused ring
		m_unused.p_Absorb( m_usedLastFrame );
		// Both used rings are returned to unused, so every ringed cell is free again.
		m_unused.p_Absorb( m_usedThisFrame );
		return 0;
	}
	
	int m_cleanKey = 0; // cycle key
	int m_nextAlloc = 0; // next item in (cyclical) images[] list which will allocated
	c_GImage[] m_images = new c_GImage[0]; 

		//
		//doubly linked ringlist version
		//
	c_IntRing m_usedLastFrame = new c_IntRing().m_IntRing_new(); //doubly linked ring
	c_IntRing m_unused = new c_IntRing().m_IntRing_new(); //doubly linked ring
	c_IntRing m_usedThisFrame = new c_IntRing().m_IntRing_new(); //doubly linked ring
	
	// data needed to spawn images with new clipping arrays, rather than
	// the render routines making their own real-world clip coords

	float m_cellVirtualWidth = 0; 
	float m_cellVirtualHeight = 0;
	int m_cellWidth = 0; 	
	int m_cellHeight = 0;
	
	int m_policy = 0;
	String m_ref = ""; 
		
	boolean m_complete = false;
	c_ScissorRect[] m_clipRects = new c_ScissorRect[0];
	c_Camera[] m_cameras = new c_Camera[0];
	c_IntRing[] m_ringLinks = new c_IntRing[0]; // ring node for each item of images[] .. value = index into images[]
	

	public final c_SubSurfaceArray m_SubSurfaceArray_new( String r, int w, int h, int p, float vx, float vy ){
		m_cellWidth = w; 
		m_cellHeight = h;
		m_policy = p;
		m_nextAlloc = 0;
		m_ref = r;
		m_complete = false;
		m_cellVirtualHeight = vy;
		m_cellVirtualWidth = vx;
		return this;
	}
	public final c_SubSurfaceArray m_SubSurfaceArray_new2(){
		return this;
	}
	
	public static c_SubSurfaceArray m_Create(String r, int w, int h, int p, float vx, float vy ) {
		
		// A repeated ref returns the existing array unchanged, ignoring the new sizes, and only
		// marks it complete.
		c_SubSurfaceArray existing =  m_arrays.p_Get(r);
		if( existing == null ) {
			existing =  new c_SubSurfaceArray().m_SubSurfaceArray_new(r, w, h, p, vx, vy );
			m_arrays.p_Set23(r, existing );
		} else {
			existing.m_complete = true;
		}
		return existing;
	}
	
	
	public final int p_AddRange( String surf, int left, int top, int countx, int county ) {

		int extra = countx*county;
		int nextnew = length(m_images);
		
		m_images = (c_GImage[]) resize(m_images, nextnew+extra, c_GImage.class ); 
		m_clipRects = (c_ScissorRect[]) resize(m_clipRects, nextnew+extra, c_ScissorRect.class ); 
		m_cameras = (c_Camera[]) resize(m_cameras, nextnew+extra, c_Camera.class ); 
		m_ringLinks = (c_IntRing[]) resize(m_ringLinks, nextnew+extra, c_IntRing.class ); 
	
		c_GImage atlas =  c_AtlasManager.m_GetAtlasedImage( surf );
		
		c_Camera camera = new c_Camera().m_Camera_new();
		
		// Virtual size of the whole surface. For example, a 100-unit virtual cell, 64-pixel cells
		// and a 512-pixel surface give 800.
		float sx = m_cellVirtualWidth * atlas.m_image.m_width / m_cellWidth; 
		float sy = m_cellVirtualHeight * atlas.m_image.m_height / m_cellHeight;
		
		// A single camera is shared by every cell cut from this surface.
		camera.m_projection.p_Set25(  g_OrthoMatrix( 0, sx, sy, 0, -1, 1 ) );
		camera.m_projview.p_Set25( camera.m_projection );
		
		// fill images[] with new subimages 
		for (int x=0; x<countx; x++) {
			for (int y=0; y<county; y++) {
				
				// Cell 0 never gets a ring node, so it never enters unused. It is the fallback
				// when nothing is free.
				if( nextnew>0 ) {
					// create a ringlink for the new image (not the first one)
					c_IntRing ir = new c_IntRing().m_IntRing_new();
					ir.m_val = nextnew;
					// New nodes go right after the origin, so the most recently added cell is
					// allocated first.
					m_unused.p_InsertAfter2( ir ); // goes just after the origin
					m_ringLinks[nextnew] = ir;
				}
				
				String imgref = m_ref + String.valueOf( nextnew );
				c_GImage img = atlas.p_CreateSubImage( imgref, left+ (m_cellWidth*x), top+ (m_cellHeight* y), m_cellWidth, m_cellHeight, false );
				// frame holds the cell index, which use() relies on to find the ring node.
				img.m_frame = nextnew;
				
				c_ScissorRect sr = new c_ScissorRect().m_ScissorRect_new();
				
				// Pixel position converted to virtual units. For example, 64-pixel cells with
				// 100-unit virtual cells put a cell at pixel 128 at x = 200.
				sr.m_x = (left + (m_cellWidth*x)) * m_cellVirtualWidth / m_cellWidth; 
				sr.m_y = (top + (m_cellHeight*y)) * m_cellVirtualHeight / m_cellHeight; 
	
				sr.m_w = m_cellVirtualWidth; 
				sr.m_h = m_cellVirtualHeight;
				
				// store the image and clip rect for afrom where
				// we can restore both in a single call
				m_images[nextnew] = img;
				m_clipRects[nextnew] = sr;
				m_cameras[nextnew] = camera;
				
				// add image to the scope
				c_AtlasManager.m_database.p_Add2(imgref, img);
				
				nextnew += 1;
			}
		}
		
		return 0;  
	}

	//
	// Once added, the SubSurfaceArray object acts as a provider for 
	// the actual subImages and clippingRects inside it.
	//
		
	// use() should be called by a gel's update() if its wiling to draw this frame
	
	public final int p_Use(c_GImage gi) {
		// Moves the cell's node to the tail of this frame's ring, so pump() keeps it out of unused
		// for another frame.
		m_usedThisFrame.p_InsertBefore( m_ringLinks[gi.m_frame] );
		
		return 0;
	}
	
	public final c_GImage p_AllocateAndClip() {
						
		c_ScissorRect newScissor;

		// The ring is empty when the origin links to itself.
		if( m_unused.m_nxt != m_unused ) {
			c_RingLink alloc  = m_unused.m_nxt; // first unused item		
			m_usedThisFrame.p_InsertBefore( alloc ); // move it from unused to usedThisFrame
			m_nextAlloc = alloc.m_val; 
		} else {
			// With nothing free, cell 0 is handed out, possibly to several callers in one frame.
			m_nextAlloc = 0;		
		}
					
		// return the image and clip rect we already created
		// SubImage actually owns them from this point on

		c_GImage result = m_images[m_nextAlloc];
		
		newScissor = m_clipRects[m_nextAlloc];
		
		// These globals redirect all following drawing into this cell: scissor, offset, camera and
		// a reset 3D transform stack.
		c_GelClip.m_currentScissor = newScissor;
		m_identityTrans.m_x = m_clipRects[m_nextAlloc].m_x;
		m_identityTrans.m_y = m_clipRects[m_nextAlloc].m_y; 

		c_GelSheet.m_currentCamera = m_cameras[m_nextAlloc];
		c_Gel3D.m_transtack3D = c_Gel3D.m_identityTrans3D;
		
		m_cleanKey ++;
		result.m_cleanKey = m_cleanKey;
		
		m_nextAlloc +=1;
		return result;
	}

}
