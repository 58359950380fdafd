package uk.seltedor.freestory;

import static uk.seltedor.freestory.bb_mat4.g_OrthoMatrix;
import static uk.seltedor.freestory.bb_std_lang.length;
import static uk.seltedor.freestory.bb_std_lang.resize;

/**
 * A named set of equal-size cells cut from atlas surfaces. Each cell has an image, a clip rect, a
 * camera and a ring node. Three rings track cells used this frame, cells used last frame, and free
 * cells.
 */
class SubSurfaceArray 
{	
	static c_GTransform identityTrans; 
 
	// when set, every array is reset at the start of the next frame
	static boolean allDirty = false;
	
	static c_StringMap16 arrays;
	/**
	 * Visits every node of the arrays tree recursively, parent first.
	 */
	public static int resetNode( c_Node21 n ) {
		
		n.value.reset();
		
		if( n.left != null ) {
			resetNode(n.left); 
		}
		
		if( n.right != null ) {
			resetNode(n.right); 
		}
		
		return 0;
	}
	
	public static void resetAll(){
		allDirty = false;
		c_Node21 n = arrays.root;
		if( n != null ) {
			resetNode(n);
		}
	}
	
	public static int beginFrame() {
		if( allDirty ) {
			resetAll();
		}
		return 0;
	}
	
	// age the rings by one frame: last frame's items become unused,
	// this frame's items become last frame's
	public final int pump() {
		// The order matters: unused must take last frame's items before last frame takes this
		// frame's. Reversed, this frame's items would go straight to unused.
		unused.absorb( usedLastFrame );
		usedLastFrame.absorb( usedThisFrame );
		return 0;
	}
	
	public static int pumpNode( c_Node21 n ) {
		
		n.value.pump();
		
		if( n.left != null ) {
			pumpNode(n.left); 
		}
		
		if( n.right != null ) {
			pumpNode(n.right); 
		}
		
		return 0;
	}
	
	public static int pumpAll() {
		c_Node21 n = arrays.root;
		if( n != null ) {
			pumpNode(n);
		}
		return 0;
	}
	
	public final int reset() {
		
		// give every image a new clean key, marking it dirty
		int l = length( images);
		// loop images of the array
		for ( int i=0; i<l; i++ ) {
			// Each image gets a fresh, distinct key, so any key stored earlier no longer matches
			// and the image counts as dirty.
			cleanKey ++;
			images[i].cleanKey = cleanKey;
		}
		
		nextAlloc = 0;
		
		// return used ringLinks to the unused ring
		unused.absorb( usedLastFrame );
		// Both used rings are returned to unused, so every ringed cell is free again.
		unused.absorb( usedThisFrame );
		return 0;
	}
	
	int cleanKey = 0; // cycle key
	int nextAlloc = 0; // next item in (cyclical) images[] list which will allocated
	c_GImage[] images = new c_GImage[0]; 

		//
		//doubly linked ringlist version
		//
	IntRing usedLastFrame = new IntRing().init(); //doubly linked ring
	IntRing unused = new IntRing().init(); //doubly linked ring
	IntRing usedThisFrame = new IntRing().init(); //doubly linked ring
	
	// data needed to spawn images with new clipping arrays, rather than
	// the render routines making their own real-world clip coords

	float cellVirtualWidth = 0; 
	float cellVirtualHeight = 0;
	int cellWidth = 0; 	
	int cellHeight = 0;
	
	int policy = 0;
	String ref = ""; 
		
	boolean complete = false;
	c_ScissorRect[] clipRects = new c_ScissorRect[0];
	c_Camera[] cameras = new c_Camera[0];
	IntRing[] ringLinks = new IntRing[0]; // ring node for each item of images[] .. value = index into images[]
	

	public final SubSurfaceArray init( String r, int w, int h, int p, float vx, float vy ){
		cellWidth = w; 
		cellHeight = h;
		policy = p;
		nextAlloc = 0;
		ref = r;
		complete = false;
		cellVirtualHeight = vy;
		cellVirtualWidth = vx;
		return this;
	}
	public final SubSurfaceArray init2(){
		return this;
	}
	
	public static SubSurfaceArray create(String r, int w, int h, int p, float vx, float vy ) {
		
		// A repeated ref returns the existing array unchanged, ignoring the new sizes, and only
		// marks it complete.
		SubSurfaceArray existing =  arrays.get(r);
		if( existing == null ) {
			existing =  new SubSurfaceArray().init(r, w, h, p, vx, vy );
			arrays.set23(r, existing );
		} else {
			existing.complete = true;
		}
		return existing;
	}
	
	
	public final int addRange( String surf, int left, int top, int countx, int county ) {

		int extra = countx*county;
		int nextnew = length(images);
		
		images = (c_GImage[]) resize(images, nextnew+extra, c_GImage.class ); 
		clipRects = (c_ScissorRect[]) resize(clipRects, nextnew+extra, c_ScissorRect.class ); 
		cameras = (c_Camera[]) resize(cameras, nextnew+extra, c_Camera.class ); 
		ringLinks = (IntRing[]) resize(ringLinks, nextnew+extra, IntRing.class ); 
	
		c_GImage atlas =  AtlasManager.getAtlasedImage( surf );
		
		c_Camera camera = new c_Camera().init();
		
		// Virtual size of the whole surface. For example, a 100-unit virtual cell, 64-pixel cells
		// and a 512-pixel surface give 800.
		float sx = cellVirtualWidth * atlas.image.width / cellWidth; 
		float sy = cellVirtualHeight * atlas.image.height / cellHeight;
		
		// A single camera is shared by every cell cut from this surface.
		camera.projection.set25(  g_OrthoMatrix( 0, sx, sy, 0, -1, 1 ) );
		camera.projview.set25( camera.projection );
		
		// fill images[] with new subimages 
		for (int x=0; x<countx; x++) {
			for (int y=0; y<county; y++) {
				
				// Cell 0 never gets a ring node, so it never enters unused. It is the fallback
				// when nothing is free.
				if( nextnew>0 ) {
					// create a ringlink for the new image (not the first one)
					IntRing ir = new IntRing().init();
					ir.val = nextnew;
					// New nodes go right after the origin, so the most recently added cell is
					// allocated first.
					unused.insertAfter2( ir ); // goes just after the origin
					ringLinks[nextnew] = ir;
				}
				
				String imgref = ref + String.valueOf( nextnew );
				c_GImage img = atlas.createSubImage( imgref, left+ (cellWidth*x), top+ (cellHeight* y), cellWidth, cellHeight, false );
				// frame holds the cell index, which use() relies on to find the ring node.
				img.frame = nextnew;
				
				c_ScissorRect sr = new c_ScissorRect().init();
				
				// Pixel position converted to virtual units. For example, 64-pixel cells with
				// 100-unit virtual cells put a cell at pixel 128 at x = 200.
				sr.x = (left + (cellWidth*x)) * cellVirtualWidth / cellWidth; 
				sr.y = (top + (cellHeight*y)) * cellVirtualHeight / cellHeight; 
	
				sr.w = cellVirtualWidth; 
				sr.h = cellVirtualHeight;
				
				// store the image and clip rect for afrom where
				// we can restore both in a single call
				images[nextnew] = img;
				clipRects[nextnew] = sr;
				cameras[nextnew] = camera;
				
				// add image to the scope
				AtlasManager.database.add(imgref, img);
				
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
	
	public final int use(c_GImage gi) {
		// Moves the cell's node to the tail of this frame's ring, so pump() keeps it out of unused
		// for another frame.
		usedThisFrame.insertBefore( ringLinks[gi.frame] );
		
		return 0;
	}
	
	public final c_GImage allocateAndClip() {
						
		c_ScissorRect newScissor;

		// The ring is empty when the origin links to itself.
		if( unused.nxt != unused ) {
			RingLink alloc  = unused.nxt; // first unused item		
			usedThisFrame.insertBefore( alloc ); // move it from unused to usedThisFrame
			nextAlloc = alloc.val; 
		} else {
			// With nothing free, cell 0 is handed out, possibly to several callers in one frame.
			nextAlloc = 0;		
		}
					
		// return the image and clip rect we already created
		// SubImage actually owns them from this point on

		c_GImage result = images[nextAlloc];
		
		newScissor = clipRects[nextAlloc];
		
		// These globals redirect all following drawing into this cell: scissor, offset, camera and
		// a reset 3D transform stack.
		GelClip.currentScissor = newScissor;
		identityTrans.x = clipRects[nextAlloc].x;
		identityTrans.y = clipRects[nextAlloc].y; 

		c_GelSheet.currentCamera = cameras[nextAlloc];
		Gel3D.transtack3D = Gel3D.identityTrans3D;
		
		cleanKey ++;
		result.cleanKey = cleanKey;
		
		nextAlloc +=1;
		return result;
	}

}
