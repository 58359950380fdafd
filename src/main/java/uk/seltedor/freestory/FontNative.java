/*
 * Renders single characters of asset TrueType faces with Android Paint and Canvas, measures their
 * glyph metrics, and uploads the rendered glyphs into GL textures. LoadFace creates a face and
 * reads its little-endian .metrics file, which holds size factors and kerning pairs. AddSizeToFace
 * then registers point sizes; face and size ids are indices into the faces list and each face's
 * sizes list. Glyph metrics come first from a per-size cache, then from the glyph metrics library,
 * and last from measuring a drawing on a shared 512x512 scratch bitmap. Results are left in fields
 * that the Get methods return, and all calls share scratch buffers, so only one glyph is processed
 * at a time.
 */
package uk.seltedor.freestory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.opengl.GLES11;
import android.os.Environment;
import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class FontNative
{
	public List<FaceData>	faces;

	private byte[]		byteBuffer;						//	For ReadLittleInt
	/**
	 * Scratch ARGB ints sized for the whole aux bitmap; holds glyph pixels read back with stride
	 * equal to the glyph width, so any region read into it must have at most 512*512 pixels.
	 */
	private int[] 		pixelBuffer;
	/**
	 * Receives every pixel of a size's gradient bitmap, so a gradient must also have at most
	 * 512*512 pixels.
	 */
	private int[]		gradientBuffer;
	/**
	 * All zeros; it is the source for clearing the one-pixel strips around a drawn glyph, so a
	 * strip may be at most 512 pixels long.
	 */
	private int[] 		clearBuffer;
	private ByteBuffer	byteCopyBuffer;
	/**
	 * Int view over the same storage as byteCopyBuffer; ByteBuffer.allocate is big-endian, so an
	 * int 0xRRGGBBAA is stored as the bytes R, G, B, A, which is the order GL_RGBA expects.
	 */
	private IntBuffer	intCopyBuffer;
	int					auxBitmapSize;
	/**
	 * Off-screen target for measuring glyphs; it is erased before each draw so earlier glyphs
	 * leave no ink.
	 */
	Bitmap				auxBitmap;
	Canvas				auxCanvas;

	/**
	 * Results of the last CalculateGlyphMetrics call, read through the GetGlyph methods.
	 */
	int				glyphW, glyphH, glyphBearingX, glyphBearingY, glyphAdvance;
	/**
	 * Results of the last CalculateFontMaxSize call, read through the GetFont methods.
	 */
	int				fontMaxW, fontMaxH, fontMinW, fontMinH, fontCharCount;

	GlyphMetricsLibrary		glyphLib;

	void Print( String s )
	{
		Log.i( "[Monkey]", s );
	}
	
	boolean IsDummy()
	{
		return false;				//	We have a real font now.
	}
	
	/**
	 * Must run before any other method, since it creates the faces list and every scratch buffer.
	 */
	void Setup()
	{
		Print("Native setup called");
		
		faces = new ArrayList<FaceData>();
		
		// Four bytes are enough for one little-endian int or float.
		byteBuffer = new byte[4];
		
		auxBitmapSize = 512;

		auxBitmap = Bitmap.createBitmap( auxBitmapSize, auxBitmapSize, Bitmap.Config.ARGB_4444 );
		auxCanvas = new Canvas( auxBitmap );
		pixelBuffer = new int[ auxBitmapSize * auxBitmapSize ];
		gradientBuffer = new int[ auxBitmapSize * auxBitmapSize ];
		
		byteCopyBuffer = ByteBuffer.allocate( auxBitmapSize * auxBitmapSize * 4 );
		intCopyBuffer = byteCopyBuffer.asIntBuffer();

		glyphLib = new GlyphMetricsLibrary();
			
		clearBuffer = new int[512];
		for( int i = 0; i < 512; i++ )
		{
			clearBuffer[ i ] = 0;
		}
	}
	
	void Shutdown()
	{
	}
	
	//	This actually takes the path
	int LoadFace( String path )
	{   
		// The asset form of the path is only used for the Typeface; the caller's path is kept for
		// building the metrics file name.
		String aPath = BBAndroidGame.AndroidGame().PathToAssetPath(path);
		Print( "LoadFace TTF: " + aPath );
		Context context = BBAndroidGame.AndroidGame().GetActivity().getApplicationContext();
        // Taken before the add, so it equals the index the new face gets in the list.
        int		faceId 		=	faces.size();
        Typeface currentTypeFace	= Typeface.createFromAsset(context.getAssets(), aPath);

    	FaceData newFace = new FaceData();
		newFace.Setup( currentTypeFace );
		faces.add( newFace );
		
		// The extension is swapped, e.g. "fonts/a.ttf" becomes "fonts/a.metrics"; the path must
		// contain a '.' for substring to succeed.
		String 	metricsPath = path.substring(0, path.lastIndexOf('.')) + ".metrics";
		Print( "LoadFace Metrics: " + metricsPath );
		ReadMetricsFile( metricsPath, faceId );
		return faceId;
	}
	
	/**
	 * Only records the settings; nothing is measured here. The returned id is the new entry's
	 * index, and a null gradient means DrawCharToBitmap leaves glyphs plain white.
	 */
	int AddSizeToFace( int faceId, float pointSize, float fallbackFontScale, float fallbackFontOffsetY, gxtkSurface gradient, int gradientOffY )
	{
		FaceData		faceData = faces.get( faceId );
		FaceSizeData	newSize = new FaceSizeData();
		int				sizeId = faceData.sizes.size();

		newSize.pointSize		= pointSize;
		newSize.fallbackScale	= fallbackFontScale;
		newSize.fallbackOffset	= fallbackFontOffsetY;
		newSize.gradient		= gradient;
		newSize.gradientOffY	= gradientOffY;
		
		faceData.sizes.add( newSize );
		return sizeId;
	}
	
	void PrintFontInfo( int faceId, int sizeId )
	{
	}
	
	/**
	 * Returns the ink bounds relative to the text origin on the baseline; their width and height
	 * serve as the glyph size.
	 */
	Rect GetCharBounds( char c, Paint textPaint )
	{
		Rect bounds = new Rect();
		String s = Character.toString(c);
	    textPaint.getTextBounds( s, 0, 1, bounds );
		return bounds;
	}

	/**
	 * Draws the glyph with its baseline at row bH, reads back a bW by bH block, and scans for the
	 * first inked column (bearingX) and the first inked row. bearingY becomes bH minus that row.
	 * Example: bH 20, ink starting on row 4 gives bearingY 16. A glyph with no ink gives bearingX
	 * bW and bearingY 0.
	 */
	int[] GetCharBearing( int faceId, int sizeId, char c, Paint textPaint )
	{
		FaceData		faceData = faces.get(faceId);
		FaceSizeData	faceSizeData = faceData.sizes.get( sizeId );
	    float 			currentFontSize = faceSizeData.pointSize;
	    float			fallbackFontScale = faceSizeData.fallbackScale;

	    // The passed paint is replaced, so the fallback-font decision is made again for this size.
	    textPaint = GetTextPaint( faceData.face, c, currentFontSize, fallbackFontScale );
	    Rect bounds = GetCharBounds( c, textPaint );
	    int		bW = bounds.width();
	    int		bH = bounds.height();
		String s = Character.toString(c);
		auxBitmap.eraseColor( 0x00000000 );
		auxCanvas.drawText( s, 0, bH, textPaint );
		
		// Stride bW packs the block so pixel (x, y) sits at y*bW + x, which both scans rely on.
		auxBitmap.getPixels(pixelBuffer, 0, bW, 0, 0, bW, bH);
		
		int	bearingX = bW, bearingY = bH;
		int cindex = 0, rindex = 0;
		boolean done = false;
		//	First non-empty column from the left
		for( int x = 0; x < bW; x++ )
		{
	        rindex = cindex;
	        for( int y = 0; y < bH; y++ )
	        {
		        int	targetPixel = pixelBuffer[ rindex ];
	            if( targetPixel != 0x00000000 )
	            {
		        	bearingX = x;
		        	done = true;
		        	break;
	            }
	            rindex += bW;
	        }
	        if( done )
	        {
	        	break;
	        }
	        cindex++;
	    }
		
	    done = false;
		cindex = 0;
	    rindex = 0;
		
		//	First non-empty row from the top
		for( int y = 0; y < bH; y++ )
		{
	        cindex = rindex;
	        for( int x = 0; x < bW; x++ )
	        {
		        int	targetPixel = pixelBuffer[ cindex ];
	            if( targetPixel != 0x00000000 )
	            {
		        	bearingY = y;
		        	done = true;
		        	break;
	            }
	            cindex++;
	        }
	        if( done )
	        {
	        	break;
	        }
	        rindex += bW;
	    }

	    bearingY -= bH;
	    bearingY = -bearingY;			//	0 is at top so flip it about

	    return new int[] {	bearingX, bearingY };
	}
	
	/**
	 * Returns a copy because pixelBuffer is overwritten by the next draw, and IsCharAvailable
	 * compares two results.
	 */
	int[] GetPixels( char c, Paint textPaint )
	{
	    Rect	bounds = GetCharBounds( c, textPaint );
	    int		bW = bounds.width();
	    int		bH = bounds.height();
		String 	s = Character.toString(c);
		auxBitmap.eraseColor( 0x00000000 );
		auxCanvas.drawText( s, 0, bH, textPaint );
		
		int	dataSize = bW * bH;
		auxBitmap.getPixels(pixelBuffer, 0, bW, 0, 0, bW, bH);
		
		return Arrays.copyOf(pixelBuffer, dataSize);
	}

	boolean IsCharAvailable( char c, Paint textPaint )
	{
		//	The unavailable char shows as characters inside corners. We can probably rely on
		//	the bounded area to tell us. We'll compare non-letter missing glyph (inside corners ⤶)
		char				missingChar = (char)10550;

	    Rect				missingCharBounds = GetCharBounds( missingChar, textPaint );
	    Rect				testCharsBounds = GetCharBounds( c, textPaint );
	    // Comparing bounds is cheap; pixels are only compared when the bounds match the reference
	    // character's.
	    if( testCharsBounds.equals( missingCharBounds ) )
	    {
	    	//	Tratitional Chinese will fall to here. So, we need compare actual pixel data.
	    	int[]		missingCharData = GetPixels(  missingChar, textPaint );
	    	int[] 		testCharData = GetPixels(  c, textPaint );
	    	return !Arrays.equals( missingCharData, testCharData );
	    }
	    return true;		//	Got test char bounds, it's not the same as missing char bounds.
	}

	/**
	 * Draws the glyph into the texture bitmap with its top-left ink at (texShiftX, texShiftY),
	 * then turns that padded region into premultiplied RGBA and uploads it with glTexSubImage2D.
	 * Returns 0.
	 */
	int DrawCharToBitmap( int faceId, int sizeId, int c, gxtkSurface texture, int texShiftX, int texShiftY, float uOffset, float vOffset )
	{
		char			C = (char)c;		//	Java text APIs take char
		FaceData		faceData = faces.get( faceId );
		FaceSizeData	faceSizeData = faceData.sizes.get( sizeId );
	    float 			currentFontSize = faceSizeData.pointSize;
	    float			fallbackFontScale = faceSizeData.fallbackScale;
	    
	    Canvas			texCanvas = new Canvas( texture.bitmap );
	    Paint			textPaint = GetTextPaint( faceData.face, C, currentFontSize, fallbackFontScale );

		String s = Character.toString(C);
		FaceSizeData.GlyphMetrics	gm = CalculateGlyphMetricsInternal( faceId, sizeId, c, true );
		// drawText takes the origin on the baseline, so the bearings are undone. Example:
		// texShiftY 100 and bearingY 16 put the baseline at 116 and the glyph top at row 100.
		int bX = texShiftX - gm.bearingX;
		int bY = texShiftY + gm.bearingY;

		//	Add 1 pixel padding to allow for rounding and anti-aliasing on scaling creeping onto bounds
	    int	bW = gm.width + 1;
	    int	bH = gm.height + 1;

	    texCanvas.drawText( s, bX, bY, textPaint );

		//	Clear padding
		if( texShiftX + bW < texture.bitmap.getWidth() )
		{
			//	RHS
			texture.bitmap.setPixels( clearBuffer, 0, 1, texShiftX + bW, texShiftY, 1, bH );
			// The bottom strip takes an extra pixel to clear the corner only when the right-hand
			// column fit inside the bitmap.
			if( texShiftY + bH < texture.bitmap.getHeight() )
			{
				//	Bottom
				texture.bitmap.setPixels( clearBuffer, 0, bW + 1, texShiftX, texShiftY + bH, bW + 1, 1 );
			}
		}
		else
		{
			// Any strip that would fall outside the bitmap is skipped.
			if( texShiftY + bH < texture.bitmap.getHeight() )
			{
				//	Bottom
				texture.bitmap.setPixels( clearBuffer, 0, bW, texShiftX, texShiftY + bH, bW, 1 );
			}
		}

	    int	colourVal;
	    int	dataSize = bW * bH;
	    int	copyBufferSize = dataSize;
	    
	    // Reads the region back from the texture bitmap, so the conversion below sees the new
	    // glyph together with whatever was already in that area.
	    texture.bitmap.getPixels(pixelBuffer, 0, bW, texShiftX, texShiftY, bW, bH);
	    for( int z = 0; z < dataSize; z++ )
	    {
	    	//	Spread the alpha byte across the other bytes
	    	colourVal = pixelBuffer[ z ] & 0xff000000;
	    	// Copies the alpha byte into every byte. Example: alpha 0x80 gives 0x80800000, and
	    	// adding that shifted right by 16 gives 0x80808080, which is white premultiplied by
	    	// alpha in RGBA order.
	    	colourVal += (colourVal >>> 8);
	    	pixelBuffer[ z ] = (colourVal >>> 16) + colourVal;
	    }

	    if( faceSizeData.gradient != null )
	    {
	    	int			gradientWidth = faceSizeData.gradient.bitmap.getWidth();
			int			gradientHeight = faceSizeData.gradient.bitmap.getHeight();
			// Centres the gradient on the cell. Row y reads gradient row y + height/2 - vOffset +
			// gradientOffY, clamped to the gradient's rows.
			int			offY = gradientHeight / 2 - (int)vOffset + faceSizeData.gradientOffY;
			int			o = 0;
			int			pixelOff;

	    	faceSizeData.gradient.bitmap.getPixels(gradientBuffer, 0, gradientWidth, 0, 0, gradientWidth, gradientHeight );
	    	for( int y = 0; y < bH; y++ )
	    	{
	    		for( int x = 0; x < bW; x++ )
	    		{
	    			//	For each pixel, set its colour to the clamped gradient colour scaled by alpha.
	    			pixelOff = y + offY;
	    			if( pixelOff < 0 )
	    			{
	    				pixelOff = 0;
	    			}
	    			if( pixelOff >= gradientHeight )
	    			{
	    				pixelOff = gradientHeight - 1;
	    			}
	    			pixelOff *= gradientWidth;
	    			// Columns past the gradient width reuse its last column.
	    			if( x >= gradientWidth )
	    			{
	    				pixelOff += gradientWidth - 1;
	    			}
	    			else
	    			{
	    				pixelOff += x;
	    			}
	    			int		gColour = gradientBuffer[ pixelOff ];
	    			int		pColour = pixelBuffer[ o ];
            		// Uses the low byte, which holds the alpha after the spread above. Example:
            		// alpha 0x80 gives aDiv of about 0.502, so a gradient red of 200 becomes 100.
            		float	aDiv = (float)(pColour & 0xff) / 255.0f;
            		int		r = (int)((float)((gColour >> 16) & 0xff) * aDiv);
            		int		g = (int)((float)((gColour >> 8) & 0xff) * aDiv);
            		int		b = (int)((float)((gColour >> 0) & 0xff) * aDiv);
            		pixelBuffer[ o ] = (r << 24) + (g << 16) + (b << 8) + (pColour & 0xff);
            		o++;
	    		}
	    	}
	    }

	    intCopyBuffer.position( 0 );
	    // Only the first bW*bH ints are written, matching the size of the upload.
	    intCopyBuffer.put( pixelBuffer, 0, copyBufferSize );
	    // Writing through the int view does not move the byte buffer's position, but resetting it
	    // ensures GL reads from the start.
	    byteCopyBuffer.position( 0 );
	    
	    // glTexSubImage2D writes into the texture bound to GL_TEXTURE_2D, so the bind must come
	    // first.
	    texture.Bind();
		GLES11.glTexSubImage2D( GLES11.GL_TEXTURE_2D,
				0,
				texShiftX,
				texShiftY,
				bW,
				bH,
				GLES11.GL_RGBA,
				GLES11.GL_UNSIGNED_BYTE,
				byteCopyBuffer );

		return 0;		//	0 == no error
	}

	/**
	 * Returns 0 unconditionally; DrawCharToBitmap has done all its work by the time it returns.
	 */
	int CheckPendingDrawCharToBitmap( int faceId, int sizeId, int c, gxtkSurface texture, int xp, int yp )
	{
		return 0;		//	0 == no error
	}
	
	/**
	 * Copies the source's pixel bytes, treats each group of four as R, G, B, A, and repacks them
	 * as ARGB ints before handing them to the device with the given region.
	 */
	void DrawBitmapToBitmap( gxtkSurface srcBitmap, int sX, int sY, int sW, int sH, gxtkSurface destBitmap )
	{
		int						size = srcBitmap.bitmap.getByteCount();
		ByteBuffer				buffer = ByteBuffer.allocate( size );
		srcBitmap.bitmap.copyPixelsToBuffer( buffer );
		buffer.flip();

		byte[] b = new byte[size];
		buffer.get(b);

		//	RGBA bytes to ARGB ints
		int		intSize = size / 4;
		int		ab;
		int		ac, rc, gc, bc;
		int[]	intBuffer = new int[ intSize ];
		for( int i = 0; i < intSize; i++ )
		{
			ab = i * 4;
			// Masking after the shift drops the sign extension of bytes of 0x80 and above.
			ac = (b[ab + 3] << 24) & 0xFF000000;
			rc = (b[ab + 0] << 16) & 0x00FF0000;
			gc = (b[ab + 1] << 8) & 0x0000FF00;
			bc = (b[ab + 2] << 0) & 0x000000FF;
			intBuffer[ i ] = ac | rc | gc | bc;
		}

		bb_graphics.g_device.WritePixels3( destBitmap, intBuffer, sX, sY, sW, sH, 0, sW );
	}
	
	Paint GetFontPaint( Typeface typeFace, int fontSize )
	{
		Paint faceTest = new Paint();

		faceTest.setTypeface( typeFace );
		faceTest.setTextSize( fontSize);
		faceTest.setAntiAlias( true );
		// Only the alpha survives in DrawCharToBitmap, so the drawn colour matters only for its
		// coverage.
		faceTest.setARGB( 255, 255, 255, 255 );  // Text Color - Must be 255

		return faceTest;
	}

	/**
	 * When the face lacks the character, the platform default typeface is used at a scaled size.
	 * Example: size 24 and scale 0.9 give 21, since 21.6 is truncated.
	 */
	Paint GetTextPaint( Typeface typeFace, char c, float currentFontSize, float fallbackFontScale )
	{
		Paint textPaint = GetFontPaint( typeFace, (int)currentFontSize );
	    if( !IsCharAvailable( c, textPaint ) )
	    {
	    	Print( "Warning: Using fallback font, char ["+ c +"] unavailable in normal font." );
	    	textPaint.setTextSize( (int)(currentFontSize * fallbackFontScale) );
	    	textPaint.setTypeface( Typeface.DEFAULT );
	    }
		return textPaint;
	}

	void CalculateFontMaxSize( int faceId, int sizeId )
	{
		FaceData		faceData = faces.get( faceId );
		FaceSizeData	faceSizeData = faceData.sizes.get( sizeId );
	    float 			currentFontSize = faceSizeData.pointSize;

		Paint			faceTest = GetFontPaint( faceData.face, (int)currentFontSize );

	    Paint.FontMetrics	fm = faceTest.getFontMetrics();

	    // top is negative above the baseline. Example: top -20 and bottom 5 give 25, so fontMaxH
	    // is 25, and a maxWidthFactor of 1.2 gives fontMaxW 30.
	    float nativeH = fm.bottom + -fm.top;

	    fontMaxH = (int)nativeH;
	    fontMaxW = (int)(faceData.maxWidthFactor * nativeH);
	    fontMinH = (int)(faceData.minHeightFactor * nativeH);
	    fontMinW = (int)(faceData.minWidthFactor * nativeH);
	    fontCharCount = faceData.charCount;
	}

	int GetFontMaxW()		{ return fontMaxW; }
	int GetFontMaxH()		{ return fontMaxH; }
	int GetFontMinW()		{ return fontMinW; }
	int GetFontMinH()		{ return fontMinH; }
	int GetFontCharCount()	{ return fontCharCount; }

	/**
	 * Puts sizeId in the high 16 bits; the key stays distinct only while c is below 65536.
	 */
	int MakeKey( int sizeId, int c )
	{
		return (sizeId << 16) | c;
	}
	
	/**
	 * Looks in the size's cache first. If allowed, it then asks the library and caches a non-null
	 * result. Otherwise it measures by drawing, which costs several renders, and caches that
	 * result too. Values are narrowed to short.
	 */
	FaceSizeData.GlyphMetrics CalculateGlyphMetricsInternal( int faceId, int sizeId, int c, boolean calculateExpensiveAllowed )
	{
		FaceData				faceData = faces.get( faceId );
	    FaceSizeData			faceSizeData = faceData.sizes.get( sizeId );
	    FaceSizeData.GlyphMetrics	gm = null;
	    
	    //	If metrics already generated for this
	    if( faceSizeData.glyphs.containsKey( c ) )
	    {
	    	gm = faceSizeData.glyphs.get(c);
	    }
	    else
	    {
	    	if( calculateExpensiveAllowed )
	    	{
		    	gm = glyphLib.GetGlyphMetrics( faceId, sizeId, c );
		    	if( gm != null )
		    	{
		    		faceSizeData.glyphs.put( c, gm );
		    	}
	    	}
	    	
	    	if( gm == null )
	    	{
	    		Print( "CalculateGlyphMetricsInternal expensive generate: At font ["+faceId+"|"+sizeId+"] ["+c+"]" );
	    		gm = new FaceSizeData.GlyphMetrics();

	    		float currentFontSize = faceSizeData.pointSize;
	    		float fallbackFontScale = faceSizeData.fallbackScale;
		    	Paint textPaint = GetTextPaint( faceData.face, (char)c, currentFontSize, fallbackFontScale );
		    	char C = (char)c;
			    Rect bounds = GetCharBounds( C, textPaint );
				int[] bearing = GetCharBearing( faceId, sizeId, C, textPaint );
			    float advanceWidth[] = new float[1];
			    textPaint.getTextWidths( Character.toString(C), advanceWidth );

			    gm.width = (short)bounds.width();
			    gm.height = (short)bounds.height();
			    gm.bearingX = (short)bearing[ 0 ];
			    gm.bearingY = (short)bearing[ 1 ];
			    gm.advance = (short)advanceWidth[ 0 ];
			    faceSizeData.glyphs.put( c, gm );
	    	}
	    }
	    return gm;
	}
	
	/**
	 * Copies the metrics into the glyph fields for the getters; the result is always 0.
	 */
	int CalculateGlyphMetrics( int faceId, int sizeId, int c )
	{
	    FaceSizeData.GlyphMetrics	gm = CalculateGlyphMetricsInternal( faceId, sizeId, c, true );

	    glyphW			= gm.width;
	    glyphH			= gm.height;
	    glyphBearingX	= gm.bearingX;
	    glyphBearingY	= gm.bearingY;
	    glyphAdvance	= gm.advance;
		
		return 0;
	}

	int CheckPendingGlyphMetrics( int faceId, int sizeId, int c )
	{
		//	if 0, no errors.
		return 0;
	}
	
	//	Generated values
	int GetGlyphW()				{ return glyphW; }
	int GetGlyphH()				{ return glyphH; }
	int GetGlyphBearingX()		{ return glyphBearingX; }
	int GetGlyphBearingY()		{ return glyphBearingY; }
	int GetGlyphAdvance()		{ return glyphAdvance; }
	
	/**
	 * Example: 'A' (0x41) and 'V' (0x56) give 0x00410056. c1 must fit in 16 bits; ReadMetricsFile
	 * narrows both to char.
	 */
	int MakeKerningKey( int c0, int c1 )
	{
		return (c0 << 16) | c1;
	}
	
	/**
	 * The stored factor is relative to the first glyph's width. Example: width 20 and factor -0.1
	 * give -2 after truncation; a missing pair gives 0.
	 */
	int GetKerning( int faceId, int sizeId, int codepoint0, int codepoint1 )
	{
		FaceData		faceData = faces.get( faceId );
		int				returnVal = 0;
		int				kerKey = MakeKerningKey( codepoint0, codepoint1 );
		if( faceData.kerningFactors.containsKey( kerKey ) )
		{
			float	kerNum = (float)faceData.kerningFactors.get( kerKey );
			     
			//	Okay get c0 width
			FaceSizeData.GlyphMetrics	gm = CalculateGlyphMetricsInternal( faceId, sizeId, codepoint0, true );
			returnVal = (int)((float)gm.width * kerNum);
		}
		return returnVal;
	}
	
	void CalculateFontAdjustedSize(float reqSize, int faceId, int sizeId )
	{
		CalculateFontMaxSize( faceId, sizeId );
	}
	
	void WriteMetricsFile( String path, int faceId, int sizeId )
	{
	}

	/**
	 * Reads a little-endian int holding the character count and three float factors, then (int,
	 * int, float) kerning records until no bytes remain. A missing file is only logged, and the
	 * face keeps the fields it already had.
	 */
	void ReadMetricsFile( String path, int faceId )
	{
		FaceData				faceData = faces.get( faceId );
		try
		{
		    InputStream	stream = BBAndroidGame.AndroidGame().OpenInputStream( path );
		    if( stream == null )
		    {
		    	Print( "Error: ReadMetricsFile failed to open: "+path );
		    }
		    else
		    {
		    	DataInputStream	bin = new DataInputStream(stream);
		    	try
		    	{
		    	
			    //	Read Header
			    faceData.charCount				= (short)ReadLittleInt( bin );
			    faceData.maxWidthFactor 		= ReadLittleFloat( bin );
			    faceData.minWidthFactor 		= ReadLittleFloat( bin );
			    faceData.minHeightFactor 		= ReadLittleFloat( bin );
		
			    Print( "FONT: Min ["+faceData.minWidthFactor+","+faceData.minHeightFactor+"] Max ["+faceData.maxWidthFactor+", 1.0] Chars: " + faceData.charCount );

			    //	Kerning pairs until end of file
			    while( bin.available() > 0 )
			    {
			    	// Narrowing to char keeps the low 16 bits, so the key packing holds.
			    	int	c0	= (int)((char)ReadLittleInt( bin ));
			    	int	c1	= (int)((char)ReadLittleInt( bin ));
				    float kerFactor = ReadLittleFloat( bin );

				    int kerKey = MakeKerningKey( c0, c1 );
				    faceData.kerningFactors.put( kerKey, Float.valueOf(kerFactor) );
			    }		
			    // The finally block still closes the stream after this return. An IOException,
			    // including a record cut short, is printed, and the pairs read before it are kept.
			    return;
		    	}
		    	finally
		    	{
		    		stream.close();
		    	}
		    }
		}
		catch( IOException e )
		{
			e.printStackTrace();
		}
	}

	int ReadLittleInt( DataInputStream	bin ) throws IOException
	{
		bin.readFully( byteBuffer, 0, 4 );
		// Byte 0 is least significant. Example: bytes 01 02 00 00 give 0x0201, which is 513. Byte
		// 3 needs no mask, because shifting by 24 pushes its sign-extension bits out.
		return ((byteBuffer[3] << 24) | ((byteBuffer[2] & 0xff) << 16) | ((byteBuffer[1] & 0xff) << 8) | (byteBuffer[0] & 0xff));
	}
	
	float ReadLittleFloat( DataInputStream bin ) throws IOException
	{
        return Float.intBitsToFloat( ReadLittleInt( bin ) );
	}
	
	public boolean isExternalStorageWritable()
	{
	    String state = Environment.getExternalStorageState();
	    return Environment.MEDIA_MOUNTED.equals( state );
	}

	void WriteFileGlypsDataToFile( String fileName, String useCodeFile, String metricsOverridesFileName )
	{
		Print( "WriteFileGlypsDataToFile start from " + useCodeFile+" to "+fileName );
		String 	s = BBAndroidGame.AndroidGame().LoadString( useCodeFile );
		WriteFileGlypsDataToFileFromString( fileName, s, metricsOverridesFileName );
	}
	
	/**
	 * Sorting puts equal chars next to each other, so keeping only those that differ from the last
	 * kept one removes duplicates. Example: "baab" becomes "ab". Empty input writes nothing.
	 */
	void WriteFileGlypsDataToFileFromString( String fileName, String code, String metricsOverridesFileName )
	{
		String	metricsOverridesString = BBAndroidGame.AndroidGame().LoadString( metricsOverridesFileName );
		char[]	charArray = code.toCharArray();    
		if( charArray.length == 0 )
		{
			Print( "WriteFileGlypsDataToFile failed. No data." );
		}
		else
		{
			Arrays.sort( charArray );
			
			String	cleanString = "";
			// Sentinel for the first comparison.
			char	curChar = (char)65535;
			
			//	Remove duplicates from the sorted chars
			for( int i = 0; i < charArray.length; i++ )
			{
				if( charArray[i] != curChar )
				{
					cleanString += charArray[i];
					curChar = charArray[i];
				}
			}

			//	Dump clean string
			Print( "WriteFileGlypsDataToFile clean string: " );
			Print( cleanString );
			
			//
			//	Write to file
			//
			WriteGlyphsDataToFile( fileName, cleanString, metricsOverridesString );

			Print( "WriteFileGlypsDataToFile done" );
		}
	}
	
	/**
	 * useConstLib is a file name relative to the external storage root. The generated bytes are
	 * dropped afterwards whether or not the write took place.
	 */
	void WriteGlyphsDataToFile( String useConstLib, String glyphsString, String metricsOverridesString )
	{
		//
		//	Generate database
		//
		Print( "WriteGlyphsDataToFile GenerateGlypsData" );
		glyphLib.GenerateGlypsData( glyphsString, this, metricsOverridesString );

		//
		//	Write bytes
		//
		Print( "WriteGlyphsDataToFile Write file "+useConstLib);
		if( isExternalStorageWritable() )
		{
			//	Save database to a file
			File 			file = new File( Environment.getExternalStorageDirectory(), useConstLib );
		    try
		    {
			    FileOutputStream outputStream = new FileOutputStream( file );
			    try
			    {
			    	outputStream.write( glyphLib.data );
			    }
			    finally
			    {
			    	outputStream.close();
			    }
		    	Print( "WriteGlyphsDataToFile OK" );
		    }
		    catch( Exception  e)
		    {
		        e.printStackTrace();
		    	Print( "WriteGlyphsDataToFile Fail" );
		    }
		}
		glyphLib.data = null;
	}
	
	void ReadGlyphsDataFromFile( String useConstLib )
	{
		Print( "ReadGlyphsDataFromFile: " + useConstLib );
		// PrepareLibrary runs only when data was loaded; on failure the library has no data, so
		// metrics fall back to measurement.
		glyphLib.data = BBAndroidGame.AndroidGame().LoadData( useConstLib );
		if( glyphLib.data != null )
		{
			Print( "ReadGlyphsDataFromFile OK" );
			glyphLib.PrepareLibrary();
		}
		else
		{
			Print( "ReadGlyphsDataFromFile FAIL" );
		}
	}
}
