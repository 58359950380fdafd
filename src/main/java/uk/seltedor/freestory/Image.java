/*
 * Represents an image as frames cut from one graphics surface. A surface can be created, loaded,
 * or split by p_Init2 into equal side-by-side frames. p_Grab and p_GrabWithString instead build a
 * new image whose frames lie within a single-frame parent; the new image shares the parent's
 * surface and keeps it as its source. Each path finishes in p_ApplyFlags, which can trim a border
 * and centre the handle.
 */
package uk.seltedor.freestory;

class c_Image {

	static int m_DefaultFlags;
	
	public final c_Image m_Image_new(){
		return this;
	}
	
	gxtkSurface m_surface;
	int m_width;
	int m_height;
	
	c_Frame[] m_frames;
	
	int m_flags;
	float m_tx;
	float m_ty;
	
	/**
	 * Set only on grabbed images; a non-null source keeps p_Discard from freeing the shared
	 * surface.
	 */
	c_Image m_source;
	{
		m_surface=null;
		m_width=0;
		m_height=0;
		m_frames=new c_Frame[0];
		m_flags=0;
		m_tx=0.0f;
		m_ty=0.0f;
		m_source=null;
	}
	
	public final int p_SetHandle( float tx, float ty ){
		this.m_tx=tx;
		this.m_ty=ty;
		// A handle set by hand clears flag 1, the centre-handle flag.
		this.m_flags&=~1;
		return 0;
	}	
	
	public final int p_ApplyFlags( int iflags ){
		this.m_flags=iflags;
		
		// Flag 2 trims one pixel from each side: frames shift right by one and the width drops by
		// two, for example from 32 to 30.
		if( (this.m_flags&2)>0 ){
			for( c_Frame f : this.m_frames )
				f.m_x+=1;
			
			this.m_width-=2;
		}
		
		if( (this.m_flags&4)>0 ){
			for( c_Frame f : this.m_frames )
				f.m_y+=1;
				
			this.m_height-=2;
		}
		
		// Centring uses the trimmed size, so a 30 by 30 image gets a handle of 15, 15.
		if( (this.m_flags&1)>0 ) this.p_SetHandle( this.m_width/2.0f,this.m_height/2.0f );
		
		// Flag 0x10000 marks a single untrimmed frame that covers the whole surface.
		if( this.m_frames.length==1 && this.m_frames[0].m_x==0 && this.m_frames[0].m_y==0 && this.m_width==this.m_surface.Width() && this.m_height==this.m_surface.Height() ) this.m_flags|=0x10000;

		return 0;
	}
	
	public final c_Image p_Init2( gxtkSurface nsurf,int nframes,int iflags ){
		if( this.m_surface!=null ) bb_std_lang.error( "Image already initialized" );
		this.m_surface=nsurf;
		
		// Integer division: a 100-pixel surface split into 3 frames gives a width of 33, leaving
		// one column unused.
		this.m_width=this.m_surface.Width()/nframes;
		this.m_height=this.m_surface.Height();
		
		this.m_frames=new c_Frame[nframes];
		
		for( int i=0 ;i<nframes ;++i ){
			this.m_frames[i]=new c_Frame().m_Frame_new(i*this.m_width,0,this.m_width,this.m_height,0,0);
		}
		this.p_ApplyFlags( iflags );
		return this;
	}
	
	public final c_Image p_GrabWithString(String csvString,int iwidth,int iheight,int nframes,int iflags,c_Image source ){
		this.m_source=source;
		this.m_surface=source.m_surface;
		
		m_width=iwidth;
		m_height=iheight;
		
		m_frames=new c_Frame[ nframes ];
		
		int n=0;
		// Each ';' entry holds six comma-separated integers, passed in order to the frame
		// constructor. Entries beyond nframes are skipped, and missing entries leave those frames
		// null.
		String[] xStrings=bb_std_lang.split(csvString,";");
		
			for( String f : xStrings ){
			if( n>=nframes ) break;
			String[] coordinates=bb_std_lang.split(f,",");
			m_frames[n]=new c_Frame().m_Frame_new(Integer.parseInt(coordinates[0].trim()), Integer.parseInt(coordinates[1].trim()), Integer.parseInt(coordinates[2].trim()), Integer.parseInt(coordinates[3].trim()), Integer.parseInt(coordinates[4].trim()), Integer.parseInt(coordinates[5].trim()));
			++n;
		}

		this.p_ApplyFlags( iflags );

		return this;
	}
	
	public final c_Image p_GrabImageWithString(String icsvString,int iwidth,int iheight,int nframes,int iflags ){
		// Only a single-frame image can be grabbed from; otherwise the result is null.
		if( this.m_frames.length!=1 ) return null;
			return (new c_Image().m_Image_new()).p_GrabWithString( icsvString, iwidth, iheight, nframes, iflags, this );
	}
	
	public final c_Image p_Grab( int ix,int iy,int iwidth,int iheight,int nframes,int iflags,c_Image source ){
		
		this.m_source=source;
		this.m_surface=source.m_surface;
		
		this.m_width=iwidth;
		this.m_height=iheight;
		
		this.m_frames=new c_Frame[ nframes ];
		
		int ix2=ix;
		int iy2=iy;
		
		for( int i=0 ;i<nframes ;++i ){
			// Frames run left to right and wrap to a new row at the source width: 32-wide frames
			// in a 100-wide source wrap after three.
			if( ix2+this.m_width>source.m_width ){
			
				ix2=0;
				iy2+=this.m_height;
			}
			if( ix2+m_width>source.m_width || iy2+m_height>source.m_height ){
				bb_std_lang.error( "Image frame outside surface" );
			}
				
			// Positions are offset by the parent's only frame, so grabbing from a grabbed image
			// still lands on the right part of the shared surface.
			this.m_frames[i]=new c_Frame().m_Frame_new(source.m_frames[0].m_x+ix2,source.m_frames[0].m_y+iy2,this.m_width,this.m_height,0,0);
		
			ix2+=this.m_width;
		}
		this.p_ApplyFlags( iflags );
		return this;
	}
	
	public final c_Image p_GrabImage( int ix,int iy,int iwidth,int iheight,int nframes,int iflags ){
		if( this.m_frames.length!=1 ) return null;
			return (new c_Image().m_Image_new()).p_Grab( ix, iy, iwidth, iheight, nframes, iflags, this );
	}
	
	public final int p_Discard(){
		if( this.m_surface!=null && this.m_source == null ){
			this.m_surface.Discard();
			this.m_surface=null;
		}
		return 0;
	}
	
	public final int p_CreateSurface( int w, int h) {
		m_width = w;
		m_height= h;
		m_surface=bb_graphics.g_device.CreateSurface(m_width, m_height);
		if (m_surface == null) {

			bb_std_lang.print("Failed to create a surface (" + String.valueOf(w) + " x " + String.valueOf(h) + ")");
		}
		return 0;
	}
	
	public final int p_LoadSurface( String ipath, boolean keepData ){
	gxtkSurface nsurf=bb_graphics.g_device.LoadSurface(bb_data.g_FixDataPath(ipath), keepData);
	
		this.m_width=nsurf.Width();
		this.m_height=nsurf.Height();
		this.m_surface=nsurf;
		return 0;
	}
	
	public final int p_DiscardData(){
		this.m_surface.DiscardData();
		return 0;
	}
	
	public final int p_Width(){
		return this.m_width;
	}
	
	public final int p_Height(){
		return this.m_height;
	}
	
	public final int p_WritePixels( int[] data,int x,int y,int width,int height,int offset,int pitch ){
		// A pitch of zero means rows are packed one width apart.
		if( pitch==0 ) pitch=width;
		bb_graphics.g_device.WritePixels2( this.m_surface,data,x,y,width,height,offset,pitch );
		return 0;
	}
	
	public final int p_Frames(){
		return bb_std_lang.length(this.m_frames);
	}
	
	public final float p_MungeU(float u){
		return this.m_surface.MungeU(u);
	}
	
	public final float p_MungeV(float v){
		return this.m_surface.MungeV(v);
	}
}
