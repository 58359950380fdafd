/*
 * Batches 2D and 3D drawing for OpenGL ES 1.1 and packs run-length encoded sprite frames into a
 * texture atlas. Draw methods transform points on the CPU with the affine matrix from SetMatrix.
 * They then call Begin, which reserves room and opens a new RenderOp whenever the primitive type
 * or surface changes, and write positions, texture coordinates and packed colours into the shared
 * vertices and colors arrays at vp and cp. Flush uploads that data into one vertex buffer and
 * issues one draw per RenderOp, switching texturing and blending only when needed; while caching
 * is on it copies the batch into a RenderCache for RenderFromCaches to replay later. BeginRender
 * must run before any drawing, because it creates the buffers, sets the client array pointers and
 * calls Reset, which gives rop its first value. The RLE methods decode frames into testIntBuff at
 * a moving cursor and upload them with RLEUpload or PasteRLEToSurface.
 */
package uk.seltedor.freestory;

import android.graphics.Bitmap;
import android.opengl.GLES11;
import android.opengl.GLES11Ext;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Locale;

class gxtkGraphics {
    /**
     * Vertex capacity of one batch; Begin flushes before a reservation would pass it.
     */
    static final int MAX_VERTICES=1024*4;
    /**
     * Six indices per quad for 1024 quads; this is also the length of each of the four shifted
     * index copies built in BeginRender.
     */
    static final int MAX_QUAD_INDICES=1024*6;
    static final int MAX_RENDEROPS=2048;
    static final int MAX_CACHES=100;
    
	/**
	 * width and height are read from the game view here and read again at each BeginRender, so a
	 * resized view takes effect on the next frame.
	 */
	BBAndroidGame game=BBAndroidGame.AndroidGame();
	int width=game.GetGameView().getWidth();
	int height=game.GetGameView().getHeight();
	/**
	 * Graphics generation counter shared by all instances. Surfaces and the vertex/index buffers
	 * remember the seq they were created under and are rebuilt when it differs.
	 */
	static int seq=1;
	/**
	 * The comparison is false, so the constructor and BeginRender take the GLES 1.1 batching path.
	 */
	boolean gles20="0".equals("1");
	
	/**
	 * Affine transform applied to 2D points: x' = x*ix + y*jx + tx and y' = x*iy + y*jy + ty.
	 */
	float ix,iy,jx,jy,tx,ty;
	float [] alpha=new float[4];
	float[] r=new float[4];
	float[] g=new float[4];
	float[] b=new float[4];
	/**
	 * Premultiplied colours, one per quad corner, packed with alpha in bits 24-31, blue in 16-23,
	 * green in 8-15 and red in 0-7.
	 */
	int[] colorARGB=new int[4];
	
	/**
	 * A run of vertices sharing one primitive type and surface. type is the number of vertices per
	 * primitive, count is the total vertex count, and alpha is the AND of every colour used, so
	 * its top byte is 255 only if all of them were opaque.
	 */
	static class RenderOp{
		int type,count,alpha;
		gxtkSurface surf;
	}
	
	RenderOp[] renderOps=new RenderOp[MAX_RENDEROPS];
	/**
	 * rop is the op currently being filled. nullRop has type -1, so after Reset the next Begin
	 * always starts a fresh op.
	 */
	RenderOp rop,nullRop;

	/**
	 * Snapshot of one flushed batch made while caching is on, replayed later by RenderFromCaches.
	 */
	static class RenderCache{
		static final int MAX_VERTS=1024*4; 
		float[] vertices=new float[MAX_VERTS*4];
		int[] colors=new int[MAX_VERTS];
		FloatBuffer vbuffer;
		IntBuffer cbuffer;
		int count;
		int type;
		gxtkSurface surf;
		int alpha;
	}
	
	RenderCache[] caches=new RenderCache[MAX_CACHES];
	boolean caching=false;
	
	/**
	 * Vertex data at VERT_STRIDE floats per vertex: x,y,u,v in 2D mode and five floats in 3D mode.
	 * The array has room for five floats per vertex, so both layouts fit.
	 */
	float[] vertices=new float[MAX_VERTICES*5];
	FloatBuffer vbuffer;
	/**
	 * vcount is the number of reserved vertices; vp is the float index where the caller writes the
	 * next vertex.
	 */
	int vcount,vp;
	
	/**
	 * One packed colour per vertex; cp indexes it in step with vp.
	 */
	int[] colors=new int[MAX_VERTICES];
	IntBuffer cbuffer;
	int cp;
	
	/**
	 * blend is 0 only for the default premultiplied blend function; any other value makes Flush
	 * keep blending on.
	 */
	int nextOp,primType,blend;
	gxtkSurface primSurf;
	
	/**
	 * Floats per vertex in the vertices array: 4 after Go2D and BeginRender, 5 after Go3D.
	 */
	int VERT_STRIDE=4;
	int surfaceChangeCount;
	
	/**
	 * Scratch array that receives a matrix copy before it is loaded into GL.
	 */
	float [] originMatrix={1.0f,0.0f,0.0f,0.0f,0.0f,1.0f,0.0f,0.0f,0.0f,0.0f,1.0f,0.0f,0.0f,0.0f,0.0f,1.0f};
	
	int defaultFBO=0;
	int activeFBO=0;
	
	// vbo
	int vbo,ibo;
	/**
	 * Generation for which vbo and ibo were created; BeginRender compares it with seq.
	 */
	int vbo_seq;
	
    /**
     * Heap buffer reused by WritePixelsQuick and replaced only when a larger upload is needed.
     */
    public static ByteBuffer bb;
    
	// rle
    int unpackBufferWidth=0;
    int unpackBufferHeight=0;
    /**
     * Packing cursor in testIntBuff. It starts at (1,1) so a frame's top and left padding fits at
     * row and column 0.
     */
    int unpackX=1;
    int unpackY=1;
    IntBuffer unpackBuffer=null;
    ByteBuffer unpackByteBuffer=null;  
    /**
     * Height of the tallest frame in the current shelf row; it is 0 when nothing has been unpacked
     * since the last reset.
     */
    int maxFrameHeight=0;
	
    /**
     * One registered RLE source: its palette, the encoded stream, and the start index of each
     * frame within data.
     */
    static class RLEData {
    	int[] frameStarts, data, palette;
    	int palSize;
    }
 
    RLEData [] rleData;
    int rleDataCount;
	gxtkSurface rleSurf;
	
	/**
	 * Preallocates every RenderOp so Begin never allocates while drawing. rop stays null until
	 * Reset runs.
	 */
	gxtkGraphics(){
		rleData=null;
		rleSurf=null;
		
		if( !gles20 ){
			for( int i=0;i<MAX_RENDEROPS;++i ) renderOps[i]=new RenderOp();
			nullRop=new RenderOp();
			nullRop.type=-1;
			vbuffer=FloatBuffer.wrap(vertices, 0, MAX_VERTICES*5);
			cbuffer=IntBuffer.wrap(colors, 0, MAX_VERTICES*1);
			vcount=0;
			colorAdvance=0;
			cacheCount=0;
			caching=false;
		}
	}

	/**
	 * Makes the surface the render target. A framebuffer is created on first use, after
	 * DiscardGraphics, or after an earlier failure.
	 */
	void BindFBO( gxtkSurface surf ){
		// Reuse the existing framebuffer only if it was created in this generation and bit 0x8000
		// of its id is clear.
		if( surf.fbo>0 && surf.seq==seq && (surf.fbo&0x8000)==0 ){
			if( activeFBO==surf.fbo ) return;
			// Pending vertices must be drawn into the previous target before switching.
			Flush();
			GLES11Ext.glBindFramebufferOES( GLES11Ext.GL_FRAMEBUFFER_OES,surf.fbo );
		}else{
			Flush();
			// Binding creates the texture to attach; texture unit 0 is unbound again afterwards.
			if( surf.texId==0 || surf.seq!=seq ) { surf.Bind(); GLES11.glBindTexture( GLES11.GL_TEXTURE_2D,0 ); }
			int[] t=new int[1];
			GLES11Ext.glGenFramebuffersOES( 1,t,0 );
			surf.fbo=t[0];
			GLES11Ext.glBindFramebufferOES( GLES11Ext.GL_FRAMEBUFFER_OES,surf.fbo );
			GLES11Ext.glFramebufferTexture2DOES( GLES11Ext.GL_FRAMEBUFFER_OES,GLES11Ext.GL_COLOR_ATTACHMENT0_OES,GLES11.GL_TEXTURE_2D,surf.texId,0 );
			int st=GLES11Ext.glCheckFramebufferStatusOES( GLES11Ext.GL_FRAMEBUFFER_OES );
			if( st!=GLES11Ext.GL_FRAMEBUFFER_COMPLETE_OES ){
				GLES11Ext.glBindFramebufferOES( GLES11Ext.GL_FRAMEBUFFER_OES,activeFBO );
				GLES11Ext.glDeleteFramebuffersOES( 1,t,0 );
				// On failure the previous framebuffer is restored and the negated status is
				// stored, so fbo is not positive and the next call tries again.
				surf.fbo=-st;
				return;
			}
		}
		activeFBO=surf.fbo;
		GLES11.glViewport( 0,0,surf.width,surf.height );
	}
	
	/**
	 * Draws pending geometry into the surface, then restores the window framebuffer and a
	 * full-screen viewport.
	 */
	void UnbindFBO(){
		if( activeFBO==0 ) return;
		Flush();		
		GLES11.glViewport( 0,0,width,height );		
		GLES11Ext.glBindFramebufferOES( GLES11Ext.GL_FRAMEBUFFER_OES,0 );
		activeFBO=0;
	}
	
	/**
	 * Prepares for a batch of unpacks and returns the atlas surface. The buffers and surface are
	 * replaced only when the requested size exceeds the current one in either dimension.
	 */
	gxtkSurface RLEInit(int width, int height, int numSources){
	    if (unpackBufferWidth < width || unpackBufferHeight < height) {
	    	unpackByteBuffer=null;
	    	unpackByteBuffer=ByteBuffer.allocateDirect(width*height*4);
	        
	    	testIntBuff=new int[width*height];
	        unpackBufferWidth=width;
	        unpackBufferHeight=height;
	        //dispose of previous unpack surface if it exists
	        if (rleSurf != null){
	        	rleSurf.Discard();
	        	rleSurf=null;
	        }
	        rleSurf = CreateSurface(width, height);
	        // unpackBuffer is a native-order int view over the direct byte buffer that
	        // glTexSubImage2D reads.
	        unpackBuffer = unpackByteBuffer.order(ByteOrder.nativeOrder()).asIntBuffer();
	    }
	        
	    // Grows the source table to numSources while keeping registered entries; it never shrinks.
	    if (rleDataCount < numSources){
	    	RLEData[] newData = new RLEData[numSources];
	        if (rleData != null) {
	            //transfer old data into new data
	        	for (int i = 0; i < rleDataCount; ++i){
	                newData[i] = rleData[i];
	        	}
	        	rleData = null;
	        }
	        rleData = newData;
	        rleDataCount = numSources;
	    }
	        
	    // assume new unpack width and initial frame height, this will be updated as we unpack frames
	    unpackX = 1;
	    unpackY = 1;
	    maxFrameHeight = 0;
	    return rleSurf;
	}
	
	/**
	 * Stores a source under id, which must be below the count given to RLEInit. Bytes in the
	 * stream that are at least palSize are run-length codes rather than palette indices.
	 */
	int RLERegisterData( int id, int[] palette, int[] frameStarts, int[] data){
		RLEData rled = new RLEData();
		rleData[id] = rled;
		rled.palette = palette;
		rled.frameStarts = frameStarts;
		rled.data = data;
		rled.palSize = palette.length;

		return 0;
	}

	/**
	 * Replaces the entry with an empty RLEData whose arrays are null.
	 */
	int RLEDiscardData( int id){
		RLEData rled = new RLEData();
		rleData[id] = rled;

		return 0;
	}

	/**
	 * Decodes one frame into testIntBuff at the cursor with a one-pixel transparent border and
	 * writes its texture rectangle into uvTransform as u0,v0,u1,v1. Frames are shelf-packed left
	 * to right, and a new row starts below the tallest frame of the current one.
	 */
	int RLEUnpack(int id, int frame, float[] uvTransform, int width, int height){
	    int palmax, palindex;
	    int rle;
	    int read, backfill;
	    int col;
	    int w,h;

	    RLEData rled;
	    rled = rleData[id];
	    int []palette = rled.palette;
	    int []data = rled.data;

	    palmax = rled.palSize;

	    // 1px padding in output
	    w = width + 1;
	    h = height + 1;

	    // next frame is on new line as current line has insufficient room left
	    // assumes width will be the same for entire rle stream
	    if (unpackBufferWidth < unpackX + w + 1){
	        unpackX = 1;
	        unpackY += maxFrameHeight;
	        maxFrameHeight = h;
	    }else if (h >= maxFrameHeight){
	        maxFrameHeight = h;
	    }
	        
	    // grow the buffer when the frame does not fit below the current row
	    if (unpackBufferHeight < unpackY + h){
	        // Not enough room for frame, so resize.                
	        unpackBufferHeight *= 2; // Double the height
	        // Doubling happens once per call, and only the height grows, so existing pixels keep
	        // their row and column offsets when copied into the new array.
	        unpackByteBuffer=null;
	    	unpackByteBuffer=ByteBuffer.allocateDirect(unpackBufferWidth*unpackBufferHeight*4);
	    	
	        int []nbuff = new int[unpackBufferWidth*unpackBufferHeight];
	       System.arraycopy(testIntBuff, 0, nbuff, 0, testIntBuff.length);	// copy old data
	        testIntBuff=nbuff;
	        unpackBuffer=unpackByteBuffer.order(ByteOrder.nativeOrder()).asIntBuffer();
	    }
	        
	    // zero first transparent row
	    int p = (unpackY-1)*unpackBufferWidth + unpackX;
	    // The top padding row sits at unpackY-1 and covers width+2 pixels: left pad, content,
	    // right pad.
	    int ea=p+width+2;
	    
	    int[] tib=testIntBuff;
	    while (p<ea) {
	    	tib[p++] = 0;
	    }
	    p = unpackY*unpackBufferWidth + unpackX;
	    tib[p++] = 0;
	    
	    // distance from the end of one frame row to the start of the next
	    int gap = unpackBufferWidth - w;
	    // read is the repeat count for the next palette pixel; it returns to 1 after each use.
	    read = 1;
	    
	    // The frame's words run from frameStarts[frame] up to but excluding frameStarts[frame+1],
	    // so frameStarts needs one more entry than there are frames.
	    int idx = rled.frameStarts[frame];
	    int s = rled.frameStarts[frame + 1];
	    for (; idx<s; ++idx){
	        rle = (int)data[idx];
	        // read pixels
	        for (int c = 0; c < 4; ++c){
	            // Each int holds four codes, lowest byte first. Example with palSize 10: byte 13
	            // sets read to 3, so the next palette pixel is written three times; byte 10 gives
	            // read 0 and ends the row.
	            palindex = rle & 0xFF;
	            rle >>= 8;
	            if (palindex >= palmax){
	                // repeat count for the next pixel
	                read = (palindex - palmax);
	                // no count marks the end of a row
	                if (read == 0){
	                    // End of row: pad the right edge, skip gap to the same column on the next
	                    // row, pad the left edge. gap = bufferWidth-(width+1) lands exactly one
	                    // column left of the content start.
	                    tib[p] = 0;
	                    p += gap;
	                    tib[p++] = 0;
	                    read = 1;
	                }
	            }else{
	                // pixel
	                col = palette[palindex];
	                // copy colour "read" number of times
	                for (; read>0; --read){
	                    tib[p++] = col;
	                }
	                read = 1;
	            }
	        }
	    }
	        
	    // zero last transparent row (and padding)
	    p = (unpackY + h - 1)*unpackBufferWidth + unpackX;
	    for( backfill=0; backfill<w+1; ++backfill){
	        tib[p++] = 0;
	    }
	        
	    // Example: buffer 256x128, cursor (1,1), 32x16 frame gives u0=2/256, v0=1/128, u1=34/256,
	    // v1=17/128, covering only the content and not the padding.
	    uvTransform[0] = (int)(unpackX+1)/(float)(unpackBufferWidth);
	    uvTransform[1] = (int)(unpackY)/(float)(unpackBufferHeight);
	    uvTransform[2] = (int)(unpackX+w)/(float)(unpackBufferWidth);
	    uvTransform[3] = (int)(unpackY+h-1)/(float)(unpackBufferHeight);

	    // Advance past the content and both padding columns (width+2).
	    unpackX += w + 1;

	    return 0;
	}

	/**
	 * Copies a w x h block of surfAlpha's bitmap into testIntBuff and recolours it from the RLE
	 * frame. Each pixel takes its RGB from the palette and keeps the alpha byte from the bitmap.
	 */
	int RLEUnpackWithSurfaceAlpha(gxtkSurface surfAlpha, int srcx, int srcy, int id, int frame, int width, int height){
	    int palmax, palindex;
	    int rle;
	    int read;
	    int col;
	    int alph;
	    int w,h;

	    RLEData rled;
	    rled = rleData[id];
	    int[] palette = rled.palette;
	    int[] data = rled.data;

	    palmax = rled.palSize;
	    w = width;
	    h = height;

	    // next frame is on new line as current line has insufficient room left
	    // assumes width will be the same for entire rle stream
	    if (unpackBufferWidth < unpackX + w + 2){
	        unpackX = 1;
	        unpackY += maxFrameHeight;
	        maxFrameHeight = h+1;
	    }else if (h >= maxFrameHeight){
	        maxFrameHeight = h+1;
	    }

	    // grow the buffer when the frame does not fit below the current row
	    if (unpackBufferHeight < unpackY + h+1){
	        // Not enough room for frame, so resize.                
	        unpackBufferHeight *= 2; // Double the height
	        unpackByteBuffer=null;
	    	unpackByteBuffer=ByteBuffer.allocateDirect(unpackBufferWidth*unpackBufferHeight*4);
	    	
	        int []nbuff = new int[unpackBufferWidth*unpackBufferHeight];
	       System.arraycopy(testIntBuff, 0, nbuff, 0, testIntBuff.length);	// copy old data
	        testIntBuff=nbuff;
	        unpackBuffer=unpackByteBuffer.order(ByteOrder.nativeOrder()).asIntBuffer();
	    }

	    // Bitmap.getPixels writes ARGB ints at offset unpackBufferWidth+2 with a row stride of the
	    // buffer width, that is row 1 from column 2. This matches the decode start below when the
	    // cursor is at (1,1).
	    surfAlpha.bitmap.getPixels(testIntBuff, unpackBufferWidth+2, unpackBufferWidth, srcx, srcy, w, h);
	    // Without padding writes, gap = bufferWidth-w returns p to the first content column of the
	    // next row.
	    int gap = unpackBufferWidth - w;
	    int p = (unpackY)*unpackBufferWidth + unpackX;
	    
	    int[] tib=testIntBuff;
        tib[p] = 0;
	    ++p;
	    read = 1;
	        
	    int idx = rled.frameStarts[frame];
	    int s = rled.frameStarts[frame + 1];
	    for (; idx<s; ++idx){
	        rle = (int)data[idx];
	        // read pixels
	        for (int c = 0; c < 4; ++c){
	            palindex = rle & 0xFF;
	            rle >>= 8;
	            if (palindex >= palmax){
	                // repeat count for the next pixel
	                read = (palindex - palmax);
	                // no count marks the end of a row
	                if (read == 0){
	                    p += gap;
	                    read = 1;
	                }
	            }else{
	                // pixel, keeping the alpha already in the buffer
	                col = palette[palindex];
	                // copy colour "read" number of times
	                for (; read>0; --read){
	                    // The alpha byte comes from the bitmap data already at p; the palette
	                    // supplies only the low 24 bits.
	                    alph = tib[p] & 0xFF000000;
	                    tib[p++] = (col & 0x00FFFFFF) + alph;
	                }
	                read = 1;
	            }
	        }
	    }

	    return 0;
	}

	int[] testIntBuff;
	
	/**
	 * Uploads the whole unpack buffer to the atlas texture and resets the cursor. With nothing
	 * unpacked it returns the surface untouched.
	 */
	gxtkSurface RLEUpload(){
	    if( maxFrameHeight == 0) return rleSurf;
	    
	    // rechecking width because of potential surface resize
	    if( rleSurf.width != unpackBufferWidth || rleSurf.height != unpackBufferHeight){
	        // RLEUnpack may have doubled the buffer height after RLEInit, so the texture must
	        // match the new size before the full-size upload.
	        rleSurf.Discard();
	        rleSurf=null;
	        rleSurf = CreateSurface(unpackBufferWidth, unpackBufferHeight);
	    }
	    
	    // A texture missing or from an older generation is created by Bind; otherwise the existing
	    // one is bound directly.
	    if( rleSurf.texId==0 || rleSurf.seq!=seq) {
	    	rleSurf.Bind();
	    }else{
	        if( GLES11.glIsTexture(rleSurf.texId) ){
	            GLES11.glBindTexture( GLES11.GL_TEXTURE_2D,rleSurf.texId );
	        }
	    }
	    
	    // Copying through the int view writes into unpackByteBuffer; its position is then rewound
	    // for GL to read from the start.
	    unpackBuffer.position(0);
	    unpackBuffer.put(testIntBuff);

	    unpackByteBuffer.position(0);	    
	    GLES11.glTexSubImage2D( GLES11.GL_TEXTURE_2D,0,0,0,unpackBufferWidth,unpackBufferHeight,GLES11.GL_RGBA,GLES11.GL_UNSIGNED_BYTE,unpackByteBuffer);
	    
	    // Reset vars for next unpack
	    unpackX = 1;
	    unpackY = 1;
	    maxFrameHeight = 0;
	        
	    return rleSurf;
	}

	/**
	 * Copies the w x h block unpacked at row 1, column 2 into the surface at (x,y). Each edge row
	 * and column is duplicated outward, so the upload is (w+2) x (h+2) at (x-1,y-1).
	 */
	void PasteRLEToSurface(gxtkSurface surf, int x, int y, int w, int h){

	    if( surf.texId==0 || surf.seq!=seq) {
	    	surf.Bind();
	    }else{
	        if( GLES11.glIsTexture(surf.texId) ){
	            GLES11.glBindTexture( GLES11.GL_TEXTURE_2D,surf.texId );
	        }
	    }
	    
	    int op = 0;
	    // Rows are compacted in place to the front of testIntBuff. The write index stays behind
	    // the read index only while w+2 is at most the buffer width.
	    int p = unpackBufferWidth + 2; // start from second row so we have a row above to copy down
	    int[] tib=testIntBuff;
	    
	    // copy first row
	    tib[op++] = tib[p];
	    // Example w=2, h=1 with source row A B: three output rows of A A B B, so op ends at 12 =
	    // (w+2)*(h+2).
	    for (int i=0;i<w;++i) {
	    	tib[op++] = tib[p + i];
	    }
	    tib[op++] = tib[p + w - 1];
	    

	    //for each row of pixels within the frame
	    for (int i=0;i<h;++i) {
	    	// Each output row repeats its first and last source pixel.
	    	tib[op++] = tib[p];
		    for (int j=0;j<w;++j) {
		    	tib[op++] = tib[p + j];
		    }
		    tib[op++] = tib[p + w - 1];
			
    	    p += unpackBufferWidth;
	    }
	    
	    // to bottom border
	    p -= unpackBufferWidth;
	    // p is stepped back to the last source row so it can be copied again as the bottom border.
	    tib[op++] = tib[p];
	    for (int i=0;i<w;++i) {
	    	tib[op++] = tib[p + i];
	    }
	    tib[op++] = tib[p + w - 1];

	    // upload region to gl
	    unpackBuffer.position(0);
	    // Only the op compacted ints are copied, so they form a tightly packed (w+2)-wide image
	    // for glTexSubImage2D.
	    unpackBuffer.put(testIntBuff,0, op);

	    unpackByteBuffer.position(0);	    
	    GLES11.glTexSubImage2D( GLES11.GL_TEXTURE_2D,0,x-1,y-1,w+2,h+2,GLES11.GL_RGBA,GLES11.GL_UNSIGNED_BYTE,unpackByteBuffer);

	    // Reset vars for next unpack
	    unpackX = 1;
	    unpackY = 1;
	    maxFrameHeight = 0;
	}

	void RLEReset(){
	    // Reset vars for next unpack
	    unpackX = 1;
	    unpackY = 1;
	    maxFrameHeight = 0;
	}

	
	/**
	 * Reads the first line of /proc/meminfo, logs each whitespace-separated token, and converts
	 * the second token from kB to MB. Example: "MemTotal: 2048000 kB" gives 2000. An IOException
	 * leaves the result at 0.
	 */
	int RamInMB() {
		int initial_memory = 0;
	    BufferedReader reader = null;  
		String path="/proc/meminfo";
		FileReader fstream;
		
		try {
			fstream = new FileReader(path);
			reader = new BufferedReader(fstream, 8192);  
			            
			String info = reader.readLine();  
			            
			String[] strings = info.split("\\s+");
			for(String string : strings){
				Log.i(info, string+"\t");
			}

			initial_memory = Integer.valueOf(strings[1]).intValue()/1024;
			            
			reader.close();
		} catch (IOException e) {			
		} 	       
		
		return initial_memory;
	}
	
	/**
	 * Returns the default locale's string form, such as language and country joined by an
	 * underscore.
	 */
	String GetLanguageCode(){
		return Locale.getDefault().toString();
	}
	
	String GetOSVersion(){
		return "0";
	}
	
	/**
	 * Drops pending ops and vertices without drawing them.
	 */
	void Reset(){
		rop=nullRop;
		nextOp=0;
		vcount=0;
	}
	
	/**
	 * Draws the batch: vertex data comes first in the buffer and colours follow it. In caching
	 * mode it instead stores the batch and draws nothing.
	 */
	void Flush(){
		if( caching ){
			// cache batch
			if( caches[cacheCount]==null ) caches[cacheCount]=new RenderCache();
			// An empty batch allocates a cache slot but does not advance cacheCount.
			if( vcount>0 ){
				// Whole arrays are cloned, so later writes into vertices and colors do not change
				// the snapshot.
				caches[cacheCount].vertices=vertices.clone();
				caches[cacheCount].colors=colors.clone();
				caches[cacheCount].vbuffer=FloatBuffer.wrap(caches[cacheCount].vertices, 0, MAX_VERTICES*4);
				caches[cacheCount].cbuffer=IntBuffer.wrap(caches[cacheCount].colors, 0, MAX_VERTICES*1);
				// Only the type and surface of the last op are stored; a batch that mixed several
				// types or surfaces replays as one type.
				caches[cacheCount].surf=primSurf;
				caches[cacheCount].count=vcount;
				caches[cacheCount].type=primType;
				++cacheCount;
			}
			Reset();
			return;
		}
		if( vcount==0 ) return;

		// Size is vcount*(VERT_STRIDE+1)*4 bytes: the vertex floats plus one 4-byte colour per
		// vertex. Example: 8 vertices in 2D need 160 bytes, and the colours start at byte 128.
		GLES11.glBufferData(GLES11.GL_ARRAY_BUFFER, vcount*(VERT_STRIDE+1)*4, null, GLES11.GL_DYNAMIC_DRAW);
		GLES11.glBufferSubData(GLES11.GL_ARRAY_BUFFER, 0, vcount*VERT_STRIDE*4, vbuffer);	
		GLES11.glBufferSubData(GLES11.GL_ARRAY_BUFFER, vcount*VERT_STRIDE*4,vcount*4, cbuffer);
		
		// The colour offset depends on vcount, so the pointer set in BeginRender is replaced on
		// every flush.
		GLES11.glColorPointer(4,GLES11.GL_UNSIGNED_BYTE,0,vcount*VERT_STRIDE*4);

		GLES11.glDisable( GLES11.GL_TEXTURE_2D );
		GLES11.glDisable( GLES11.GL_BLEND );		

		// idx is the first vertex of the current op within the uploaded data.
		int idx=0;
		boolean blendon=false;
		gxtkSurface surf=null;
		RenderOp op;
		
		for( int i=0;i<nextOp;++i ){
			op=renderOps[i];
			
			// Texturing and binding change only when the surface differs from the previous op.
			if( op.surf!=null ){
				if( op.surf!=surf ){
					if( surf==null ) GLES11.glEnable( GLES11.GL_TEXTURE_2D );
					surf=op.surf;
					surf.Bind();
				}
			}else if( surf!=null ){
				GLES11.glDisable( GLES11.GL_TEXTURE_2D );
				surf=null;
			}
			
			// Blending can be off only with the default blend function, a fully opaque op colour
			// and a surface without alpha.
			if( blend!=1 && op.alpha>>>24==255 && (op.surf==null || !op.surf.hasAlpha) ){
				if( blendon ){
					GLES11.glDisable( GLES11.GL_BLEND );
					blendon=false;
				}
			}else{
				if( !blendon ){
					GLES11.glEnable( GLES11.GL_BLEND );
					blendon=true;
				}
			}

			switch( op.type ){
			case 1:
				GLES11.glDrawArrays( GLES11.GL_POINTS,idx,op.count );
				break;
			case 2:
				GLES11.glDrawArrays( GLES11.GL_LINES,idx,op.count );
				break;
			case 3:
				GLES11.glDrawArrays( GLES11.GL_TRIANGLES,idx,op.count );
				break;	
			case 4:
				// Quads use the prebuilt index buffer. idx/4*6 selects the quad and idx&3 selects
				// the copy shifted by that many vertices. Example: idx=6 reads copy 2 from index
				// 12288+6, whose first quad uses vertices 6,7,8 and 6,8,9.
				GLES11.glDrawElements( GLES11.GL_TRIANGLES, op.count/4*6, GLES11.GL_UNSIGNED_SHORT,(idx/4*6+(idx&3)*MAX_QUAD_INDICES)*2);
				break;
			default:
				// Types above 4 are polygons of type vertices, each drawn as its own triangle fan.
				for( int j=0;j<op.count;j+=op.type ){
					GLES11.glDrawArrays( GLES11.GL_TRIANGLE_FAN,idx+j,op.type );
				}
				break;
			}
			idx+=op.count;
		}
		
		Reset();
	}
	
	/**
	 * Reserves count vertices of primitive type for surf, setting vp and cp to the first reserved
	 * slot. Callers must then write exactly that many vertices.
	 */
	void Begin( int type,int count,gxtkSurface surf ){

		// A flush here leaves rop at nullRop, so the test below starts a new op.
		if( vcount+count>MAX_VERTICES ) Flush();
		
		if( type!=rop.type || surf!=rop.surf ){

			// After this flush nextOp is 0 again before a slot is taken.
			if( nextOp==MAX_RENDEROPS ) Flush();
			
			rop=renderOps[nextOp++];
			rop.type=type;
			rop.surf=surf;
			rop.count=0;
			rop.alpha=-1;
			
			primType=type;
			primSurf=surf;
		}
		
		// With per-vertex colour all four corner colours take part in the opacity check; otherwise
		// only the first does.
		rop.alpha&=colorAdvance!=0 ? colorARGB[0]&colorARGB[1]&colorARGB[2]&colorARGB[3] : colorARGB[0];
		rop.count+=count;
		
		// vp depends on VERT_STRIDE, so the stride must not change while vertices are pending;
		// Go2D and Go3D flush first.
		vp=vcount*VERT_STRIDE;
		cp=vcount;
		vcount+=count;
	}
	
	void StartProfile(){
		surfaceChangeCount=0;
	}
	
	int ProfileSurfaceChanges(){
		return surfaceChangeCount;
	}
	
	/**
	 * Loads both matrices into GL. No flush happens here, so vertices already batched are drawn
	 * with these matrices when they are flushed.
	 */
	void SetOrigin( float [] view, float [] projection ){
		
    	GLES11.glMatrixMode( GLES11.GL_MODELVIEW );
    	for( int i=0;i<16;++i ){
    		originMatrix[i]=view[i];
    	}
    	GLES11.glLoadMatrixf( originMatrix,0 );

    	GLES11.glMatrixMode( GLES11.GL_PROJECTION );
    	for( int i=0;i<16;++i ){
    		originMatrix[i]=projection[i];
    	}
    	GLES11.glLoadMatrixf( originMatrix,0 );
	}

	void SetProjection( float [] projection ){
		
    	GLES11.glMatrixMode( GLES11.GL_PROJECTION );
    	for( int i=0;i<16;++i ){
    		originMatrix[i]=projection[i];
    	}
    	GLES11.glLoadMatrixf( originMatrix,0 );
	}

	void SetModelView( float [] view ){
		
    	GLES11.glMatrixMode( GLES11.GL_MODELVIEW );
    	for( int i=0;i<16;++i ){
    		originMatrix[i]=view[i];
    	}
    	GLES11.glLoadMatrixf( originMatrix,0 );
	}

	
	/**
	 * Identity model-view and an orthographic projection with y pointing down and the origin at
	 * the top left.
	 */
	void ResetOrigin(){
    	GLES11.glMatrixMode( GLES11.GL_MODELVIEW );
    	GLES11.glLoadIdentity();

    	GLES11.glMatrixMode( GLES11.GL_PROJECTION );
    	GLES11.glLoadIdentity();

    	GLES11.glOrthof(0, width, height, 0, -1, 1);
	}
	
	
	int Width(){
		return width;
	}

	int Height(){
		return height;
	}
	
	/**
	 * Prepares the GLES 1.1 state for a frame and returns 1; the GLES 2.0 branch returns 0.
	 */
	int BeginRender(){

		width=game.GetGameView().getWidth();
		height=game.GetGameView().getHeight();
		
		if( gles20 ){
			return 0;
		}else{

			// Runs on the first frame and after DiscardGraphics, when earlier buffer names belong
			// to an older generation.
			if( vbo_seq!=seq ){
				vbo_seq=seq;
				int[] t=new int[2];
				GLES11.glGenBuffers(2,t, 0);
				vbo=t[0];
				ibo=t[1];
				GLES11.glBindBuffer(GLES11.GL_ARRAY_BUFFER, vbo);
		    	GLES11.glBufferData(GLES11.GL_ARRAY_BUFFER, MAX_VERTICES*5*4, null, GLES11.GL_DYNAMIC_DRAW);
		        
		        short[] inds=new short[MAX_QUAD_INDICES*4];

		        // Four index copies, copy q offset by q vertices, so quads can start at any
		        // vertex, including ones that are not a multiple of 4. Each quad i uses vertices
		        // i*4+q+{0,1,2} and {0,2,3}.
		        for( int q=0;q<4;++q ){
		        	int dst=q*MAX_QUAD_INDICES;
		        	for( int i=0;i<1024;++i ){
		        		inds[i*6+dst+0]=(short)(i*4+q);
		        		inds[i*6+dst+1]=(short)(i*4+q+1);
		        		inds[i*6+dst+2]=(short)(i*4+q+2);
		        		inds[i*6+dst+3]=(short)(i*4+q);
		        		inds[i*6+dst+4]=(short)(i*4+q+2);
		        		inds[i*6+dst+5]=(short)(i*4+q+3);		        	
		        	}
		        }
		        
	            ShortBuffer ibuffer=ShortBuffer.wrap(inds, 0, inds.length);
				GLES11.glBindBuffer(GLES11.GL_ELEMENT_ARRAY_BUFFER, ibo);
		    	GLES11.glBufferData(GLES11.GL_ELEMENT_ARRAY_BUFFER, inds.length*2, ibuffer, GLES11.GL_STATIC_DRAW);
			}
			
	    	GLES11.glViewport(0, 0, Width(), Height());
	    	
	    	GLES11.glMatrixMode( GLES11.GL_PROJECTION );
	    	GLES11.glLoadIdentity();
	    	GLES11.glOrthof(0, Width(), Height(), 0, -1, 1);
	    	
	    	GLES11.glMatrixMode( GLES11.GL_MODELVIEW );

	    	GLES11.glLoadIdentity();

	    	// Premultiplied blending, matching colours multiplied by alpha in SetColor and
	    	// SetAlpha.
	    	GLES11.glEnable( GLES11.GL_BLEND );
	    	GLES11.glBlendFunc( GLES11.GL_ONE,GLES11.GL_ONE_MINUS_SRC_ALPHA );
	    	
			GLES11.glBindBuffer(34962, vbo);
			GLES11.glBindBuffer(34963, ibo);
	    	
	    	GLES11.glEnableClientState( GLES11.GL_VERTEX_ARRAY );
	    	GLES11.glEnableClientState( GLES11.GL_TEXTURE_COORD_ARRAY );
	    	GLES11.glEnableClientState( GLES11.GL_COLOR_ARRAY );			
			
			// 2D layout: x,y at byte 0 and u,v at byte 8, 16 bytes per vertex.
			GLES11.glVertexPointer(2, GLES11.GL_FLOAT, 16, 0);
			GLES11.glTexCoordPointer(2, GLES11.GL_FLOAT, 16, 8);
			GLES11.glColorPointer(4, android.opengl.GLES11.GL_UNSIGNED_BYTE, 0, MAX_VERTICES*16);
	    	
	    	VERT_STRIDE=4;
	    	
			Reset();		
		}
		return 1;
	}
	
	void EndRender(){
		if(!gles20){
			Flush();
		}
	}
	
	/**
	 * Loads into an existing surface; returns false if the bitmap could not be loaded.
	 */
	boolean LoadSurface__UNSAFE__( gxtkSurface surface,String path ){
		Bitmap bitmap=game.LoadBitmap( path );
		if( bitmap==null ) return false;
		
		surface.SetBitmap( bitmap );
		
		return true;
	}
	
	gxtkSurface LoadSurface( String path, boolean isFont ){
		gxtkSurface surface=new gxtkSurface();
		
		// keepBitmap is set before SetBitmap.
		surface.keepBitmap=isFont;
		
		Bitmap bitmap=game.LoadBitmap( path );
		if( bitmap==null ){
			surface=null;
		}else{
			surface.SetBitmap( bitmap );
		}
		return surface;
	}
	
	gxtkSurface CreateSurface( int width,int height ){

		Bitmap bitmap=Bitmap.createBitmap( width,height,Bitmap.Config.ARGB_8888 );
		if( bitmap==null ) return null;
		
		return new gxtkSurface( bitmap );
	}
	
	/**
	 * Incrementing seq makes every surface and the vertex/index buffers look stale, so each is
	 * recreated on next use.
	 */
	void DiscardGraphics(){
		bb_std_lang.print("Mojo gxtkGraphics::DiscardGraphics\n");
		gxtkSurface.discarded.clear();
		++seq;
	}
	
	int colorAdvance;
	
	/**
	 * When on, four-corner draws take colorARGB[0..3] in order; when off, every vertex uses
	 * colorARGB[0].
	 */
	void SetPerVertexColor( boolean _sw ) {
		colorAdvance=_sw ? 1 : 0;
	}
	
	int SetAlpha( float a ){
		return SetAlpha( a, 0 );
	}

	/**
	 * idx selects the corner, 0 to 3. Colour channels are multiplied by alpha. Example: r=255,
	 * g=128, b=0, a=0.5 packs to 0x7F00407F.
	 */
	int SetAlpha( float a, int idx ){
		alpha[idx]=a;
		int t=(int)(255*alpha[idx]);
		colorARGB[idx]=(t<<24)
			|((int)(b[idx]*alpha[idx])<<16)
			|((int)(g[idx]*alpha[idx])<<8)
			|(int)(r[idx]*alpha[idx]);
		return 0;
	}

	/**
	 * Packs a colour the same way as SetColor but stores nothing.
	 */
	int EncodeColour( float r, float g, float b, float a ){
		int c = ((int)(255*a)<<24) | ((int)(b*a)<<16) | ((int)(g*a)<<8)
		| (int)(r*a);
		return c;
	}
	
	int SetColor( float r,float g,float b ){
		return SetColor( r, g, b, 0 );
	}
	
	/**
	 * Channels are expected in 0-255 and are premultiplied by the corner's current alpha.
	 */
	int SetColor( float r,float g,float b, int idx ){
		this.r[idx]=r;
		this.g[idx]=g;
		this.b[idx]=b;
		int t=((int)(255*alpha[idx]));
		colorARGB[idx]=t<<24
			|((int)(b*alpha[idx])<<16)
			|((int)(g*alpha[idx])<<8)
			|(int)(r*alpha[idx]);
		return 0;
	}
	
	/**
	 * One RGB with a separate alpha per corner; it also turns per-vertex colour on.
	 */
	int SetColorAndPerVertexAlpha( float r,float g,float b, float alpha0,float alpha1,float alpha2, float alpha3 ){
		
		int t0=((int)(255*alpha0))<<24;
		int t1=((int)(255*alpha1))<<24;
		int t2=((int)(255*alpha2))<<24;
		int t3=((int)(255*alpha3))<<24;

		colorARGB[0]=t0|((int)(b*alpha0)<<16)|((int)(g*alpha0)<<8)|(int)(r*alpha0);
		colorARGB[1]=t1|((int)(b*alpha1)<<16)|((int)(g*alpha1)<<8)|(int)(r*alpha1);
		colorARGB[2]=t2|((int)(b*alpha2)<<16)|((int)(g*alpha2)<<8)|(int)(r*alpha2);
		colorARGB[3]=t3|((int)(b*alpha3)<<16)|((int)(g*alpha3)<<8)|(int)(r*alpha3);
		
		colorAdvance=1;
		return 0;
	}

	
	/**
	 * The blend function applies when batched geometry is drawn, so the pending batch is flushed
	 * first.
	 */
	int SetBlend( int srcBlend,int destBlend ){
		Flush();
		blend=( srcBlend==GLES11.GL_ONE && destBlend==GLES11.GL_ONE_MINUS_SRC_ALPHA ) ? 0 : 1;
		GLES11.glBlendFunc( srcBlend,destBlend );
		return 0;
	}
	
	/**
	 * A rectangle covering the whole view turns scissoring off. Otherwise y is flipped to GL's
	 * bottom-left origin. Example: height 480, y=10, h=100 gives a scissor y of 370.
	 */
	int SetScissor( int x,int y,int w,int h ){
		Flush();
		if( x!=0 || y!=0 || w!=Width() || h!=Height() ){
			GLES11.glEnable( GLES11.GL_SCISSOR_TEST );
			GLES11.glScissor( x,Height()-y-h,w,h );
		}else{
			GLES11.glDisable( GLES11.GL_SCISSOR_TEST );
		}
		return 0;
	}
	
	int SetMatrix( float ix,float iy,float jx,float jy,float tx,float ty ){
		this.ix=ix;this.iy=iy;this.jx=jx;this.jy=jy;this.tx=tx;this.ty=ty;
		return 0;
	}

	int Cls(float r,float g,float b){ 
		// Pending geometry is dropped; the clear overwrites the colour buffer anyway.
		Reset();
		
		GLES11.glClearColor(r/255.0f,g/255.0f,b/255.0f,1 );
		GLES11.glClear( GLES11.GL_COLOR_BUFFER_BIT | GLES11.GL_DEPTH_BUFFER_BIT );
		
		return 0;
	}

	int DrawPoint( float x,float y ){

		float tx0=x*ix+y*jx+tx;
		float ty0=x*iy+y*jy+ty;

		Begin( 1,1,null );

		// The half-pixel offset puts the point at the pixel centre.
		vertices[vp]=tx0+.5f;
		vertices[vp+1]=ty0+.5f;
		
		colors[cp]=colorARGB[0];
		
		return 0;
	}
	
	/**
	 * Corners go top-left, top-right, bottom-right, bottom-left to match the quad index order. The
	 * u,v slots are not written because the op is untextured.
	 */
	int DrawRect( float x,float y,float w,float h ){
		float x0=x,x1=x+w,x2=x+w,x3=x,y0=y,y1=y,y2=y+h,y3=y+h;
		float tx0,tx1,tx2,tx3;

		tx0=x0;tx1=x1;tx2=x2;tx3=x3;
		x0=tx0*ix+y0*jx+tx;y0=tx0*iy+y0*jy+ty;
		x1=tx1*ix+y1*jx+tx;y1=tx1*iy+y1*jy+ty;
		x2=tx2*ix+y2*jx+tx;y2=tx2*iy+y2*jy+ty;
		x3=tx3*ix+y3*jx+tx;y3=tx3*iy+y3*jy+ty;

		Begin( 4,4,null );

		vertices[vp]=x0;vertices[vp+1]=y0;
		vertices[vp+4]=x1;vertices[vp+5]=y1;
		vertices[vp+8]=x2;vertices[vp+9]=y2;
		vertices[vp+12]=x3;vertices[vp+13]=y3;

		int cn=0;
		colors[cp]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+1]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+2]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+3]=colorARGB[cn];
		
		return 0;
	}

	int DrawLine( float x0,float y0,float x1,float y1 ){

		float tx0=x0,tx1=x1;

		x0=tx0*ix+y0*jx+tx;y0=tx0*iy+y0*jy+ty;
		x1=tx1*ix+y1*jx+tx;y1=tx1*iy+y1*jy+ty;
		
		Begin( 2,2,null );
		
		vertices[vp]=x0;vertices[vp+1]=y0;
		vertices[vp+4]=x1;vertices[vp+5]=y1;
		
		int cn=0;
		colors[cp]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+1]=colorARGB[cn];		
		
		return 0;
	}

	/**
	 * Draws an untextured ellipse as one triangle fan. The vertex count grows with the transformed
	 * radii.
	 */
	int DrawOval( float x,float y,float w,float h ){

		float xr=w/2.0f;
		float yr=h/2.0f;
		
		float xx=xr*ix;
		float xy=xr*iy;
		float xd=(float)Math.sqrt( xx*xx+xy*xy );
		
		float yx=yr*jx;
		float yy=yr*jy;
		float yd=(float)Math.sqrt( yx*yx+yy*yy );
		
		// Example: a 40x40 oval at unit scale gives 20+20=40 vertices; 30x30 gives 30, rounded
		// down to 28 by n&=~3. Counts of 12 or less become 12.
		int n=(int)(xd+yd);
		
		if( n>12 ){
			if( n>MAX_VERTICES && MAX_VERTICES>12 ) n=MAX_VERTICES;else n&=~3;
		}else{
			n=12;
		}
		
		x+=xr;
		y+=yr;

		// The type equals n, which is at least 12, so Flush draws this op as a fan.
		Begin( n,n,null );
		
		for( int i=0;i<n;++i ){
			float th=2*(float)Math.PI*i/n;
			float x0=(float)(x+Math.cos(th)*xr);
			float y0=(float)(y+Math.sin(th)*yr);
			float tx=x0;
			// The local tx shadows the field, so the translation is read from this.tx.
			x0=tx*ix+y0*jx+this.tx;y0=tx*iy+y0*jy+ty;

			vertices[vp]=x0;
			vertices[vp+1]=y0;
			
			colors[cp]=colorARGB[0];
			vp+=4;cp++;		
		}

		return 0;
	}	
	
	/**
	 * Needs at least three points (six floats). The type equals the point count: 3 draws a
	 * triangle, 4 an indexed quad, and more a fan.
	 */
	int DrawPoly( float[] verts ){
		
		if( verts.length<6 || verts.length>MAX_VERTICES ) return 0;

		// room is needed for both copies of the points
		if( vcount+verts.length>MAX_VERTICES ) Flush();
		Begin( verts.length/2,verts.length/2,null );
		int i;

		for( i=0;i<verts.length;i+=2 ){
			vertices[vp]=verts[i]*ix+verts[i+1]*jx+this.tx;
			vertices[vp+1]=verts[i]*iy+verts[i+1]*jy+this.ty;
			colors[cp]=colorARGB[0];
			vp+=4;cp++;		
		}

		// the untransformed points follow the transformed ones
		for( i=0;i<verts.length;i+=2 ){
			vertices[vp]=verts[i];
			vertices[vp+1]=verts[i+1];
			colors[cp]=colorARGB[0];
			vp+=4;cp++;		
		}

		return 0;
	}
	
	/**
	 * Copies count vertices of five floats each, untransformed, as one polygon. The fixed step of
	 * 5 matches vp only after Go3D has set VERT_STRIDE to 5.
	 */
	int Draw3DUVPoly( float[] verts, gxtkSurface surface, int count ){

		if( count < 1 || count > MAX_VERTICES ) return 0;
				
		Begin( count,count,surface );
		
		int vi=0;
		int cn=0;
		for( int i=0;i<count;++i ){
			vertices[vp]=verts[vi];
			vertices[vp+1]=verts[vi+1];
			vertices[vp+2]=verts[vi+2];
			vertices[vp+3]=verts[vi+3];
			vertices[vp+4]=verts[vi+4];
			
            // Corner colours advance to index 3 and then stay there for the remaining vertices.
            colors[cp]=colorARGB[cn];if( cn<3 ) cn+=colorAdvance;

			vp+=5;cp++;vi+=5;
		}
		
		return 0;
	}

	/**
	 * Appends count vertices as a triangle list with one caller-supplied colour per vertex. Each
	 * colour is ANDed into the op's alpha so blending stays on if any of them is translucent.
	 */
	int Draw3DTriList( float[] verts, int[] colourList, gxtkSurface surface, int count ){

		if( count < 1 || count > MAX_VERTICES ) return 0;
				
		Begin( 3,count,surface );
		
		int vi=0;
		int cn=0;
		for( int i=0;i<count;++i ){
			vertices[vp]=verts[vi];
			vertices[vp+1]=verts[vi+1];
			vertices[vp+2]=verts[vi+2];
			vertices[vp+3]=verts[vi+3];
			vertices[vp+4]=verts[vi+4];
			
            colors[cp]=colourList[cn];rop.alpha&=colourList[cn];cn++;

			vp+=5;cp++;vi+=5;
		}
		
		return 0;
	}

	// shadow
	int Draw3DTriList_Shadow( float[] verts, int colour, int count ){

		// Only the first three floats of each five-float vertex are copied; the texture slots are
		// left as they are because no surface is bound.
		if( count < 1 || count > MAX_VERTICES ) return 0;
				
		Begin( 3,count,null );
		
		int vi=0;
		for( int i=0;i<count;++i ){
			vertices[vp]=verts[vi];
			vertices[vp+1]=verts[vi+1];
			vertices[vp+2]=verts[vi+2];
			
            colors[cp]=colour;rop.alpha&=colour;

			vp+=5;cp++;vi+=5;
		}
		
		return 0;
	}
	
	/**
	 * The stride changes how batched data is read, so pending 2D vertices are drawn first. The
	 * vertex pointer then reads three floats from a 20-byte stride.
	 */
	void Go3D(){
		Flush();
		VERT_STRIDE=5;
		GLES11.glVertexPointer( 3,GLES11.GL_FLOAT,20,0 );
		GLES11.glTexCoordPointer( 3,GLES11.GL_FLOAT,20,12 );
		GLES11.glEnable( GLES11.GL_DEPTH_TEST );
	}

	/**
	 * Restores the 2D layout set by BeginRender after drawing what is pending.
	 */
	void Go2D(){
		Flush();
		VERT_STRIDE=4;
		GLES11.glVertexPointer( 2,GLES11.GL_FLOAT,16,0 );
		GLES11.glTexCoordPointer( 2,GLES11.GL_FLOAT,16,8 );
		GLES11.glDisable( GLES11.GL_DEPTH_TEST );
	}

	/**
	 * Flushes and toggles culling only when the enabled state actually changes.
	 */
	void BackFaceCulling( boolean bfc ){
		if( bfc ){
			if( !GLES11.glIsEnabled( GLES11.GL_CULL_FACE ) ) {
				Flush();
				GLES11.glEnable( GLES11.GL_CULL_FACE );
			}
		}else{
			if( GLES11.glIsEnabled( GLES11.GL_CULL_FACE ) ) { 
				Flush();
				GLES11.glDisable( GLES11.GL_CULL_FACE );
			}	
		}
	}

	void AlphaTest( boolean at ){
		if( at ){
			if( !GLES11.glIsEnabled( GLES11.GL_ALPHA_TEST ) ) {
				Flush();
				GLES11.glEnable( GLES11.GL_ALPHA_TEST );
				// Fragments with alpha 0 are discarded.
				GLES11.glAlphaFunc( GLES11.GL_GREATER, 0.f );
			}
		}else{
			if( GLES11.glIsEnabled( GLES11.GL_ALPHA_TEST ) ) { 
				Flush();
				GLES11.glDisable( GLES11.GL_ALPHA_TEST );
			}	
		}
	}
	
	
	/**
	 * verts holds x,y,u,v per vertex. u,v are texel offsets from srcx,srcy, scaled into texture
	 * coordinates by the surface's uscale and vscale.
	 */
	int DrawPoly2( float[] verts,gxtkSurface surface,int srcx,int srcy ){
		int n=verts.length/4;	
		if( n<1 || n>MAX_VERTICES ) return 0;
		
		Begin( n,n,surface );
		
		for( int i=0;i<n;++i ){
			int j=i*4;
			vertices[vp]=verts[j]*ix+verts[j+1]*jx+this.tx;
			vertices[vp+1]=verts[j]*iy+verts[j+1]*jy+this.ty;
			vertices[vp+2]=(srcx+verts[j+2])*surface.uscale;
			vertices[vp+3]=(srcy+verts[j+3])*surface.vscale;
			colors[cp]=colorARGB[0];				
			vp+=4;cp++;
		}
		
		return 0;
	}	
	
	int vertCount;
	
	/**
	 * Textured quad over the axis-aligned rectangle (x1,y1)-(x2,y2) before transform, with texture
	 * coordinates taken as given.
	 */
	int DrawSurfaceRaw( gxtkSurface surface,float x1,float y1,float u1,float v1,float x2,float y2,float u2,float v2 ){

		float tx0=x1*ix+y1*jx+this.tx;
		float ty0=x1*iy+y1*jy+this.ty;
		float tx1=x2*ix+y1*jx+this.tx;
		float ty1=x2*iy+y1*jy+this.ty;
		float tx2=x2*ix+y2*jx+this.tx;
		float ty2=x2*iy+y2*jy+this.ty;
		float tx3=x1*ix+y2*jx+this.tx;
		float ty3=x1*iy+y2*jy+this.ty;
		
		Begin( 4,4,surface );		
		
		vertices[vp]=tx0;vertices[vp+1]=ty0;vertices[vp+2]=u1;vertices[vp+3]=v1;
		vertices[vp+4]=tx1;vertices[vp+5]=ty1;vertices[vp+6]=u2;vertices[vp+7]=v1;
		vertices[vp+8]=tx2;vertices[vp+9]=ty2;vertices[vp+10]=u2;vertices[vp+11]=v2;
		vertices[vp+12]=tx3;vertices[vp+13]=ty3;vertices[vp+14]=u1;vertices[vp+15]=v2;
		
        int cn=0;
		colors[cp]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+1]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+2]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+3]=colorARGB[cn];
		
		return 0;
	}

	/**
	 * Reserves space for ntris triangles. DrawSurfaceTriRaw and DrawSurfaceTriRawFromArray then
	 * fill it without calling Begin, and must be called at most ntris times.
	 */
	void ReserveTris( gxtkSurface surface,int ntris ){
		Begin( 3,ntris*3,surface );
	}
	
	/**
	 * Scratch storage for the last transformed triangle.
	 */
	float gtx0,gty0,gtx1,gty1,gtx2,gty2;
	
	int DrawSurfaceTriRaw( gxtkSurface surface,float _x0,float _y0,float u0,float v0,float _x1,float _y1,float u1,float v1,float _x2,float _y2,float u2,float v2 ){

		gtx0=_x0*ix+_y0*jx+this.tx;
		gty0=_x0*iy+_y0*jy+this.ty;
		
		gtx1=_x1*ix+_y1*jx+this.tx;
		gty1=_x1*iy+_y1*jy+this.ty;
		
		gtx2=_x2*ix+_y2*jx+this.tx;
		gty2=_x2*iy+_y2*jy+this.ty;
		
		vertices[vp]=gtx0;vertices[vp+1]=gty0;vertices[vp+2]=u0;vertices[vp+3]=v0;
		vertices[vp+4]=gtx1;vertices[vp+5]=gty1;vertices[vp+6]=u1;vertices[vp+7]=v1;
		vertices[vp+8]=gtx2;vertices[vp+9]=gty2;vertices[vp+10]=u2;vertices[vp+11]=v2;

		// Advances the cursors past the three vertices that were written, since this method does
		// not call Begin.
		vp+=12;
        int cn=0;
		
		colors[cp]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+1]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+2]=colorARGB[cn];		
		
		cp+=3;
		
		return 0;
	}
			
	/**
	 * vals holds twelve floats, x,y,u,v for each of three vertices. Only the positions are
	 * transformed.
	 */
	int DrawSurfaceTriRawFromArray( gxtkSurface surface,float[] vals ){
		
		vertices[vp]=vals[0]*ix+vals[1]*jx+this.tx;
		vertices[vp+1]=vals[0]*iy+vals[1]*jy+this.ty;
		vertices[vp+2]=vals[2];
		vertices[vp+3]=vals[3];
		
		vertices[vp+4]=vals[4]*ix+vals[5]*jx+this.tx;
		vertices[vp+5]=vals[4]*iy+vals[5]*jy+this.ty;
		vertices[vp+6]=vals[6];
		vertices[vp+7]=vals[7];

		vertices[vp+8]=vals[8]*ix+vals[9]*jx+this.tx;
		vertices[vp+9]=vals[8]*iy+vals[9]*jy+this.ty;
		vertices[vp+10]=vals[10];
		vertices[vp+11]=vals[11];

		vp+=12;
        int cn=0;		

		colors[cp]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+1]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+2]=colorARGB[cn];
		
		cp+=3;
		
        return 0;
	}

	
	int DrawSurface( gxtkSurface surface,float x,float y ){
		
		float w=surface.width;
		float h=surface.height;
		// uscale and vscale convert texel sizes to texture coordinates.
		float u0=0,u1=w*surface.uscale;
		float v0=0,v1=h*surface.vscale;
		float x0=x,x1=x+w,x2=x+w,x3=x,y0=y,y1=y,y2=y+h,y3=y+h;
		float tx0,tx1,tx2,tx3;

		tx0=x0;tx1=x1;tx2=x2;tx3=x3;
		x0=tx0*ix+y0*jx+this.tx;y0=tx0*iy+y0*jy+this.ty;
		x1=tx1*ix+y1*jx+this.tx;y1=tx1*iy+y1*jy+this.ty;
		x2=tx2*ix+y2*jx+this.tx;y2=tx2*iy+y2*jy+this.ty;
		x3=tx3*ix+y3*jx+this.tx;y3=tx3*iy+y3*jy+this.ty;
		
		Begin( 4,4,surface );		

		vertices[vp]=x0;vertices[vp+1]=y0;vertices[vp+2]=u0;vertices[vp+3]=v0;
		vertices[vp+4]=x1;vertices[vp+5]=y1;vertices[vp+6]=u1;vertices[vp+7]=v0;
		vertices[vp+8]=x2;vertices[vp+9]=y2;vertices[vp+10]=u1;vertices[vp+11]=v1;
		vertices[vp+12]=x3;vertices[vp+13]=y3;vertices[vp+14]=u0;vertices[vp+15]=v1;
		
        int cn=0;
		colors[cp]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+1]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+2]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+3]=colorARGB[cn];
		
		return 0;
	}
	

	
	int DrawSurface2( gxtkSurface surface,float x,float y,int srcx,int srcy,int srcw,int srch ){

		float w=srcw;
		float h=srch;
		// Texture coordinates cover the source rectangle srcx,srcy,srcw,srch; the quad has the
		// same size in pixels.
		float u0=srcx*surface.uscale,u1=(srcx+srcw)*surface.uscale;
		float v0=srcy*surface.vscale,v1=(srcy+srch)*surface.vscale;
		
		float x0=x,x1=x+w,x2=x+w,x3=x,y0=y,y1=y,y2=y+h,y3=y+h;
		float tx0,tx1,tx2,tx3;
		
		tx0=x0;tx1=x1;tx2=x2;tx3=x3;
		x0=tx0*ix+y0*jx+this.tx;y0=tx0*iy+y0*jy+this.ty;
		x1=tx1*ix+y1*jx+this.tx;y1=tx1*iy+y1*jy+this.ty;
		x2=tx2*ix+y2*jx+this.tx;y2=tx2*iy+y2*jy+this.ty;
		x3=tx3*ix+y3*jx+this.tx;y3=tx3*iy+y3*jy+this.ty;

		Begin( 4,4,surface );		

		vertices[vp]=x0;vertices[vp+1]=y0;vertices[vp+2]=u0;vertices[vp+3]=v0;
		vertices[vp+4]=x1;vertices[vp+5]=y1;vertices[vp+6]=u1;vertices[vp+7]=v0;
		vertices[vp+8]=x2;vertices[vp+9]=y2;vertices[vp+10]=u1;vertices[vp+11]=v1;
		vertices[vp+12]=x3;vertices[vp+13]=y3;vertices[vp+14]=u0;vertices[vp+15]=v1;
		
        int cn=0;
		colors[cp]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+1]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+2]=colorARGB[cn];cn+=colorAdvance;			
		colors[cp+3]=colorARGB[cn];
		
		return 0;
	}
	
	/**
	 * count is the number of vertices, four per quad; verts holds x,y,u,v in texels. Each colour
	 * is ANDed into the op's alpha.
	 */
	int DrawSurfaceQuadsTransformed ( gxtkSurface surface, float[] verts, int[] colours, int count ) {
		
		if( count < 1 || count > MAX_VERTICES ) return 0;
		
		Begin( 4, count, surface );
		for( int i=0; i < count; ++i ) {
			int idx = i*4;
			vertices[vp+0] = verts[idx]*ix + verts[idx+1]*jx + this.tx;
			vertices[vp+1] = verts[idx]*iy + verts[idx+1]*jy + this.ty;
			vertices[vp+2] = verts[idx+2]*surface.uscale;
			vertices[vp+3] = verts[idx+3]*surface.vscale;
			colors[cp] = colours[i];
			rop.alpha &= colours[i];
			vp+=4;
			cp++;
		}
		
		return 0;
	}
	
	/**
	 * Flushes first so the read includes pending draws.
	 */
	int ReadPixels( int[] pixels,int x,int y,int width,int height,int offset,int pitch ){
		
		Flush();
		
		int[] tmp=new int[width*height];
		IntBuffer buf=IntBuffer.wrap( tmp );
		// GL reads with a bottom-left origin, so y is flipped, and rows arrive bottom-up.
		GLES11.glReadPixels( x,Height()-y-height,width,height,GLES11.GL_RGBA,GLES11.GL_UNSIGNED_BYTE,buf );
		
		int j=0;
		// The first GL row is the bottom one, so it is written to row height-1 of the destination.
		for( int py=height-1;py>=0;--py ){
			for( int px=0,i=offset+py*pitch;px<width;++px,++i,++j ){
				int p=tmp[j];
				// Swaps bits 0-7 with bits 16-23 and keeps green and alpha. Example: 0x80112233
				// becomes 0x80332211.
				pixels[i]=((p<<16)&0xff0000)|(p&0xff00)|((p>>16)&0xff)|(p&0xff000000);
			}
		}
		return 0;
	}
	
	/**
	 * Writes into the surface's bitmap and calls Invalidate on the surface.
	 */
	int WritePixels3( gxtkSurface surface,int[] pixels,int x,int y,int width,int height,int offset,int pitch ){
		
        surface.bitmap.setPixels( pixels,offset,pitch,x,y,width,height );
		surface.Invalidate();
        return 0;
	}
	
	int WritePixels2( gxtkSurface surface,int[] pixels,int x,int y,int width,int height,int offset,int pitch ){
		
        surface.bitmap.setPixels( pixels,offset,pitch,x,y,width,height );
		surface.Invalidate();
        return 0;
	}
	
	/**
	 * Uploads pixels straight into the bound texture, bypassing the bitmap.
	 */
	int WritePixelsQuick( gxtkSurface surface,int[] pixels,int _x,int _y,int width,int height,int offset,int pitch ){		

		if( surface.texId==0 || surface.seq!=seq) {
			surface.Bind();	
	    }else{
	        if( GLES11.glIsTexture(surface.texId) ){
	            GLES11.glBindTexture( GLES11.GL_TEXTURE_2D,surface.texId );
	        }
	    }
		
	    if (bb == null) {
	    	bb = ByteBuffer.allocate(pixels.length*4);						    	
	    }
    	if (bb.capacity()<(pixels.length*4)) {						    		
	    	bb = ByteBuffer.allocate(pixels.length*4);						    		
    	}
    	// The view starts at position 0 and uses ByteBuffer's default big-endian order, so bits
    	// 31-24 of each int become the first byte (red in GL_RGBA) and bits 7-0 become alpha.
    	bb.asIntBuffer().put(pixels);
    	GLES11.glTexSubImage2D( GLES11.GL_TEXTURE_2D,0,_x,_y,width,height,GLES11.GL_RGBA,GLES11.GL_UNSIGNED_BYTE,bb);
        return 0;
		
	}
	
	int cacheCount;
	
	/**
	 * Callers record this before and after a cached section to get the start and end indices for
	 * RenderFromCaches.
	 */
	int GetRenderCacheIndex() {
		return cacheCount;
	}
	
	/**
	 * Replays caches from startIndex up to but not including endIndex. It stops at the first null
	 * or empty slot, and in that case returns without calling Reset.
	 */
	void RenderFromCaches(int startIndex, int endIndex) {
	
		// Draws any pending uncached batch first; while caching is on, this stores it as a cache
		// instead.
		ForceFlush();
		
		GLES11.glDisable( GLES11.GL_TEXTURE_2D );
		GLES11.glDisable( GLES11.GL_BLEND );	
		
		
		int idx=0;
		boolean blendon=false;
		gxtkSurface surf=null;
		RenderCache op;
		
		for( int i=startIndex;i<endIndex;++i ){
			op=caches[i];
			
			if (op == null || op.count<=0){
				return;
			}
			
			// each cached batch is uploaded on its own, so drawing always starts at vertex 0
			GLES11.glBufferData(GLES11.GL_ARRAY_BUFFER, op.count*20, null, GLES11.GL_DYNAMIC_DRAW);
			// The sizes assume the 2D layout: 16 bytes of vertex data and 4 bytes of colour per
			// vertex.
			GLES11.glBufferSubData(GLES11.GL_ARRAY_BUFFER, 0, op.count*16, op.vbuffer);	
			GLES11.glBufferSubData(GLES11.GL_ARRAY_BUFFER, op.count*16,op.count*4, op.cbuffer);
			
			GLES11.glColorPointer(4,GLES11.GL_UNSIGNED_BYTE,0,op.count*16);
						
			if( op.surf!=null ){
				if( op.surf!=surf ){
					if( surf==null ) GLES11.glEnable( GLES11.GL_TEXTURE_2D );
					surf=op.surf;
					surf.Bind();
				}
			}else if( surf!=null ){
				GLES11.glDisable( GLES11.GL_TEXTURE_2D );
				surf=null;
			}
			
			// Nothing in the code shown assigns RenderCache.alpha, so it stays 0 and this test
			// always turns blending on.
			if( blend!=1 && op.alpha>>>24==255 && (op.surf==null || !op.surf.hasAlpha) ){
				if( blendon ){
					GLES11.glDisable( GLES11.GL_BLEND );
					blendon=false;
				}
			}else{
				if( !blendon ){
					GLES11.glEnable( GLES11.GL_BLEND );
					blendon=true;
				}
			}
			
			switch( op.type ){
			case 1:
				GLES11.glDrawArrays( GLES11.GL_POINTS,idx,op.count );
				break;
			case 2:
				GLES11.glDrawArrays( GLES11.GL_LINES,idx,op.count );
				break;
			case 3:
				GLES11.glDrawArrays( GLES11.GL_TRIANGLES,idx,op.count );
				break;	
			case 4:
				// idx is 0 here, so the unshifted first index copy matches.
				GLES11.glDrawElements( GLES11.GL_TRIANGLES, op.count/4*6, GLES11.GL_UNSIGNED_SHORT, 0);
				break;
			default:
				for( int j=0;j<op.count;j+=op.type ){
					GLES11.glDrawArrays( GLES11.GL_TRIANGLE_FAN,idx+j,op.type );
				}
				break;
			}
		}
		
		Reset();
		
	}

	/**
	 * Slots stay allocated for reuse; only the count and the flag are cleared.
	 */
	void ResetRenderCaches() {
		cacheCount=0;
		caching=false;
	}
	void BeginCaching() { caching=true; }
	void EndCaching() { caching=false; }
	/**
	 * Draws the pending batch, or stores it as a cache while caching is on.
	 */
	void ForceFlush() {
		Flush();
	}

}
